/*
 * Data class holding one title string, empty by default.
 */
package com.valbenia.android.NetsurfEveryday.model

data class MLVSpinnerItem (
    val title: String = ""
)
