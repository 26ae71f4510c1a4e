/*
 * Request and response shapes mapped by Gson for monthly cycle turnover. The request sends the
 * detail customer, quarter, flag and ENCustId values as strings. Each response row gives a serial
 * number, a month name, two cycle turnovers and a total turnover, all nullable.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class IMAP_Details_MonthlyCycleTOData {

    data class Request(

        @SerializedName("DetailCustId")
        var DetailCustId: String?=null,

        @SerializedName("QtrId")
        var QtrId: String?=null,

        @SerializedName("Flag")
        var Flag: String?=null,

        @SerializedName("ENCustId")
        var ENCustId: String?=null
    )

    data class Response(

        @SerializedName("SrNo")
        var SrNo: Int?=null,

        @SerializedName("MonthName")
        var monthName: String?=null,

        @SerializedName("Cycle1TO")
        var cycle1TO: Int?=null,

        @SerializedName("Cycle2TO")
        var cycle2TO: Int?=null,

        @SerializedName("TotalTurnOver")
        var totalTurnOver: Int?=null,

    )

}
