/*
 * Holds the request and per-topic reply shapes for listing topics by account ID.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class TopicList {

    data class Request(
        val AcctId: String
    )

    /**
     * IsActive and SortOrder arrive as strings, while IsSharable is a Boolean.
     */
    data class Response(
        val IsActive: String,
        val SortOrder: String,
        @SerializedName("TopicId") val topicId: String,
        @SerializedName("TopicName") val topicName: String,
        @SerializedName("IsSharable") val isSharable: Boolean
    )
}
