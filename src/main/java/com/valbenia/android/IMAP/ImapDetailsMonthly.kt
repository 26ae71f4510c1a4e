/*
 * Holds one record's header data, read from the "Table1" JSON key, and its month rows, read from
 * "Month_Data", which start as an empty list.
 */
package com.valbenia.android.IMAP

import com.google.gson.annotations.SerializedName
import com.valbenia.android.IMAP.model.IMAP_Details_MonthlyCycleTOData
import com.valbenia.android.IMAP.model.Table1

data class ImapDetailsMonthly(
    @SerializedName("Table1")
    var Table1: Table1? = null,
    @SerializedName("Month_Data")
    var Month_Data: ArrayList<IMAP_Details_MonthlyCycleTOData.Response> = arrayListOf()
)
