package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keeps MobileAppStatus as the JSON key Gson matches.
 */
data class tblConsumerMsg(
    @SerializedName("MobileAppStatus")
    var mobileAppStatus:String
)
