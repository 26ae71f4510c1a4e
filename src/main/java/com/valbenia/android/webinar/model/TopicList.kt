package com.valbenia.android.webinar.model

class TopicList {

    data class Request(
        val AcctId: String
    )

    /**
     * SortOrder is a String, so sorting on it puts "10" before "9".
     */
    data class Response(
        val IsActive: String,
        val SortOrder: String,
        val TopicId: String,
        val TopicName: String,
        val IsSharable: Boolean
    )
}
