/*
 * Request by month and customer ID, with one response row per day, where Gson maps the JSON key
 * DayNo onto dayNo.
 */
package com.valbenia.android.EveryDayRecommended.model

import com.google.gson.annotations.SerializedName

class GetDailyEtailingCommission {
     data class Request(var MonthId:String,var CustId:String)
     data class Response( @SerializedName("DayNo") var dayNo:Int,var NetAmt:Double)
}
