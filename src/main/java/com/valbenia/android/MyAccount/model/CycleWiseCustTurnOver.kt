/*
 * Holds the data shapes for per-leg cycle turnover: a request keyed by customer and cycle, and a
 * response row that the turnover adapter displays.
 */
package com.valbenia.android.MyAccount.model

import com.google.gson.annotations.SerializedName

class CycleWiseCustTurnOver {

    data class Request(
        var CustID:Int,
        var CycleId:Int ,
        var CurrArchive:Int
        )
    data class Reponse (
        var ParentCustid: Long,
        var LegNo: Int,
        var LegCustId: Int,
        var CycleTurnover:Double,
        var CarryTurnover:Double,
        var CycleName: String,
        var LegCustNo:String

        )

    /**
     * Gson maps the JSON keys CycleId and Cycle onto these lowercase properties.
     */
    data class CycleName(
        @SerializedName("CycleId") var cycleId:Int,
        @SerializedName("Cycle") var cycle:String
    )
}
