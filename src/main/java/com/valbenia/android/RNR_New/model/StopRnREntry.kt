/*
 * Reply read by Gson from IsStop and Display_Message. Each field stays null when its key is
 * absent.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class StopRnREntry {
    data class Response(
        @SerializedName("IsStop")
        var IsStop : Int ? = null,
        @SerializedName("Display_Message")
        var DisplayMessage: String? = null
    )
}
