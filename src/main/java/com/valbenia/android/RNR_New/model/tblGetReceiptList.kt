/*
 * Holds one receipt row decoded by Gson; fields without an annotation use their exact Kotlin names
 * as JSON keys.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

data class tblGetReceiptList(
    @SerializedName("Name")
    var name: String,
    var RecDate: String,
    var City: String,
    @SerializedName("ReceiptAmount")
    var receiptAmount: Double,
    var RetailProfit: Double,
    var BuyerRefNo: String,
    var ReceiptNo: String,
    var ImagePath: String
)
