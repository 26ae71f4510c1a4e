/*
 * Request and response shapes mapped to JSON keys by Gson for one call. The request sends the
 * customer and quarter ids as strings, and the response returns a status plus two nullable counts.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class GetWe22EnrollmentDetls {

    data class Request(
        @SerializedName("CustId")
        var CustId: String?=null,

        @SerializedName("QtrId")
        var QtrId: String?=null,
    )

    data class Response(
        @SerializedName("IMAPStatus")
        var IMAPStatus: String?=null,

        @SerializedName("ActiveRetailers")
        var activeRetailers: Int?=null,

        @SerializedName("FastTrackAchievers")
        var fastTrackAchievers: Int?=null,
    )

}
