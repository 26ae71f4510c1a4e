/*
 * Holds summary figures that Gson fills from JSON, keeping percentages as strings and counts and
 * amounts as Int.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

/**
 * The key Iseligible fills the lowercase iseligible field; every default is null, so absent keys
 * leave fields null.
 */
data class tblCalculationSummary (
		 @SerializedName("Iseligible") var iseligible: String? = null,
		 @SerializedName("ActivityCount") var activityCount: Int? = null,
		 @SerializedName("RetailProfit") var retailProfit: Int? = null,
		 @SerializedName("AppPercentage") var appPercentage: String? = null,
		 @SerializedName("PPercentage") var pPercentage: String? = null,
		 @SerializedName("AppDownload") var appDownload: Int? = null,
		 @SerializedName("TotalReceiptAmt") var TotalReceiptAmt: Int? = null
)
