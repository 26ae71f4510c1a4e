/*
 * Gson matches each JSON key to the exact property name, since no field is annotated.
 */
package com.valbenia.android.RNR_New.model

data class tblGetAppRegList(
    var Name: String,
    var ContactNo: String,
    var OnlineBuyerID: Int,
    var RefNo: String,
    var TokenID: Int
)
