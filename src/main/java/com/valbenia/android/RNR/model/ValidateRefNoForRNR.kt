/*
 * Bundles a request pairing a reference number with a customer id, and the response fields
 * returned for that check.
 */
package com.valbenia.android.RNR.model

class ValidateRefNoForRNR {

    data class Request(
        var RefNo: String,
        var CustId: Int
    )

    data class Response(
        var Ret_Value: Int,
        var Return_Message: String,
        var Refno: String,
        var CustName: String,
        var RefNoCustid: Int
    )
}
