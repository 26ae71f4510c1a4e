/*
 * Holds the Request and Response JSON shapes for an activity list, where each Response row gives a
 * serial number, entry id, cycle name, activity name and date.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRnRActivityList {
    data class Request(
        var CustId: String,
        var CycleID: Int,
        var AttenedId: Int,
    )


    data class Response(
        @SerializedName("SrNO")
        var srNO: Int,
        @SerializedName("MasterEntryId")
        var masterEntryId: Int,
        @SerializedName("CycleName")
        var cycleName: String,
        @SerializedName("ActivityName")
        var activityName: String,
        @SerializedName("ActivityDate")
        var activityDate: String
    )
}
