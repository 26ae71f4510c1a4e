package com.valbenia.android.webinar.model

class GetWebinarTimeSlots {

    /**
     * AcctId may be null here, unlike the non-null AcctId in the details request.
     */
    data class Request (
            val AcctId: String?,
            val WebinarDate: String
    )

    data class Response (
            val EndTime: String,
            val StartTime: String,
            val Available: Int,
            val adsf: String,
            val TimeSlotId: Int
    )
}
