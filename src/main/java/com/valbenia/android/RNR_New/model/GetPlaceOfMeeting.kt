/*
 * Pairs a single-field ColumnName Request with a Response that Gson fills from the PlaceOfMeeting
 * key.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class GetPlaceOfMeeting {
    data class Response(
        @SerializedName("PlaceOfMeeting")
        var placeOfMeeting:String
    )
    data class Request(
        var ColumnName:String
    )
}
