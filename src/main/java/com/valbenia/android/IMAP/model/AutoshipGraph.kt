package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON stay null, so check each value before doing arithmetic.
 */
data class AutoshipGraph (
    @SerializedName("SlabAmount")
    var SlabAmount: Double? = null,
    @SerializedName("TotalConsCount")
    var TotalConsCount: Double? = null,
    @SerializedName("SlabAutoShipConsCount")
    var SlabAutoShipConsCount: Double? = null,
    @SerializedName("SlabPercentage")
    var SlabPercentage: Double? = null

)
