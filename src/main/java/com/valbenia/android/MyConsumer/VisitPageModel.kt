/*
 * Pairs a customer-ID request with a response row of a name and two counts.
 */
package com.valbenia.android.MyConsumer

class VisitPageModel {

    data class Request(var CustID : String)

    data class Response(var SubProdName: String ,
                        var TotalCount : Int,
                        var UniqueUser : Int)
}
