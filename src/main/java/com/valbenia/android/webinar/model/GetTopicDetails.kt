package com.valbenia.android.webinar.model

class GetTopicDetails {

    data class Request(
            val Topic: String
    )

    /**
     * selected is the only var and still counts in equals and hashCode, so toggling it while
     * stored in a HashSet or as a map key breaks lookups.
     */
    data class Response(
            val ResultValue: String,
            val ResultText: String,
            var selected: Boolean
    )
}
