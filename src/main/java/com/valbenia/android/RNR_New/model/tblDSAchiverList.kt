package com.valbenia.android.RNR_New.model

/**
 * Under Gson, a missing key still leaves these non-null fields null.
 */
data class tblDSAchiverList(
    var SrNo: Int,
    var CustId: Int,
    var CustNo: String,
    var Name: String,
    var City: String,
    var EligibleFor4: String,
    var ImagePath: String
)
