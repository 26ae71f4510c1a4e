package com.valbenia.android.RNR_New.model

/**
 * This has the same shape as tblMobileReceiptMsg, yet instances of the two classes never compare
 * equal.
 */
data class tblRetailerMsg(
    var PopupMessage: String
)
