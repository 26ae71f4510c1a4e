/*
 * Holds the Gson-mapped request and reply row for a second report call. Request takes the same
 * ENCustId and QtrId keys as IMAP_Report_RetailStatus_Qtr.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class IMAP_Report_SuperTrackList_Qtr{
    data class Request (
        @SerializedName("ENCustId")
        var ENCustId : String?=null,

        @SerializedName("QtrId")
        var QtrId : String?=null
    )


    /**
     * Any key absent from the JSON leaves its field null, because every field defaults to null.
     */
    data class Response(
        @SerializedName("SrNo")
        var SrNo : Int?=null,

        @SerializedName("staCustId")
        var staCustId : Int?=null,

        @SerializedName("RetailerRefNo")
        var RetailerRefNo : String?=null,

        @SerializedName("RetailerName")
        var RetailerName : String?=null,

        @SerializedName("LevelName")
        var LevelName : String?=null,

        @SerializedName("Turnover")
        var Turnover : Int?=null,

        @SerializedName("PDSName")
        var PDSName : String?=null,

        @SerializedName("TLName")
        var TLName : String?=null
    )

}
