package com.valbenia.android.webinar.model

class WebinarGetListForSalesManagers {
    /**
     * Data class equality covers every field, so two otherwise identical entries with different
     * expanded values compare unequal.
     */
    data class Response(

        val TopicDesc: String,
        val EndTime: String,
        val IsMeeting :Int,
        val imageURL: String,
        val WebinarDate: String,
        val Editable: Int,
        val StartTime: String,
        val HostedBy:String,
        val WebinarLink :String,
        val SpeakerName :String,
        val probableAttendee: Int,
        val WebinarId: Int,
        val WebinarKey :String,
        val expanded: Boolean,
        val SubTopicList :String,

        )
    data class Request(
        val CreatorId: String,
        val AcctId: String,


        )
}
