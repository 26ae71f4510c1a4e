/*
 * Holds the request and response shapes for a certificate call, nested under one class.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class GetCertificate {
    /**
     * SerializedName binds the capitalised JSON keys to these lower-camel properties, so renaming
     * a property leaves the wire key unchanged.
     */
    data class Response(
        @SerializedName("Retu_Message") val retu_Message: String,
        @SerializedName("WebinarId") val webinarId: Int,
    )

    data class Request(
        val AccountType: String,
        val WebinarKey: String,
        val registrantKey: String,
        val ShareToCustId: String,
        val TopicName: String,
        val WebinarId: String
    )
}
