package com.valbenia.android.RNR_New.model

class GetPlaceOfMeeting {
    data class Response(
        var PlaceOfMeeting:String
    )
    /**
     * Property names are the JSON keys, so renaming them changes the request.
     */
    data class Request(
        var ColumnName:String
    )
}
