/*
 * Gson-mapped bodies for a quarterly retail-plus list: Request sends a customer id and a quarter
 * id, and each Response is one retailer row with its QtrTO value as an integer plus the PDSName
 * and TLName strings.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

/**
 * Response keeps capitalised property names that match the JSON keys exactly, and any field absent
 * from the JSON stays null.
 */
class IMAP_Report_RetailPlusList_Qtr {
    // Request Tack
    data class Request(
        @SerializedName("ENCustId")
        var ENCustId: String? = null,

        @SerializedName("QtrId")
        var QtrId: String? = null,

        )
    // Response Tack
    data class Response(
        @SerializedName("SrNo")
        var SrNo: Int? = null,

        @SerializedName("RetailerCustId")
        var RetailerCustId: Int? = null,

        @SerializedName("RetailerRefNo")
        var RetailerRefNo: String? = null,

        @SerializedName("RetailerName")
        var RetailerName: String? = null,

        @SerializedName("QtrTO")
        var QtrTO: Int? = null,

        @SerializedName("PDSName")
        var PDSName: String? = null,

        @SerializedName("TLName")
        var TLName: String? = null,
    )
}
