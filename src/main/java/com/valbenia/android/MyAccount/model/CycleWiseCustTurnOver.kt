package com.valbenia.android.MyAccount.model

class CycleWiseCustTurnOver {

    data class Request(
        var CustID:Int,
        var CycleId:Int ,
        var CurrArchive:Int
        )
    /**
     * One leg's figures for a cycle; each adapter row shows LegCustNo and both formatted
     * turnovers.
     */
    data class Reponse (
        var ParentCustid: Long,
        var LegNo: Int,
        var LegCustId: Int,
        var CycleTurnover:Double,
        var CarryTurnover:Double,
        var CycleName: String,
        var LegCustNo:String

        )

    data class CycleName(
        var CycleId:Int,
        var Cycle:String
    )
}
