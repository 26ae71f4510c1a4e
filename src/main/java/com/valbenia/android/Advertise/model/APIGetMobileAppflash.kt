/*
 * Carries a video URL and a colour code.
 */
package com.valbenia.android.Advertise.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class APIGetMobileAppflash {

    /**
     * Gson reads the JSON key VideoURL into videoURL, and ColorCode is read under its own name.
     */
    data class Response (

        @SerializedName("VideoURL") var videoURL: String,

        var ColorCode: String) : Serializable
}
