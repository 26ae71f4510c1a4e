/*
 * Gives Gson a data class that maps the JSON fields MedRevTypeId and ReviewType onto properties.
 */
package com.valbenia.android.MediaLibrary.model

import com.google.gson.annotations.SerializedName

class APIGetMediaReviewType {
    data class Response(
            @SerializedName("MedRevTypeId") val medRevTypeId: Int,
            @SerializedName("ReviewType") val reviewType: String)
}
