package com.valbenia.android.EveryDayRecommended.model

class ValidateEtailer {

    /**
     * Equality and hashCode depend only on CustNo, the sole constructor property.
     */
    data class ValidateEtailerRequest (
        var CustNo: String,
    )

    data class ValidateEtailerResponse (
        var IsValid: Int,
        var AddInfoExists: Boolean,
        var Retu_Message: String
    )
}
