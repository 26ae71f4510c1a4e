package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRNRCycleWiseLastReceipt {

    /**
     * Unannotated properties map by their exact names, so renaming RecDate through RetailProfit
     * changes the expected JSON keys.
     */
    data class Response(
        var RecDate: String,
        var MobileNumber: String,
        var ReceiptAmount: Double,
        var RetailProfit: Double,
        @SerializedName("CustId")
        var CustId: Int? = null,
        @SerializedName("CustNo")
        var CustNo: String? = null,

        @SerializedName("Name")
        var Name: String? = null,
        @SerializedName("City")
        var City: String? = null,
        @SerializedName("EligibleFor4")
        var EligibleFor4: String? = null,
        @SerializedName("EligibleFor5")
        var EligibleFor5: String? = null

    )

    /**
     * CustId is a String here, though Response carries it as Int.
     */
    data class Request(
        var CustId: String,
        var CycleID: Int,
        var AttenedId: Int
    )
}
