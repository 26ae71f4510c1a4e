package com.valbenia.android.RNR_New.model

/**
 * Groups the request and response for one customer's summary per cycle.
 */
class UpdateCustRNRSummaryCycleWise {

    data class Request(
        var CustId:String,
        var CycleID:Int
    )

    data class Response(
        var AchievedPercent:Double,
        var IMAPLevelName:String,
        var IsIMAPMember:Boolean,
        var RNRTO:Double,
        var ConsumerRNRTO:Double
    )

}
