/*
 * Gson fills this data class from one JSON object that holds integer counts alongside QtrId,
 * ENCustId and IMAPTreeLevel.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null rather than becoming
 * zero.
 */
data class Table (
    @SerializedName("QtrId")
    var QtrId: Int? = null,
    @SerializedName("ENCustId")
    var ENCustId: Int? = null,
    @SerializedName("IMAPTreeLevel")
    var IMAPTreeLevel: Int? = null,
    @SerializedName("THCount")
    var THCount: Int? = null,
    @SerializedName("TLCount")
    var TLCount: Int? = null,
    @SerializedName("ExCount")
    var ExCount: Int? = null,
    @SerializedName("RTCount")
    var RTCount: Int? = null,
    @SerializedName("ConsumerCount")
    var ConsumerCount: Int? = null
)
