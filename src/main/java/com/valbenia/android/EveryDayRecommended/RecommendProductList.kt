/*
 * Defines the request and response shapes for the recommended product list call; the repository
 * sends one ProductListRequest and gets back a list of ProductListResponse.
 */
package com.valbenia.android.EveryDayRecommended

class RecommendProductList {


    data class ProductListRequest(
        var SelectionID:Int,
        var SubCategoryID:Int,
        var CustNo : String
    )

    /**
     * One list item; Retu_Value and Retu_Message are carried on each item, not once per reply.
     */
    data class ProductListResponse(
        var MeasureUOM:String,
        var ProdNo :String,
        var CategoryName:String,
        var SubProdName:String,
        var SubProdDesc:String,
        var SubProdRate:String,
        var isMerchendize:String,
        var ClosingQty:String,
        var Retu_Value:Int,
        var Retu_Message:String,
        var ProductDetailsURL:String,
        var MobileRecImage:String
    )



}
