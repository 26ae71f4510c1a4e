/*
 * Holds a single share count as an immutable value.
 */
package com.valbenia.android.MediaLibrary.model

data class MediaLibraryPost(
        val share_count: Int
)
