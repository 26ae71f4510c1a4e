/*
 * Gson-mapped shapes for a monthly target call: a request keyed by customer and quarter, and a
 * response holding one month's target, achieved and missing figures.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class IMAP_FastTrackMonthly_Target {
    data class Request(
        @SerializedName("CustId")
        var CustId: String?=null,
        @SerializedName("QtrId")
        var QtrId: String?=null
    )

    /**
     * Every field is nullable, so a missing JSON key leaves null rather than failing.
     */
    data class Response(
        @SerializedName("MonthID")
        var MonthID: Int?=null,
        @SerializedName("Month")
        var Month: String?=null,
        @SerializedName("Target")
        var Target: Double?=null,
        @SerializedName("AchievedTarget")
        var AchievedTarget: Double?=null,
        @SerializedName("MissingTarget")
        var MissingTarget: Double?=null
    )
}
