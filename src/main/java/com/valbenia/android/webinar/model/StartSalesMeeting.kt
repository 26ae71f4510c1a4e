/*
 * The request sends only a meeting ID, and the reply carries a flag, a message and a host URL.
 */
package com.valbenia.android.webinar.model

class StartSalesMeeting {

    data class Request(
        val MeetingID: String
    )

    data class Response(
        val Retu_flag: Int,
        val Retu_Message: String,
        val MeetingHostUrl: String
    )
}
