/*
 * Holds the JSON shapes for one report call. Request carries the two string keys sent, and
 * Response describes one row of the reply. Gson binds each field to the JSON key named in its
 * @SerializedName.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class IMAP_Report_RetailStatus_Qtr {
    data class Request (
        @SerializedName("ENCustId")
        var ENCustId : String?=null,

        @SerializedName("QtrId")
        var QtrId : String?=null
    )

    /**
     * Every field is nullable and defaults to null, so a key missing from the reply stays null.
     * For example, a row without QtrTO reads as null, not 0, and callers must check it before use.
     */
    data class Response(
        @SerializedName("SrNo")
        var SrNo : Int?=null,

        @SerializedName("RTCustId")
        var RTCustId : Int?=null,

        @SerializedName("RetailerRefNo")
        var RetailerRefNo : String?=null,

        @SerializedName("RetailerName")
        var RetailerName : String?=null,

        @SerializedName("QtrTO")
        var QtrTO : Int?=null,

        @SerializedName("ETLStatusId")
        var ETLStatusId : Int?=null,

        @SerializedName("ETLStatus")
        var ETLStatus : String?=null,

        @SerializedName("NextLvlMessage")
        var NextLvlMessage : String?=null,

        @SerializedName("PDSName")
        var PDSName : String?=null,

        @SerializedName("TLName")
        var TLName : String?=null
    )
}
