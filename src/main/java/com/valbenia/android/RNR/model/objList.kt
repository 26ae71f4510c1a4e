/*
 * Holds one list entry; Gson maps JSON keys RefNo, Name and PhoneNumber onto these properties,
 * while EmailId and RefNoType keep their own names.
 */
package com.valbenia.android.RNR.model

import com.google.gson.annotations.SerializedName

data class objList(
    @SerializedName("RefNo")
    var refNo: String,
    @SerializedName("Name")
    var name: String,
    @SerializedName("PhoneNumber")
    var phoneNumber: String,
    var EmailId: String,
    var RefNoType: String
)
