/*
 * Holds the request for one date's time slots, where the account id may be null, and the shape of
 * each returned slot.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class GetWebinarTimeSlots {

    data class Request (
            val AcctId: String?,
            val WebinarDate: String
    )

    /**
     * Gson reads Available and TimeSlotId as numbers into Int.
     */
    data class Response (
            @SerializedName("EndTime") val endTime: String,
            @SerializedName("StartTime") val startTime: String,
            @SerializedName("Available") val available: Int,
            val adsf: String,
            @SerializedName("TimeSlotId") val timeSlotId: Int
    )
}
