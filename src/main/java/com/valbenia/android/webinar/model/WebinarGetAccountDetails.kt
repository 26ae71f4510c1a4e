/*
 * Gson request and response shapes for fetching account details, where the Request sends
 * AccountType using its own property name as the JSON key.
 */
package com.valbenia.android.webinar.model

import com.google.gson.annotations.SerializedName

class WebinarGetAccountDetails {
    data class Response(
        val consumerSecret: String,
        @SerializedName("AcctId") val acctId: String,
        @SerializedName("UserName") val userName: String,
        @SerializedName("UserPassword") val userPassword: String,
        val consumerKey: String,
        @SerializedName("AccountType") val accountType: String,
    )

    data class Request(
        val AccountType: String,

        )
}
