package com.valbenia.android.RNR_New.model

/**
 * All eight fields are non-null, and equality and hashCode compare every one of them.
 */
data class tblGetReceiptList(
    var Name: String,
    var RecDate: String,
    var City: String,
    var ReceiptAmount: Double,
    var RetailProfit: Double,
    var BuyerRefNo: String,
    var ReceiptNo: String,
    var ImagePath: String
)
