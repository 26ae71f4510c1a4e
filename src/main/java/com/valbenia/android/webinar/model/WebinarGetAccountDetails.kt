package com.valbenia.android.webinar.model

/**
 * The outer class has no members; it only groups this call's Request and Response types.
 */
class WebinarGetAccountDetails {
    data class Response(
        val consumerSecret: String,
        val AcctId: String,
        val UserName: String,
        val UserPassword: String,
        val consumerKey: String,
        val AccountType: String,
    )

    data class Request(
        val AccountType: String,

        )
}
