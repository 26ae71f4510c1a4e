package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; check Net_Turnover and the others before formatting or arithmetic.
 */
data class Table1(
    @SerializedName("Name")
    var Name: String? =null,

    @SerializedName("MobileNumber")
    var MobileNumber :String? =null,

    @SerializedName("BuyerRefNo")
    var BuyerRefNo :String? =null,

    @SerializedName("Net_Turnover")
    var Net_Turnover :Double? =null

)
