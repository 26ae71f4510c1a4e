/*
 * Gson-mapped holder of four nullable Double slab values; each field stays null when its
 * SerializedName key is missing from the JSON.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

data class AutoshipGraph (
    @SerializedName("SlabAmount")
    var slabAmount: Double? = null,
    @SerializedName("TotalConsCount")
    var TotalConsCount: Double? = null,
    @SerializedName("SlabAutoShipConsCount")
    var SlabAutoShipConsCount: Double? = null,
    @SerializedName("SlabPercentage")
    var slabPercentage: Double? = null

)
