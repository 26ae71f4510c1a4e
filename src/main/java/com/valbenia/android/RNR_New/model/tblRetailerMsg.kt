/*
 * Wraps one popup message, which Gson reads from the JSON key PopupMessage into popupMessage.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

data class tblRetailerMsg(
    @SerializedName("PopupMessage")
    var popupMessage: String
)
