package com.valbenia.android.webinar.model

class StartMeeting {

    data class Request(
        val MeetingID: String,
        val WebinarId: String
    )

    /**
     * Destructuring follows this order, so component1() is the message, not the flag.
     */
    data class Response(
        val Retu_Message: String,
        val Retu_flag: Int,
        val MeetingHostUrl: String
    )
}
