/*
 * Gson fills this data class from one JSON row, and any absent key leaves its field null.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

/**
 * refNo, name and turnover differ in case from their JSON keys, so the annotations carry the
 * mapping.
 */
data class Table1 (
    @SerializedName("SrNo")
    var SrNo: Int? = null,
    @SerializedName("CustID")
    var CustID: Int? = null,
    @SerializedName("RefNo")
    var refNo: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Turnover")
    var turnover: Int? = null,
    @SerializedName("PDSName")
    var PDSName: String? = null,
    @SerializedName("TLName")
    var TLName: String? = null
)
