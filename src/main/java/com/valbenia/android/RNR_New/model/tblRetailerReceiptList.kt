package com.valbenia.android.RNR_New.model

/**
 * Adds SrNo and MobileNumber to tblGetReceiptList's fields, so rows differing only in SrNo are
 * unequal.
 */
data class tblRetailerReceiptList(
    var SrNo: Int,
    var Name: String,
    var RecDate: String,
    var City: String,
    var ReceiptAmount: Double,
    var RetailProfit: Double,
    var MobileNumber: String,
    var BuyerRefNo: String,
    var ReceiptNo: String,
    var ImagePath: String
)
