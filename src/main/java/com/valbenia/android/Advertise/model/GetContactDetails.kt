/*
 * Pairs a customer-ID request with a response carrying phone, email, name and PAN_No.
 */
package com.valbenia.android.Advertise.model

class GetContactDetails {

    data class Request(

        var CustID: String) {

    }

    data class Response(

        var PhoneNo: String,

        var Email: String,

        var CustName: String,

        var PAN_No: String) {

    }
}
