/*
 * Request by customer ID; the response holds three numbered groups, each with a Target, AchivedTO
 * and BalTO value, all Double.
 */
package com.valbenia.android.EveryDayRecommended.model

class GetETailerTargetAchivedTO {
    data class Request(var CustId:String)

    data class Response(var  Target1:Double, var AchivedTO1:Double, var BalTO1:Double, var Target2:Double, var AchivedTO2:Double, var BalTO2:Double,
                        var Target3:Double, var AchivedTO3:Double, var BalTO3:Double)
}
