/*
 * Id, name and reference number, each defaulted so no arguments are needed.
 */
package com.valbenia.android.RNR.model

data class AddRefNoModel (var id: Int = 0, var name: String="", var refno: String="")
