package com.valbenia.android.MediaLibrary.model

class MediaLibraryModel {
    data class Request(
        val ContentType: String,
        var CustID: String,
    )

    /**
     * Equality and hashCode cover every property, including the mutable counts, so changing a
     * count on an instance stored in a HashSet or used as a map key makes it unfindable.
     */
    data class Response(
        var Category : String,
        val DownloadShareFilePath: String,
        val MediaLibraryContentID : Int,
        val ContentDescription : String,
        val ThumbnailPath : String,
        val SubImages : String,
        val ContentHeading: String,
        val ContentType: String,
        val VideoServerFilePath : String,
        val localDownloadedImagePath : String,
        var LikesCount : Int,
        var SharesCount : Int,
        var RatingsCount : Int,
        var ViewCount : Int,
        var SelfViewCnt : Int,
        var SelfRatingsCnt : Int,
        var SelfLikesCnt : Int,
        var SelfSharesCnt : Int
    )
    /**
     * Unlike Response, this has no local image path or Self counts, but adds IsShow.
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
    data class ProductCategory(var CategoryName : String, var ProdCategoryId : Int)
}
