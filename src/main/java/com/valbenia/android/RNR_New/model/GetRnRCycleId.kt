package com.valbenia.android.RNR_New.model

class GetRnRCycleId {
    /**
     * Neither field has a default, so both must be supplied on construction.
     */
    data class Response(
        var Cycle: String,
        var CycleID: Int,

        )
}
