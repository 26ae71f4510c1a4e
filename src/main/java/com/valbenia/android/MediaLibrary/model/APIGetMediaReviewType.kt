package com.valbenia.android.MediaLibrary.model

/**
 * Response fields are non-null with no defaults, so both must be supplied.
 */
class APIGetMediaReviewType {
    data class Response(
            val MedRevTypeId: Int,
            val ReviewType: String)
}
