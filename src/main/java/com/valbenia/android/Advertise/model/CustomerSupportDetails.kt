/*
 * Pairs a customer-ID request with a support response holding timing, a number, company name and
 * address, and a note.
 */
package com.valbenia.android.Advertise.model

class CustomerSupportDetails {

    data class Request(

        var CustID: String) {

    }

    data class Response(

        var Timing: String,

        var CSNumber: String,

        var CompName: String,

        var CompAddress: String,

        var CSNote: String,

        var ShowCSNote: Int) {

    }
}
