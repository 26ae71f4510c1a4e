/*
 * Models one exchange: a request keyed by customer and cycle, and a response holding
 * tblMobileReceiptMsg and tblGetReceiptList rows.
 */
package com.valbenia.android.RNR_New.model

class GetRnRCosnumerVeiwDetailsReceipt {
    /**
     * Each list starts empty, so callers can iterate without null checks.
     */
    data class Response (

            var tblMobileReceiptMsg      : ArrayList<tblMobileReceiptMsg> = arrayListOf(),
            var tblGetReceiptList      : ArrayList<tblGetReceiptList> = arrayListOf(),

            )
    data class Request (
            var CustId                     : String,
            var CycleID                   : Int,


            )
}
