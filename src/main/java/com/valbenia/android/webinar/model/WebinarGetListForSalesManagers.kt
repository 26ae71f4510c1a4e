/*
 * Gson shapes for listing webinars by creator and account: the Request sends CreatorId and AcctId,
 * and each Response holds one webinar's fields.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class WebinarGetListForSalesManagers {
    /**
     * IsMeeting and Editable come in as Int rather than Boolean, and SubTopicList is a plain
     * String; imageURL, probableAttendee, expanded and SubTopicList match by Kotlin name.
     */
    data class Response(

        @SerializedName("TopicDesc") val topicDesc: String,
        @SerializedName("EndTime") val endTime: String,
        @SerializedName("IsMeeting") val isMeeting :Int,
        val imageURL: String,
        @SerializedName("WebinarDate") val webinarDate: String,
        @SerializedName("Editable") val editable: Int,
        @SerializedName("StartTime") val startTime: String,
        @SerializedName("HostedBy") val hostedBy:String,
        @SerializedName("WebinarLink") val webinarLink :String,
        @SerializedName("SpeakerName") val speakerName :String,
        val probableAttendee: Int,
        @SerializedName("WebinarId") val webinarId: Int,
        @SerializedName("WebinarKey") val webinarKey :String,
        val expanded: Boolean,
        val SubTopicList :String,

        )
    data class Request(
        val CreatorId: String,
        val AcctId: String,


        )
}
