/*
 * Holds the Request and Response JSON shapes for per-activity counts; Response's AttenedId has no
 * SerializedName, so its key follows the property name.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetRnRActivityCount {
    data class Request(
        var CustId: String,
        var AttenedId: Int,
        var CycleID: Int,
    )


    data class Response(
        @SerializedName("ActivityName")
        var activityName: String,
        @SerializedName("ActivityCount")
        var activityCount: Int,
        var AttenedId: Int,
        @SerializedName("ActivityId")
        var activityId: Int
    )
}
