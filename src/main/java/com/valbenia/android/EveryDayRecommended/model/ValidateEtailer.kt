/*
 * Holds the customer-number request and the response for an etailer validation call.
 */
package com.valbenia.android.EveryDayRecommended.model

import com.google.gson.annotations.SerializedName

class ValidateEtailer {

    data class ValidateEtailerRequest (
        var CustNo: String,
    )

    /**
     * Gson maps the capitalized JSON keys onto these lowercase properties through SerializedName;
     * isValid arrives as an Int, not a Boolean.
     */
    data class ValidateEtailerResponse (
        @SerializedName("IsValid") var isValid: Int,
        @SerializedName("AddInfoExists") var addInfoExists: Boolean,
        @SerializedName("Retu_Message") var retu_Message: String
    )
}
