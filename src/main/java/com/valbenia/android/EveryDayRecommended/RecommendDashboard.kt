/*
 * Holds data classes that Gson maps to and from JSON for dashboard categories, leg turnover,
 * account summaries and per-cycle leg turnover; they hold only fields.
 */
package com.valbenia.android.EveryDayRecommended

import com.google.gson.annotations.SerializedName

class RecommendDashboard {
    /**
     * Only the first three fields carry SerializedName, so Gson reads PascalCase keys into
     * camelCase properties; ImagePath is matched by its own name.
     */
    data class Response(
        @SerializedName("SrNo") var srNo: Int,
        @SerializedName("ProdCategoryId") var prodCategoryId: Int,
        @SerializedName("CategoryName") var categoryName: String,
        var ImagePath: String,
    )
    data class TODetail(
        var Leg: String,
        var TotalTurnOver: Long,
        var CarryForward: Long,
        var CurrentTurnOver: Long
    )
    /**
     * Property names must match the JSON keys as written, including lowercase imagepath; Id is the
     * only nullable field.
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
        var imagepath: String,
        var Id: Int? = null
    )

    /**
     * CustID is a String here, while AccountResponse holds CustId as an Int.
     */
    data class AccountRequest(
        var CustID: String
    )

    data class CycleWiseCustTurnOver(
        var ParentCustid: Long,
        var LegNo: Int,
        var LegCustId: Int,
        var CycleTurnover: Double,
        var CarryTurnover: Double,
        var CycleName: String,
        var LegCustNo: String
    )
}
