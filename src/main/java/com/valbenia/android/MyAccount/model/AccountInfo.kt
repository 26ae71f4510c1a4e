/*
 * Gson-mapped data holders for account data: a request carrying a customer ID as text, the account
 * summary built from JSON, and rows of per-leg and per-cycle turnover.
 */
package com.valbenia.android.MyAccount.model

import com.google.gson.annotations.SerializedName

class AccountInfo {

    data class AccountResponse(

        @SerializedName("DirectSale") var directSale: Double,
        @SerializedName("CurrentAchievement") var currentAchievement: String,
        @SerializedName("LastCycleTotalPayout") var lastCycleTotalPayout: Double,
        @SerializedName("RefNo") var refNo: String,
        var CurrentCycle: String,
        @SerializedName("Region") var region: String,
        @SerializedName("TrainingIncentive") var trainingIncentive: Double,
        @SerializedName("NetworkCommission") var networkCommission: Double,
        @SerializedName("BusinessDevelopment") var businessDevelopment: Double,
        var CustId: Int,
        @SerializedName("ProductPromotion") var productPromotion: Double,
        var LastCycle: String,
        @SerializedName("CumulativeIncome") var cumulativeIncome: Double,
        @SerializedName("Name") var name: String,
        @SerializedName("Club") var club: String,
        var JoinDate: String,
        @SerializedName("PanNumber") var panNumber: Int,
        var imagepath:String,
        @SerializedName("RegularReceiptType") var regularReceiptType: Int,
        var NEFTApproved: Boolean,
        var StatusId: Int,
        var QtrNo: Int,
        var Id : Int? = null

    )

    /**
     * CustID is a String here while AccountResponse holds CustId as an Int, so an ID of 1024
     * travels as "1024".
     */
    data class AccountRequest(

        var CustID: String

    )

    /**
     * Turnover figures are whole-number Longs, unlike the Double turnovers in
     * CycleWiseCustTurnOver.
     */
    data class TODetail(
       var Leg: String,
    var TotalTurnOver: Long,
    var CarryForward: Long,
    var CurrentTurnOver: Long
    )
    /**
     * No annotations, so JSON keys must match these names exactly, including the lowercase "id" in
     * ParentCustid.
     */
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
