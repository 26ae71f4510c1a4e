/*
 * Holds the request and response shapes for a cycle-wise customer summary call; Gson reads each
 * response field from the capitalized JSON key in its annotation.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class UpdateCustRNRSummaryCycleWise {

    /**
     * Has no SerializedName annotations, so under Gson its property names are the keys.
     */
    data class Request(
        var CustId:String,
        var CycleID:Int
    )

    data class Response(
        @SerializedName("AchievedPercent")
        var achievedPercent:Double,
        @SerializedName("IMAPLevelName")
        var iMAPLevelName:String,
        @SerializedName("IsIMAPMember")
        var isIMAPMember:Boolean,
        @SerializedName("RNRTO")
        var rNRTO:Double,
        @SerializedName("ConsumerRNRTO")
        var consumerRNRTO:Double
    )

}
