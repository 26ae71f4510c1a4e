/*
 * Nests a Request holding CustId, DetailId and CycleID with a Response whose message and value
 * Gson reads from Retu_message and Retu_Value.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class DeleteRNRUser {
    data class Request(
        var CustId:String,
        var DetailId:String,
        var CycleID:Int,

    )

    data class Response(
        @SerializedName("Retu_message")
        var retu_message:String,
        @SerializedName("Retu_Value")
        var retu_Value:Int
    )

}
