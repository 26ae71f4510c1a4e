/*
 * Groups the request and response shapes used for product categories, product lists and account
 * turnover. The outer class holds no state and only namespaces the nested data classes. Each
 * property name doubles as its JSON key unless a SerializedName annotation maps it.
 */
package com.valbenia.android.EveryDayRecommended

import com.google.gson.annotations.SerializedName

class RecommendedProduct {

    data class Request(
        var ProdCategoryId: Int
    )

    /**
     * The four annotated properties read PascalCase JSON keys into camelCase names. ProdCategoryId
     * and isSelected have no annotation, so their JSON keys must match the property names exactly.
     */
    data class Response(
        @SerializedName("ProdSubCategoryId") var prodSubCategoryId: Int,
        @SerializedName("SubCategoryName") var subCategoryName: String,
        var ProdCategoryId: Int,
        @SerializedName("CategoryName") var categoryName: String,
        var isSelected: Boolean
    )

    /**
     * All three ids are sent as strings here, unlike the Int category id in Request.
     */
    data class ProductListRequest(
        var SelectionID:String,
        var SubCategoryID: String,
        var CustNo: String
    )

    data class ProductListResponse(
        var MeasureUOM: String,
        var ProdNo: String,
        var CategoryName: String,
        var SubProdName: String,
        var SubProdDesc: String,
        var SubProdRate: String,
        var isMerchendize: String,
        var ClosingQty: String,
        var Retu_Value: Int,
        var Retu_Message: String,
        var ProductDetailsURL: String,
        var MyFavQty: String,
        var MyFavAmount: String,
        var IsCustOrNot: Int
    )

    data class AccountRequest(
        var CustID: String
    )

    data class CycleWiseCustTurnOver(
        var ParentCustid: Long,
        var LegNo: Int,
        var LegCustId: Int,
        var CycleTurnover: Double,
        var CarryTurnover: Double,
        var CycleName: String,
        var LegCustNo: String
    )

    data class TODetail(
        var Leg: String,
        var TotalTurnOver: Long,
        var CarryForward: Long,
        var CurrentTurnOver: Long
    )

    /**
     * Id is the only nullable property and the only one with a default, so Kotlin callers may omit
     * it.
     */
    data class AccountResponse(
        var DirectSale: Double,
        var CurrentAchievement: String,
        var LastCycleTotalPayout: Double,
        var RefNo: String,
        var CurrentCycle: String,
        var Region: String,
        var TrainingIncentive: Double,
        var NetworkCommission: Double,
        var BusinessDevelopment: Double,
        var CustId: Int,
        var ProductPromotion: Double,
        var LastCycle: String,
        var CumulativeIncome: Double,
        var Name: String,
        var Club: String,
        var JoinDate: String,
        var PanNumber: Int,
        var imagepath: String,
        var Id: Int? = null
    )
}
