/*
 * Groups a five-string request with a response holding one string, nested under one holder class.
 */
package com.valbenia.android.HomePage.model

class GetCertificateSuper {
    data class Request(
        var CustNo:String,
        var Flag:String,
        var MonthName:String,
        var CustName:String,
        var CustImage:String
    )
    data class Response(
        var ImageData:String
    )
}
