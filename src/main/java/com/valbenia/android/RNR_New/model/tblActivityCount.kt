/*
 * Holds one activity's id, name, AttenedId and count as Gson reads them from JSON; a field stays
 * null when its key is absent.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

data class tblActivityCount (
		 @SerializedName("ActivityId") var ActivityId: Int? = null,
		 @SerializedName("ActivityName") var ActivityName: String? = null,
		 @SerializedName("AttenedId") var AttenedId: Int? = null,
		 @SerializedName("ActivityCount") var ActivityCount: Int? = null
)
