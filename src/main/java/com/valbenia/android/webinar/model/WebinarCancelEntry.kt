/*
 * Cancelling a webinar sends a token, keys, IDs, the account type and a reason.
 */
package com.valbenia.android.webinar.model

class WebinarCancelEntry {

    data class Request(
        val access_token: String,
        val organizer_key: String,
        val account_key: String,
        val WebinarKey: String,
        val AccountType: String,
        val WebinarId: String,
        val ReasonForCancel: String
    )

    /**
     * WebinarId comes back as an Int, though the request sends it as a String.
     */
    data class Response(
        val WebinarId: Int,
        val Retu_Message: String
    )
}
