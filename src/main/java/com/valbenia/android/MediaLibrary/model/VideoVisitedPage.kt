/*
 * Nests the request and response shapes for a visited video under one class that holds no state of
 * its own.
 */
package com.valbenia.android.MediaLibrary.model

import com.google.gson.annotations.SerializedName

class VideoVisitedPage {
    /**
     * With no SerializedName annotations, field-name-based serializers such as Gson use these
     * property names as keys; only MedRevTypeId is var and can change after construction.
     */
    data class Request (val MediaLibraryContentID: Int,
                        val CustID: String,
                        val Value: Int,
                        var MedRevTypeId: Int,
                        val HandsetType: String,
                        val DeviceToken: String)
    /**
     * Each SerializedName maps a capitalized JSON key to a camel-case property, so renaming a
     * property leaves the key Gson reads unchanged; category and the four counts are var for
     * in-place updates.
     */
    data class Response (@SerializedName("Retu_message") val retu_message: String,
                         @SerializedName("Category") var category: String,
                         @SerializedName("DownloadShareFilePath") val downloadShareFilePath: String,
                         @SerializedName("MediaLibraryContentID") val mediaLibraryContentID: Int,
                         @SerializedName("ContentDescription") val contentDescription: String,
                         @SerializedName("ThumbnailPath") val thumbnailPath: String,
                         @SerializedName("SubImages") val subImages: String,
                         @SerializedName("ContentHeading") val contentHeading: String,
                         @SerializedName("ContentType") val contentType: String,
                         @SerializedName("VideoServerFilePath") val videoServerFilePath: String,
                         @SerializedName("LikesCount") var likesCount: Int,
                         @SerializedName("SharesCount") var sharesCount: Int,
                         @SerializedName("RatingsCount") var ratingsCount: Int,
                         @SerializedName("ViewCount") var viewCount: Int)
}
