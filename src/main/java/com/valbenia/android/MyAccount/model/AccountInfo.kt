package com.valbenia.android.MyAccount.model

class AccountInfo {

    /**
     * Only Id is nullable and defaults to null, so every other field must be supplied. Equality
     * compares all fields, Id included.
     */
    data class AccountResponse(

        var DirectSale: Double,
        var CurrentAchievement: String,
        var LastCycleTotalPayout: Double,
        var RefNo: String,
        var CurrentCycle: String,
        var Region: String,
        var TrainingIncentive: Double,
        var NetworkCommission: Double,
        var BusinessDevelopment: Double,
        var CustId: Int,
        var ProductPromotion: Double,
        var LastCycle: String,
        var CumulativeIncome: Double,
        var Name: String,
        var Club: String,
        var JoinDate: String,
        var PanNumber: Int,
        var imagepath:String,
        var RegularReceiptType: Int,
        var NEFTApproved: Boolean,
        var StatusId: Int,
        var QtrNo: Int,
        var Id : Int? = null

    )

    /**
     * CustID is a String here, while AccountResponse holds CustId as an Int.
     */
    data class AccountRequest(

        var CustID: String

    )

    /**
     * Turnovers here are whole Longs, unlike CycleWiseCustTurnOver's Doubles.
     */
    data class TODetail(
       var Leg: String,
    var TotalTurnOver: Long,
    var CarryForward: Long,
    var CurrentTurnOver: Long
    )
    data class CycleWiseCustTurnOver(
       var ParentCustid: Long,
        var LegNo: Int,
        var LegCustId: Int,
        var CycleTurnover: Double,
        var  CarryTurnover: Double,
        var  CycleName: String,
        var  LegCustNo: String
    )

}
