package com.valbenia.android.NetsurfEveryday.model

/**
 * Each API call has a request and response pair here, named after the call, so the spellings must
 * stay as written.
 */
object EverydayModel {

    //Validate for NLP member satus API

    data class ValidateAsNLPMemberRequest(
        val CustID: String,
    )

    data class ValidateAsNLPMemberResponse(
        var IsGardian: Int,
        val Retu_Message: String,
        val SelectedQtr: String,
        val LableText: String,
        val Retu_Value: Int
    )

    //Get Quarter list API

    data class GetAsmitaEveryDayQtrListRequest(
        val CustID: String
    )

    data class GetAsmitaEveryDayQtrListResponse(
        val Id : String,
        val QtrName : String,
    )

    //Get Product list API

    data class GetAsmitaEveryDayQtrProdListRequest(
        var QtrName : String,
    )

    data class GetAsmitaEveryDayQtrProdListResponse(
        var Points : Int,
        val Product : String,
        val ImgName : String,
        val QtrName : String,
        val ProdId : Int,
        val Qty : Int,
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
     * The status field is spelled Retu_value here but Retu_Value in the NLP response, so code that
     * reads it must treat the two as different names.
     */
    data class InsertRedeemVoucherDetailsResponse(
        var Retu_value: Int,
        val Retu_Message: String,
    )

    //Redeem History API

    data class RedeemHistoryRequest(
        var CustID : String,
        val QtrName: String
    )

    /**
     * The amounts here are Long, while the insert request sends Demonination as String and Qty as
     * Int, so reusing them needs explicit conversion.
     */
    data class RedeemHistoryResponse(
        var BrandName: String,
        val Demonination : Long,
        val RequestDate : String,
        val RedeemStatus : String,
        val RedeemPointsUsed : Long,
        val CustId : Long,
        val Quantity : Long,
    )

    //Get Points Customer wise API

    data class GetNLPPointsCustWiseResponse(
        val RedeemablePoints: Int,
        val CurrentPoints : Int,
        val RedeemedPoints : Int,
        val BonusPoints : Int,
    )
}
