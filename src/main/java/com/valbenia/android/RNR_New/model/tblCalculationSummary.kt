package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

/**
 * Iseligible and both percentages are strings, not numbers; any absent key stays null, so check
 * before arithmetic.
 */
data class tblCalculationSummary (
		 @SerializedName("Iseligible") var Iseligible: String? = null,
		 @SerializedName("ActivityCount") var ActivityCount: Int? = null,
		 @SerializedName("RetailProfit") var RetailProfit: Int? = null,
		 @SerializedName("AppPercentage") var AppPercentage: String? = null,
		 @SerializedName("PPercentage") var PPercentage: String? = null,
		 @SerializedName("AppDownload") var AppDownload: Int? = null,
		 @SerializedName("TotalReceiptAmt") var TotalReceiptAmt: Int? = null
)
