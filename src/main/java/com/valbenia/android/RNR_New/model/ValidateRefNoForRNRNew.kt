/*
 * Pairs the input for validating a reference number for a customer and cycle with the reply, which
 * carries the found number, name, mobile number, customer id, a return code and message, and a
 * reference-number type.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class ValidateRefNoForRNRNew {
    data class Request(
        var RefNo: String,
        var CustId: String,
        var MobileNumber: String,
        var Flag: Int,
        var CycleID: String
    )

    data class Response(
        @SerializedName("FoundRefNo")
        var foundRefNo: String,
        @SerializedName("Name")
        var name: String,
        @SerializedName("MobileNo")
        var mobileNo: String,
        var CustId: Int,
        @SerializedName("Ret_Value")
        var ret_Value: Int,
        @SerializedName("Return_Message")
        var return_Message: String,
        @SerializedName("RefNoType")
        var refNoType: String
    )
}
