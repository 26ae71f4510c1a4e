package com.valbenia.android.webinar.model

class GetWebinarDetailsByTimesloteId {

    /**
     * TimeSlotId is a String here but an Int in GetWebinarTimeSlots.Response, so a slot id must be
     * converted first, e.g. 7 becomes "7".
     */
    data class Request (
            val AcctId: String,
            val WebinarDate: String,
            val TimeSlotId: String
    )

    data class Response (
            val TopicDesc: String,
            val EndTime: String,
            val StartTime: String,
            val HostedBy: String,
            val WebinarLink: String,
            val probableAttendee: Int,
            val SubTopicList: String
    )
}
