/*
 * Wraps a single popup message text in a mutable data class.
 */
package com.valbenia.android.RNR_New.model

data class tblMobileReceiptMsg(
    var PopupMessage: String
)
