/*
 * Sends an email and mobile number for a customer ID; the response holds a single integer,
 * Retu_val.
 */
package com.valbenia.android.Advertise.model

class UpdateContactDetails {

    data class Request(

        var EmailId: String,

        var MobileNumber: String,

        var CustID: String) {

    }

    data class Response(

        var Retu_val: Int) {

    }
}
