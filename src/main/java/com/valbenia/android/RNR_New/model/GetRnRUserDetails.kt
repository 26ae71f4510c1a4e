package com.valbenia.android.RNR_New.model

class GetRnRUserDetails {
    /**
     * Besides CustId and CycleID, this request also carries MasterEntryId as a String.
     */
    data class Request (
            var CustId : String,
            var CycleID : Int,
            var MasterEntryId : String )


    data class Response (
            var SrNO : Int,
            var DetailId : Int,
            var RefNo: String,
            var MobileNumber : String,
            var CustName : String
    )


}
