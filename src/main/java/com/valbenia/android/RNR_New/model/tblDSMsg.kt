package com.valbenia.android.RNR_New.model

/**
 * The property name MessageforDS is the JSON key; keep its exact casing.
 */
data class tblDSMsg(
    var MessageforDS:String
)
