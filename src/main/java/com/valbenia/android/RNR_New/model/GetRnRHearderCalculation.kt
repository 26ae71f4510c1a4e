/*
 * Pairs a customer-and-cycle request with a flat response of cycle name, eligibility text and
 * three integer percentages.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRnRHearderCalculation {
    data class Request (
            var CustId : String,
            var CycleID : Int)

    /**
     * Only the JSON key Cyclename is renamed, onto cyclename; every other key must match its
     * property name exactly.
     */
    data class Response (
            @SerializedName("Cyclename")
            var cyclename : String,
            var eligible: String,
            var ConsumerPercent : Int,
            var RetailerPercent : Int,
            var DirectSellerPercent : Int

    )

}
