package com.valbenia.android.MediaLibrary.model

class VideoVisitedPage {
    /**
     * Only MedRevTypeId is var, so it alone can change after construction.
     */
    data class Request (val MediaLibraryContentID: Int,
                        val CustID: String,
                        val Value: Int,
                        var MedRevTypeId: Int,
                        val HandsetType: String,
                        val DeviceToken: String)
    /**
     * Category and the four counts are var, so they can be changed in place, e.g. LikesCount from
     * 4 to 5.
     */
    data class Response (val Retu_message: String,
                         var Category: String,
                         val DownloadShareFilePath: String,
                         val MediaLibraryContentID: Int,
                         val ContentDescription: String,
                         val ThumbnailPath: String,
                         val SubImages: String,
                         val ContentHeading: String,
                         val ContentType: String,
                         val VideoServerFilePath: String,
                         var LikesCount: Int,
                         var SharesCount: Int,
                         var RatingsCount: Int,
                         var ViewCount: Int)
}
