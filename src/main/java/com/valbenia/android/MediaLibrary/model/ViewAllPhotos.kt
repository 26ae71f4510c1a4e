/*
 * Photo-list request and response shapes; the content ID is sent as a String but returned as an
 * Int.
 */
package com.valbenia.android.MediaLibrary.model

class ViewAllPhotos {
    data class Request (
        val MediaLibraryContentID : String
    )

    data class Response(
        var DownloadShareFilePath: String,
        val ThumbnailPath: String,
        val MediaPhotoId: Int,
        val MediaLibraryContentID: Int
    )

}
