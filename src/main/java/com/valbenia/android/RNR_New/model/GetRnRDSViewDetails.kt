/*
 * Carries a customer id and cycle number out and two lists back, each starting empty when not
 * supplied.
 */
package com.valbenia.android.RNR_New.model

class GetRnRDSViewDetails {
    data class Request (
            var CustId : String,
            var CycleID : Int)

    data class Response(
            var tblDSMsg: ArrayList<tblDSMsg> = arrayListOf(),
            var tblDSAchiverList: ArrayList<tblDSAchiverList> = arrayListOf()
    )
}
