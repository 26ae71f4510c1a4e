/*
 * Gson-mapped row pairing a status id and label with a count; absent JSON keys leave fields null.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

data class EtailerStatusGraph (
    @SerializedName("ETLStatusId")
    var ETLStatusId: Int? = null,
    @SerializedName("ETLStatus")
    var etlStatus: String? = null,
    @SerializedName("RetailerCount")
    var retailerCount: Double? = null

)
