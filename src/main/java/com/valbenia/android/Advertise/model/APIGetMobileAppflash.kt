package com.valbenia.android.Advertise.model

import java.io.Serializable

/**
 * Response is Serializable, so every field type it holds must stay serializable too.
 */
class APIGetMobileAppflash {

    data class Response (

        var VideoURL: String,

        var ColorCode: String) : Serializable
}
