/*
 * Groups a request, keyed by customer number and ID, with an advertise-details response; all
 * fields are read-only vals.
 */
package com.valbenia.android.Advertise.model

object AdvertiseDetailsModel {

    data class GetAdvertiseRequest(
        val CustNo:String,
        val CustId:String
    )

    /**
     * No field here has an annotation, so a name-based JSON mapper needs keys spelled exactly as
     * written, image_path included.
     */
    data class GetAdvertiseDetailsResponse(
        val NotifCategoryId:Int,
        val WebURL:String,
        val image_path:String,
        val Param1:String,
        val Param2:String,
        val Param3:String,
        val ButtonText : String


    )
}
