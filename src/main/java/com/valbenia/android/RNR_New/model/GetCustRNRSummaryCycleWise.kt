/*
 * Holds the Request and Response shapes for a per-cycle summary lookup, where the request pairs
 * CustId with CycleID. Gson binds each Response property to the JSON key named in its annotation.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetCustRNRSummaryCycleWise {
    data class Request(
            var CustId:String,
            var CycleID:String
    )

    /**
     * Every field is nullable and defaults to null, so a key missing from the JSON leaves its
     * property null, and Kotlin also generates a no-argument constructor.
     */
    data class Response(
            @SerializedName("RnRTargetId")
            var RnRTargetId: Int? =null,
            @SerializedName("CommPercent")
            var commPercent: Double?=null,
            @SerializedName("GenOneTarget")
            var GenOneTarget: Double?=null,
            @SerializedName("RetailerTarget")
            var RetailerTarget: Double?=null,
            @SerializedName("GenOneTurnover")
            var GenOneTurnover: Double?=null,
            @SerializedName("RetailerTurnover")
            var RetailerTurnover: Double?=null,
            @SerializedName("AchievedPercent")
            var AchievedPercent: Double?=null,
            @SerializedName("GenOneTick")
            var genOneTick: Int?=null,
            @SerializedName("RetailerTick")
            var retailerTick: Int?=null
    )
}
