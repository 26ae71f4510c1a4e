package com.valbenia.android.webinar.model

class GetCertificate {
    data class Response(
        val Retu_Message: String,
        val WebinarId: Int,
    )

    /**
     * Here WebinarId is a String, while Response carries it as an Int.
     */
    data class Request(
        val AccountType: String,
        val WebinarKey: String,
        val registrantKey: String,
        val ShareToCustId: String,
        val TopicName: String,
        val WebinarId: String
    )
}
