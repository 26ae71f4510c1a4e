/*
 * Holds one achiever row from JSON; fields without SerializedName, such as CustId and City, match
 * keys spelled exactly like the property.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

data class tblDSAchiverList(
    @SerializedName("SrNo")
    var srNo: Int,
    var CustId: Int,
    @SerializedName("CustNo")
    var custNo: String,
    @SerializedName("Name")
    var name: String,
    var City: String,
    var EligibleFor4: String,
    var ImagePath: String
)
