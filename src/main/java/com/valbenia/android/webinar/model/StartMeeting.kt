/*
 * Holds the request and reply shapes for starting a meeting within a webinar.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class StartMeeting {

    data class Request(
        val MeetingID: String,
        val WebinarId: String
    )

    /**
     * SerializedName maps JSON keys such as Retu_flag onto camel-case Kotlin properties.
     */
    data class Response(
        @SerializedName("Retu_Message") val retu_Message: String,
        @SerializedName("Retu_flag") val retu_flag: Int,
        @SerializedName("MeetingHostUrl") val meetingHostUrl: String
    )
}
