/*
 * Gson-mapped shapes for a retailer list call: the request names a customer, quarter and month,
 * and each response object is one retailer row with its turnover and related names.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class IMAP_FastTrack_AchievedTarget_RetailerList {
    data class Request(
        @SerializedName("CustId")
        var CustId: String?=null,
        @SerializedName("QtrId")
        var QtrId: String?=null,
        @SerializedName("MonthId")
        var MonthId: Int?=null
    )

    /**
     * The key here is "CustID" while the request sends "CustId"; Gson matches these names
     * case-sensitively.
     */
    data class Response(
        @SerializedName("SrNo")
        var SrNo: Int?=null,
        @SerializedName("CustID")
        var CustID: Int?=null,
        @SerializedName("RetailerRefNo")
        var RetailerRefNo: String?=null,
        @SerializedName("RetailerName")
        var RetailerName: String?=null,
        @SerializedName("Turnover")
        var Turnover: Int?=null,
        @SerializedName("PDSName")
        var PDSName: String?=null,
        @SerializedName("TLName")
        var TLName: String?=null
    )
}
