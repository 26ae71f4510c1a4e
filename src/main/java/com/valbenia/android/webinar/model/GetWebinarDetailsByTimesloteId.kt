/*
 * Holds the request that looks up one webinar by account, date and time slot id, and the details
 * returned for it.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class GetWebinarDetailsByTimesloteId {

    data class Request (
            val AcctId: String,
            val WebinarDate: String,
            val TimeSlotId: String
    )

    /**
     * SerializedName maps capitalised JSON keys to camelCase properties, while probableAttendee
     * and SubTopicList keep their declared names as keys.
     */
    data class Response (
            @SerializedName("TopicDesc") val topicDesc: String,
            @SerializedName("EndTime") val endTime: String,
            @SerializedName("StartTime") val startTime: String,
            @SerializedName("HostedBy") val hostedBy: String,
            @SerializedName("WebinarLink") val webinarLink: String,
            val probableAttendee: Int,
            val SubTopicList: String
    )
}
