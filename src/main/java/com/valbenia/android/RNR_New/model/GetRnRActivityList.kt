package com.valbenia.android.RNR_New.model

class GetRnRActivityList {
    data class Request(
        var CustId: String,
        var CycleID: Int,
        var AttenedId: Int,
    )


    /**
     * ActivityDate stays a raw String; nothing here parses or validates it.
     */
    data class Response(
        var SrNO: Int,
        var MasterEntryId: Int,
        var CycleName: String,
        var ActivityName: String,
        var ActivityDate: String
    )
}
