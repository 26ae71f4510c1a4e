/*
 * Pairs a request holding one customer id with a response row of consumer contact, address,
 * discount, registration and block-status fields; both are plain mutable data classes with no
 * logic.
 */
package com.valbenia.android.MyConsumer

class GetDirectSellerConsumersList {

    data class Request(
        var CustId: String
    )

    data class Response (
        var BuyerRefNo: String,
        var CustName: String,
        var StreetAddress: String,
        var District: String,
        var State: String,
        var ContactNo: String,
        var PinCode: String,
        var AppliedDiscount: String,
        var BlockStatus: String,
        var RegistrationDate: String,
        var IsBlocked: Boolean,
        var OnlineBuyerID: Int
    )
}
