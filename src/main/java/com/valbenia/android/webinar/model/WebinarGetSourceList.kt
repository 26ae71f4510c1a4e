package com.valbenia.android.webinar.model

class WebinarGetSourceList {
    data class Response(
        val CustName: String,
        val SharedMeetLink: String,

        )
    /**
     * WebinarId is a String here, unlike the Int webinarId in
     * WebinarGetListForSalesManagers.Response.
     */
    data class Request(
        val WebinarId: String,


        )
}
