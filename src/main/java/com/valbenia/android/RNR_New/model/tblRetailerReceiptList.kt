/*
 * Holds one retailer receipt row for Gson, with the same fields as tblGetReceiptList plus a serial
 * number and a mobile number.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

/**
 * Annotated fields map capitalised JSON keys to camel-case properties; the rest use their own
 * names as keys.
 */
data class tblRetailerReceiptList(
    @SerializedName("SrNo")
    var srNo: Int,
    @SerializedName("Name")
    var name: String,
    var RecDate: String,
    var City: String,
    @SerializedName("ReceiptAmount")
    var receiptAmount: Double,
    var RetailProfit: Double,
    var MobileNumber: String,
    var BuyerRefNo: String,
    var ReceiptNo: String,
    var ImagePath: String
)
