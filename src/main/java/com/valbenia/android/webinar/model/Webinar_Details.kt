/*
 * Holds the shapes for fetching one webinar's details: Request sends a customer id and reference
 * number. Response reads the reply through Gson, where each @SerializedName ties a capitalised
 * JSON key to a camelCase property and unannotated fields use their own names as keys.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class Webinar_Details {

    data class Request(
        val custId: String,
        val RefNo: String
    )


    /**
     * Editable and IswebinarEnded are typed Int, not Boolean, so readers compare numbers. Gson can
     * leave these non-null properties null when a key is missing.
     */
    data class Response(
        @SerializedName("WebinarKey") val webinarKey: String,
        @SerializedName("WebinarId") val webinarId: Int,
        @SerializedName("WebinarLink") val webinarLink: String,
        @SerializedName("TopicName") val topicName: String,
        @SerializedName("TopicDesc") val topicDesc: String,
        val SubTopicList: String,
        @SerializedName("StartTime") val startTime: String,
        @SerializedName("EndTime") val endTime: String,
        @SerializedName("HostedBy") val hostedBy: String,
        val probableAttendee: Int,
        @SerializedName("WebinarDate") val webinarDate: String,
        val Editable: Int,
        val TimeSlotId: Int,
        val SpeakerName: String,
        val imageURL: String,
        @SerializedName("JoinUrl") val joinUrl: String,
        @SerializedName("IswebinarEnded") val iswebinarEnded: Int,
        @SerializedName("MeetingID") val meetingID: String,
        @SerializedName("RegistrantKey") val registrantKey: String,
        @SerializedName("AccountType") val accountType: String
    )
}
