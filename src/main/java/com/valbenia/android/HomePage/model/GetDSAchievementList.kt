/*
 * Nests a customer-ID request and a response whose lowercase properties bind to capitalised JSON
 * keys.
 */
package com.valbenia.android.HomePage.model

import com.google.gson.annotations.SerializedName

class GetDSAchievementList {
    data class Request(var CustId:String)
    /**
     * For Gson, unannotated SrNo and MthInAchieve use their own names as keys.
     */
    data class Response(var SrNo:Int,
                        @SerializedName("TypeOFAch") var typeOFAch:String,
                        val MthInAchieve:Int,
                        @SerializedName("Flag") val flag:Int,
                        @SerializedName("MthName") val mthName:String)
}
