/*
 * Holds display values for one video entry, each defaulting to empty or zero.
 */
package com.valbenia.android.MediaLibrary.model

data class MediaLibraryVidoesChildModel(
        val image: String = "",
        val views: String = "",
        val rating: Float = 0f,
        val likes: String = "",
        val share: String = ""
)
