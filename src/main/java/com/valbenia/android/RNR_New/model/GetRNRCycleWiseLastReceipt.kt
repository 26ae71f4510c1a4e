/*
 * Groups the JSON shapes for a cycle-wise last receipt lookup. Request carries the CustId, CycleID
 * and AttenedId values. Response holds one receipt's date, mobile number, receipt amount and
 * retail profit, with optional customer fields that default to null.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRNRCycleWiseLastReceipt {

    /**
     * Every property carries SerializedName, so the JSON keys stay RecDate, MobileNumber and so on
     * whatever the property is called.
     */
    data class Response(
        @SerializedName("RecDate")
        var recDate: String,
        @SerializedName("MobileNumber")
        var mobileNumber: String,
        @SerializedName("ReceiptAmount")
        var receiptAmount: Double,
        @SerializedName("RetailProfit")
        var retailProfit: Double,
        @SerializedName("CustId")
        var custId: Int? = null,
        @SerializedName("CustNo")
        var custNo: String? = null,

        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("City")
        var city: String? = null,
        @SerializedName("EligibleFor4")
        var eligibleFor4: String? = null,
        @SerializedName("EligibleFor5")
        var eligibleFor5: String? = null

    )

    /**
     * Request has no SerializedName, so Gson writes its keys exactly as the property names CustId,
     * CycleID and AttenedId, and renaming a property changes the JSON.
     */
    data class Request(
        var CustId: String,
        var CycleID: Int,
        var AttenedId: Int
    )
}
