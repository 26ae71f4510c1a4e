/*
 * Holds the request and response shapes for a points and voucher redemption service: membership
 * check, quarter list, products per quarter, voucher redemption, redeem history and customer
 * points. Gson maps JSON to responses by key, where @SerializedName gives the JSON key and an
 * unannotated field must match its JSON key exactly, case included.
 */
package com.valbenia.android.NetsurfEveryday.model

import com.google.gson.annotations.SerializedName

/**
 * Holds only nested classes and no state. Gson fills data classes without running their
 * constructors, so a key missing from the JSON can leave even a non-null String field null.
 */
object EverydayModel {

    //Validate for NLP member satus API

    data class ValidateAsNLPMemberRequest(
        val CustID: String,
    )

    /**
     * IsGardian, SelectedQtr and LableText are matched by their own names, while retu_Value reads
     * the key "Retu_Value".
     */
    data class ValidateAsNLPMemberResponse(
        var IsGardian: Int,
        @SerializedName("Retu_Message") val retu_Message: String,
        val SelectedQtr: String,
        val LableText: String,
        @SerializedName("Retu_Value") val retu_Value: Int
    )

    //Get Quarter list API

    data class GetAsmitaEveryDayQtrListRequest(
        val CustID: String
    )

    data class GetAsmitaEveryDayQtrListResponse(
        @SerializedName("Id") val id : String,
        @SerializedName("QtrName") val qtrName : String,
    )

    //Get Product list API

    data class GetAsmitaEveryDayQtrProdListRequest(
        var QtrName : String,
    )

    /**
     * Only points is var, so it alone can be changed after parsing.
     */
    data class GetAsmitaEveryDayQtrProdListResponse(
        @SerializedName("Points") var points : Int,
        @SerializedName("Product") val product : String,
        @SerializedName("ImgName") val imgName : String,
        @SerializedName("QtrName") val qtrName : String,
        @SerializedName("ProdId") val prodId : Int,
        @SerializedName("Qty") val qty : Int,
    )

    //Insert Redeem Voucher Details API

    data class InsertRedeemVoucherDetailsRequset(
        var CustID : String,
        val name: String,
        val mobileno: String,
        val email: String,
        val brandId : String,
        val city : String,
        val Demonination : String,
        val RedeemBy : String,
        val QtrName : String,
        val Qty : Int,
    )

    /**
     * Retu_value has no annotation, so its JSON key must be "Retu_value" with a lowercase v,
     * unlike "Retu_Value" above.
     */
    data class InsertRedeemVoucherDetailsResponse(
        var Retu_value: Int,
        @SerializedName("Retu_Message") val retu_Message: String,
    )

    //Redeem History API

    data class RedeemHistoryRequest(
        var CustID : String,
        val QtrName: String
    )

    /**
     * Amounts and ids are Long.
     */
    data class RedeemHistoryResponse(
        @SerializedName("BrandName") var brandName: String,
        @SerializedName("Demonination") val demonination : Long,
        @SerializedName("RequestDate") val requestDate : String,
        @SerializedName("RedeemStatus") val redeemStatus : String,
        val RedeemPointsUsed : Long,
        val CustId : Long,
        @SerializedName("Quantity") val quantity : Long,
    )

    //Get Points Customer wise API

    data class GetNLPPointsCustWiseResponse(
        @SerializedName("RedeemablePoints") val redeemablePoints: Int,
        @SerializedName("CurrentPoints") val currentPoints : Int,
        val RedeemedPoints : Int,
        @SerializedName("BonusPoints") val bonusPoints : Int,
    )
}
