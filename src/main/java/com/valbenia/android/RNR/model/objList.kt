package com.valbenia.android.RNR.model

/**
 * One reference-number entry with contact details and its type.
 */
data class objList(
    var RefNo: String,
    var Name: String,
    var PhoneNumber: String,
    var EmailId: String,
    var RefNoType: String
)
