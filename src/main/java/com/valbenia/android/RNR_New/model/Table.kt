/*
 * Row read from the RefNoType and ReflectionTO keys; a missing key leaves null.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

data class Table(
    @SerializedName("RefNoType")
    var RefNoType: String? =null,

    @SerializedName("ReflectionTO")
    var reflectionTO: Double? =null
)
