/*
 * Gson-mapped wrapper combining one nullable target response with a list of retailer responses; a
 * missing list key leaves an empty list, not null.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FastrackDetailsMonthly (

    @SerializedName("IMAP_FastTrackMonthly")
    var IMAP_FastTrackMonthly: IMAP_FastTrackMonthly_Target.Response? = null,

    @SerializedName("Fastrak_Month_Data")
    var Fastrak_Month_Data: ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response> = ArrayList()
)
