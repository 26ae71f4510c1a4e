package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keeps MessageforDS, in its exact casing, as the JSON key.
 */
data class tblDSMsg(
    @SerializedName("MessageforDS")
    var messageforDS:String
)
