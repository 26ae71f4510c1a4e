/*
 * Gson request and response shapes for a quarter's monthly consumer counts: the Request names only
 * the customer and quarter, with no month, and each Response carries one month's new-consumer and
 * auto-ship counts.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class IMAP_Report_MonthNewConsCountAndAutoShipCount {

    /**
     * QtrId is sent as a String here, while the Response reads QtrId back as an Int.
     */
    data class Request(
            @SerializedName("ENCustId")                 var ENCustId: String? = null,
            @SerializedName("QtrId")                    var QtrId: String? = null
    )

    /**
     * Each count is a nullable Int defaulting to null, so a missing key reads as null rather than
     * zero and needs a null check before any arithmetic.
     */
    data class Response(
            @SerializedName("QtrId")                    var qtrId: Int? = null,
            @SerializedName("MonthId")                  var monthId: Int? = null,
            @SerializedName("NameOfMonth")              var NameOfMonth: String? = null,
            @SerializedName("RTCustCount")              var RTCustCount: Int? = null,
            @SerializedName("NewCounsumerCount")        var NewCounsumerCount: Int? = null,
            @SerializedName("ReceiptCounsumerCount")    var ReceiptCounsumerCount: Int? = null,
            @SerializedName("AutoShipConsumerCount")    var AutoShipConsumerCount: Int? = null,
            @SerializedName("ActiveAutoShipCount")      var ActiveAutoShipCount: Int? = null,
            @SerializedName("InActiveAutoShipCount")    var InActiveAutoShipCount: Int? = null

    )
}
