/*
 * Holds the request and response shapes for creating a webinar, nested under one class so callers
 * name them CreateWebinarModel.Request and CreateWebinarModel.Response.
 */
package com.valbenia.android.webinar.model

class CreateWebinarModel {
    data class Request(



        val SpeakerName: String,
        val Topic: String,
        val AccountType: String,
        val SubTopicList: String,
        val TimeSlotId: String,
        val access_token: String,
        val organizer_key: String,
        val account_key: String,
        val TopicDesc: String,
        val WebinarKey: String,
        val AcctId: String,
        val StartDateTime: String,
        val EndDateTime: String,
        val CreatorId: String,
        val WebinarLink: String,
        val TopicId: String
    )

    /**
     * WebinarId comes back as an Int, while the request carries every id and date as a String.
     */
    data class Response(
        val WebinarId: Int,
        val Retu_Message: String,
        val WebinarKey: String
    )
}
