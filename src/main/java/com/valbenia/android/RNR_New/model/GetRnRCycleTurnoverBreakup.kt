/*
 * Pairs a customer-and-cycle request with a response of two row lists read from keys Table and
 * Table1.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRnRCycleTurnoverBreakup {
    /**
     * CycleID is a String here, unlike the Int used by the other requests.
     */
    data class Request (
            var CustId : String,
            var CycleID : String,
            )
    /**
     * Both lists default to empty when built through the constructor.
     */
    data class Response(
            @SerializedName("Table")         var table : ArrayList<com.valbenia.android.RNR_New.model.Table>    =   arrayListOf(),
            @SerializedName("Table1")         var table1 : ArrayList<com.valbenia.android.RNR_New.model.Table1>    =   arrayListOf()
    )
}
