/*
 * Gson-mapped bodies for a monthly new-consumer report: Request sends customer, quarter and month
 * ids, and each Response holds one consumer row with its last receipt amount and date.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and any
 * key missing from the JSON leaves its field null.
 */
class IMAP_Report_MonthNewConsumerList {
    // Request Tack
    data class Request(
        @SerializedName("ENCustId")
        var ENCustId: String? = null,

        @SerializedName("QtrId")
        var QtrId: String? = null,

        @SerializedName("MonthId")
        var MonthId: Int? = null,
    )
    // Response Tack
    data class Response(
        @SerializedName("SrNo")
        var srNo: Int? = null,

        @SerializedName("NewConsumerId")
        var NewConsumerId: Int? = null,

        @SerializedName("NewConsumerRefNo")
        var newConsumerRefNo: String? = null,

        @SerializedName("NewConsumerName")
        var newConsumerName: String? = null,

        @SerializedName("LastReceiptNetAmount")
        var lastReceiptNetAmount: Double? = null,

        @SerializedName("LastReceiptDate")
        var lastReceiptDate: String? = null,

    )
}
