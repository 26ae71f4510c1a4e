/*
 * Holds the JSON request and response shapes for updating a webinar's time slot. Every request
 * field is a String, so the caller must pass ids and the new start and end times already
 * formatted.
 */
package com.valbenia.android.webinar.model

class WebinarUpdateTimeSlot {

    data class Request(
        // json request for update webinar
        val access_token: String,
        val organizer_key: String,
        val account_key: String,
        val AccountType: String,
        val WebinarKey: String,
        val StartDateTime: String,
        val EndDateTime: String,
        val WebinarId: String,
        val TimeSlotId: String
    )


    data class Response(
        // json response for update webinar
        val Retu_Message: String,
        val WebinarId: String
    )
}
