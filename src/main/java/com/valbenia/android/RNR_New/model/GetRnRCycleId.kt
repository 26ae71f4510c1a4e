/*
 * Maps a cycle label and its numeric ID from the keys Cycle and CycleID.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRnRCycleId {
    data class Response(
        @SerializedName("Cycle")
        var cycle: String,
        @SerializedName("CycleID")
        var cycleID: Int,

        )
}
