/*
 * Holds the topic sent in a request and the result item returned for it.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class GetTopicDetails {

    data class Request(
            val Topic: String
    )

    /**
     * Only selected is a var, so it can change after parsing.
     */
    data class Response(
            val ResultValue: String,
            @SerializedName("ResultText") val resultText: String,
            var selected: Boolean
    )
}
