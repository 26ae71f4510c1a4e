package com.valbenia.android.webinar.model

class Webinar_Details {

    data class Request(
        val custId: String,
        val RefNo: String
    )


    /**
     * WebinarId, TimeSlotId, Editable and IswebinarEnded are typed Int. WebinarId and TimeSlotId
     * must be turned into Strings before they go into WebinarUpdateTimeSlot.Request.
     */
    data class Response(
        val WebinarKey: String,
        val WebinarId: Int,
        val WebinarLink: String,
        val TopicName: String,
        val TopicDesc: String,
        val SubTopicList: String,
        val StartTime: String,
        val EndTime: String,
        val HostedBy: String,
        val probableAttendee: Int,
        val WebinarDate: String,
        val Editable: Int,
        val TimeSlotId: Int,
        val SpeakerName: String,
        val imageURL: String,
        val JoinUrl: String,
        val IswebinarEnded: Int,
        val MeetingID: String,
        val RegistrantKey: String,
        val AccountType: String
    )
}
