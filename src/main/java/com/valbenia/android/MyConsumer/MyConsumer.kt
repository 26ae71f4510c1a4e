/*
 * Pairs a request and a response data class for a consumer's last-purchase lookup, nested under
 * MyConsumer.
 */
package com.valbenia.android.MyConsumer

class MyConsumer {


    data class APIGetConsumerLastPurchaseDetailRequest(
        var IntroRefNo : String
    )

    /**
     * All fields are var and non-nullable; IntroRefNo also appears in the request class.
     */
    data class APIGetConsumerLastPurchaseDetailResponse(
        var SrNo : Int,
        var FirstName : String,
        var LastName : String,
        var ContactNo : String,
        var ReceiptNo : String,
        var ReceiptTypeID : Int,
        var ReceiptDate : String,
        var MRPProductCost : Double,
        var ReceiptYear : Int,
        var CustNo : String,
        var IntroRefNo : String,
        var YearId : Int,
        var DateOfPurchase : String,
        var InvoiceUrl : String,
        var Barcode : String
    )

}
