package com.valbenia.android.RNR_New.model

class GetRnRActivityCount {
    /**
     * Same three fields as GetRnRActivityList.Request, declared in a different order.
     */
    data class Request(
        var CustId: String,
        var AttenedId: Int,
        var CycleID: Int,
    )


    data class Response(
        var ActivityName: String,
        var ActivityCount: Int,
        var AttenedId: Int,
        var ActivityId: Int
    )
}
