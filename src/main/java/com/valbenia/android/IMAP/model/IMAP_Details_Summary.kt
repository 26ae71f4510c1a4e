/*
 * Gson-mapped shapes for one call: a request with optional customer, quarter and flag, and a
 * response made of two row lists.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class IMAP_Details_Summary {
  data class Request(
      @SerializedName("CustId")
      var CustId: String?=null,
      @SerializedName("QtrId")
      var QtrId: String?=null,
      @SerializedName("Flag")
      var Flag: Int?=null
  )

  /**
   * Both lists default to empty when their JSON key is absent.
   */
  data class Response(
      @SerializedName("Table")
      var table: ArrayList<Table> = ArrayList(),
      @SerializedName("Table1")
      var table1: ArrayList<Table1> = ArrayList()
  )
}
