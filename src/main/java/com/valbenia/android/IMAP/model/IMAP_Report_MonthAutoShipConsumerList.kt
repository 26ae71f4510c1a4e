/*
 * Gson request and response shapes for a per-month report of auto-ship consumers: a Request names
 * the customer, quarter and month to query, and each Response is one consumer row.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class IMAP_Report_MonthAutoShipConsumerList {

    /**
     * Gson reads and writes the keys given in SerializedName, so renaming a property leaves the
     * JSON names unchanged.
     */
    data class Request(
            @SerializedName("ENCustId")                 var ENCustId: String? = null,
            @SerializedName("QtrId")                    var QtrId: String? = null,
            @SerializedName("MonthId")                  var MonthId: Int? = null
    )

    /**
     * Every field defaults to null, so a key missing from the JSON stays null, and all parameters
     * having defaults allows a no-argument constructor.
     */
    data class Response(
            @SerializedName("SrNo")                     var srNo: Int? = null,
            @SerializedName("QtrId")                    var QtrId: Int? = null,
            @SerializedName("MonthId")                  var MonthId: Int? = null,
            @SerializedName("AutoShipConsumerNo")       var autoShipConsumerNo: String? = null,
            @SerializedName("ConsumerName")             var consumerName: String? = null,
            @SerializedName("AutoShipStarted")          var autoShipStarted: String? = null,
            @SerializedName("AutoShipStatus")           var autoShipStatus: String? = null,
            @SerializedName("AutoShipRemainingOrders")  var autoShipRemainingOrders: Int? = null

    )
}
