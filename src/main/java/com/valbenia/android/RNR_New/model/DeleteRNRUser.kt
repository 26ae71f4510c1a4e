package com.valbenia.android.RNR_New.model

class DeleteRNRUser {
    /**
     * CycleID is an Int here, but a String in the summary request.
     */
    data class Request(
        var CustId:String,
        var DetailId:String,
        var CycleID:Int,

    )

    data class Response(
        var Retu_message:String,
        var Retu_Value:Int
    )

}
