package com.valbenia.android.RNR_New.model

class GetRnRHearderCalculation {
    data class Request (
            var CustId : String,
            var CycleID : Int)

    /**
     * Every field is required; the three percentages hold whole numbers only.
     */
    data class Response (
            var Cyclename : String,
            var eligible: String,
            var ConsumerPercent : Int,
            var RetailerPercent : Int,
            var DirectSellerPercent : Int

    )

}
