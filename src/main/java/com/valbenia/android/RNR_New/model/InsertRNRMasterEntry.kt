/*
 * Request and Response shapes for an RNR master entry. Request has no SerializedName annotations,
 * so Gson writes each property under its own name, nested objList items included.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

import com.valbenia.android.RNR.model.objList

class InsertRNRMasterEntry {
    data class Request(
        var CustId: String,
        var AttendedID: String,
        var ActivityId: String,
        var ActivityDate: String,
        var PlaceOfMeeting: String,
        var DistrictId: String,
        var ImageUrl: String,
        var CycleID: String,
        var IsAppDownload: Int,
        var RefNoType: String,
        var Flag: Int,
        var objList: ArrayList<objList>,
    )

    /**
     * Gson fills these from the Return_Message and Ret_Value keys. Both are non-null types, yet
     * Gson can still leave them null.
     */
    data class Response(
        @SerializedName("Return_Message")
        var return_Message: String,
        @SerializedName("Ret_Value")
        var ret_Value: Int,
    )
}
