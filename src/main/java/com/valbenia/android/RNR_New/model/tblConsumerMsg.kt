package com.valbenia.android.RNR_New.model

/**
 * No SerializedName, so renaming MobileAppStatus changes the JSON key Gson matches.
 */
data class tblConsumerMsg(
    var MobileAppStatus:String
)
