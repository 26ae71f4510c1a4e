/*
 * Pairs a request data class of eleven non-null string fields with a response data class holding
 * an integer id and a message string, both nested in an otherwise empty holder class.
 */
package com.valbenia.android.webinar.model

class InsertWebinarSources {
    data class Request(
        val SharedToEmailId: String,
        val WebinarId: String,
        val SharedMeetLink: String,
        val ShareToCustId: String,
        val access_token: String,
        val organizer_key: String,
        val account_key: String,
        val AccountType: String,
        val AcctId: String,
        val WebinarKey: String,
        val WebinarCustNo: String
    )

    data class Response(
        val WebinarSrcId: Int,
        val Retu_Message: String
    )
}
