/*
 * Pairs a request of buyer ID and blocked flag with a response of return value and message.
 */
package com.valbenia.android.MyConsumer

class UpdateOnlineByerMasterBlockedFlag {
    data class Request(var OnlineBuyerID : Int,
                       var IsBlocked: Int)

    data class Response(var ReturnValue : Int,
                        var Msg : String)
}
