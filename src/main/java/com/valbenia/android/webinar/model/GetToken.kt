/*
 * Nests the request and response bodies of a token exchange call in one class, so callers name
 * them GetToken.Request and GetToken.Response.
 */
package com.valbenia.android.webinar.model

class GetToken {

    data class Request(
            val redirect_uri: String,
            val grant_type: String,
            val code: String
    )

    data class Response(
            val access_token: String,
            val token_type: Int,
            val refresh_token: Int,
            val expires_in: Int,
            val account_key: Int,
            val account_type: Int,
            val email: Int,
            val firstName: Int,
            val lastName: Int,
            val organizer_key: Int,
            val version: Int
    )
}
