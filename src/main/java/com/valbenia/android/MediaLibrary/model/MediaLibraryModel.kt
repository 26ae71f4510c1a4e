/*
 * Data shapes for media library content: a request carrying content type and customer id, a
 * Gson-mapped content record with totals and per-user counts, a lighter record with a show flag,
 * and a product category pair.
 */
package com.valbenia.android.MediaLibrary.model

import com.google.gson.annotations.SerializedName

class MediaLibraryModel {
    data class Request(
        val ContentType: String,
        var CustID: String,
    )

    /**
     * Annotated properties read the PascalCase JSON keys; the unannotated ones are matched by
     * their property name as written, so renaming them changes the key Gson looks for.
     */
    data class Response(
        @SerializedName("Category") var category : String,
        @SerializedName("DownloadShareFilePath") val downloadShareFilePath: String,
        @SerializedName("MediaLibraryContentID") val mediaLibraryContentID : Int,
        @SerializedName("ContentDescription") val contentDescription : String,
        @SerializedName("ThumbnailPath") val thumbnailPath : String,
        @SerializedName("SubImages") val subImages : String,
        @SerializedName("ContentHeading") val contentHeading: String,
        @SerializedName("ContentType") val contentType: String,
        @SerializedName("VideoServerFilePath") val videoServerFilePath : String,
        val localDownloadedImagePath : String,
        @SerializedName("LikesCount") var likesCount : Int,
        @SerializedName("SharesCount") var sharesCount : Int,
        @SerializedName("RatingsCount") var ratingsCount : Int,
        @SerializedName("ViewCount") var viewCount : Int,
        var SelfViewCnt : Int,
        var SelfRatingsCnt : Int,
        @SerializedName("SelfLikesCnt") var selfLikesCnt : Int,
        var SelfSharesCnt : Int
    )
    /**
     * Carries no annotations, so its PascalCase property names are the JSON keys; unlike Response
     * it has IsShow and lacks the per-user counts and local path.
     */
    data class ResponseMobile(
        var Category : String,
        val DownloadShareFilePath: String,
        val MediaLibraryContentID : Int,
        val ContentDescription : String,
        val ThumbnailPath : String,
        val SubImages : String,
        val ContentHeading: String,
        val ContentType: String,
        val VideoServerFilePath : String,
        var LikesCount : Int,
        var SharesCount : Int,
        var RatingsCount : Int,
        var ViewCount : Int,
        var IsShow: Boolean
    )
    data class ProductCategory(@SerializedName("CategoryName") var categoryName : String, @SerializedName("ProdCategoryId") var prodCategoryId : Int)
}
