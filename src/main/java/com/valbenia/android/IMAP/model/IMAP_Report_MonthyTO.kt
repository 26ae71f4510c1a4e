/*
 * Gson-mapped bodies for a quarterly report call: Request sends a customer id and a quarter id,
 * and Response returns three separate graph lists, one for each JSON key.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A key missing from the JSON leaves its list as the empty default rather than null.
 */
class IMAP_Report_MonthyTO {
    // Request Tack
    data class Request(
        @SerializedName("ENCustId")
        var ENCustId: String? = null,

        @SerializedName("QtrId")
        var QtrId: String? = null,
    )
    // Response Tack
    data class Response(
        @SerializedName("MonthlyToGraph")
        var monthlyToGraph : ArrayList<MonthlyToGraph> = arrayListOf(),

        @SerializedName("EtailerStatusGraph")
        var etailerStatusGraph : ArrayList<EtailerStatusGraph> = arrayListOf(),

        @SerializedName("AutoshipGraph")
        var autoshipGraph : ArrayList<AutoshipGraph> = arrayListOf(),

        )
}
