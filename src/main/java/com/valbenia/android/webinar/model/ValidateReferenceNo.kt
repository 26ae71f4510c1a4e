/*
 * Sends a customer number and gets back the customer's name, IDs, team, club and a Ret_Value code.
 */
package com.valbenia.android.webinar.model

class ValidateReferenceNo {

    data class Request(
        val CustNo: String
    )

    data class Response(
        val ClubName: String,
        val CustName: String,
        val CustId: Int,
        val Ret_Value: Int,
        val TeamId: Int,
        val ClubId: Int,
        val TeamName: String,
        val CustNo: String
    )
}
