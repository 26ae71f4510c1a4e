/*
 * Pairs a request of customer number and receiver email with a response of validity flag and
 * message.
 */
package com.valbenia.android.MyConsumer

class SendConsumerPurchaseLink
{
    data class Request(var CustNo : String,
                       var ReciverEmailId : String)

    data class Response(var AddInfoExists : Boolean,
                        var IsValid: Int,
                        var Retu_Message: String)

}
