/*
 * One Gson-mapped point for a monthly graph.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

data class MonthlyToGraph(
    @SerializedName("MonthId")
    var MonthId : Int?=null,

    @SerializedName("NameOfMonth")
    var nameOfMonth : String?=null,

    @SerializedName("MonthTO")
    var monthTO : Double?=null
)
