/*
 * Holds the request sent to log a visited app menu, and the return code and message that come back
 * for it.
 */
package com.valbenia.android.MainRepositoiry

class InsertMobileAppVisitedLogModel {
    data class Request(
        val AppMenuName: String,
        val CustID: String,
        val DeviceType: String,
        val Flag: Int
    )

    data class  Response(
        val ReturnValue: Int,
        val ReturnMessage: String
    )
}
