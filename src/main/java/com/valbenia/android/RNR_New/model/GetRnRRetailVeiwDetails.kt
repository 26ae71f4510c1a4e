/*
 * Sends a customer id with a cycle number and receives two lists, both defaulting to empty.
 */
package com.valbenia.android.RNR_New.model

class GetRnRRetailVeiwDetails {
    data class Request(
            var CustId : String,
            var CycleID : Int)

    data class Response(
            var tblRetailerMsg: ArrayList<tblRetailerMsg> = arrayListOf(),
            var tblRetailerReceiptList: ArrayList<tblRetailerReceiptList> = arrayListOf()
    )


}
