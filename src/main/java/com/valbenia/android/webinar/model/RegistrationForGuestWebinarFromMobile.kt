/*
 * Nests a request of thirteen non-null string fields and a two-field response inside an empty
 * holder class, so callers refer to them as RegistrationForGuestWebinarFromMobile.Request and
 * .Response.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class RegistrationForGuestWebinarFromMobile {
    data class Request(
        val FirstName: String,
        val LastName: String,
        val Email: String,
        val Address1: String,
        val Address2: String,
        val DistrictName: String,
        val StateName: String,
        val PinCode: String,
        val ContactNo: String,
        val RefNo: String,
        val WebinarIdEncrypted: String,
        val WebinarSrcIdEncrypted: String,
        val WebinarKeyEncrypted: String
    )

    data class Response(
        @SerializedName("Retu_Message") val retu_Message: String,
        @SerializedName("WebinarRegdId") val webinarRegdId: Int
    )
}
