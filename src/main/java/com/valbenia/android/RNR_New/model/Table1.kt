/*
 * Row read by Gson; the annotations, not the lower-camel names, set the JSON keys, and missing
 * keys leave null.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

data class Table1(
    @SerializedName("Name")
    var name: String? =null,

    @SerializedName("MobileNumber")
    var mobileNumber :String? =null,

    @SerializedName("BuyerRefNo")
    var buyerRefNo :String? =null,

    @SerializedName("Net_Turnover")
    var net_Turnover :Double? =null

)
