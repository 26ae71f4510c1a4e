/*
 * Bundles total views, rating, likes and share count as four integer fields in one data class.
 */
package com.valbenia.android.MediaLibrary.model

class MediaLibrary {
    data class Response(
            val total_views: Int,
            val rating: Int,
            val likes: Int,
            val share_count: Int
    )
}
