package com.valbenia.android.RNR_New.model

class ValidateRefNoForRNRNew {
    /**
     * CustId and CycleID are Strings here, and the response returns CustId as an Int.
     */
    data class Request(
        var RefNo: String,
        var CustId: String,
        var MobileNumber: String,
        var Flag: Int,
        var CycleID: String
    )

    data class Response(
        var FoundRefNo: String,
        var Name: String,
        var MobileNo: String,
        var CustId: Int,
        var Ret_Value: Int,
        var Return_Message: String,
        var RefNoType: String
    )
}
