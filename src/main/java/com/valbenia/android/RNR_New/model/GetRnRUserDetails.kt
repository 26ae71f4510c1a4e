/*
 * Defines a request that adds a master entry id to customer and cycle, and a single-record
 * response of serial, detail, reference, mobile and name fields.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRnRUserDetails {
    data class Request (
            var CustId : String,
            var CycleID : Int,
            var MasterEntryId : String )


    /**
     * Each SerializedName maps a capitalized JSON key onto its lowercase property.
     */
    data class Response (
            @SerializedName("SrNO")
            var srNO : Int,
            @SerializedName("DetailId")
            var detailId : Int,
            @SerializedName("RefNo")
            var refNo: String,
            @SerializedName("MobileNumber")
            var mobileNumber : String,
            @SerializedName("CustName")
            var custName : String
    )


}
