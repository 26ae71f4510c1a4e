/*
 * Models a photo-upload reply with a return code, its message and an image path, each read by Gson
 * from its capitalized JSON key.
 */
package com.valbenia.android.RNR_New.model

import com.google.gson.annotations.SerializedName

class UploadRNRPhotoMobile {

    data class Response(
        @SerializedName("Ret_Value")
        var ret_Value: Int,
        @SerializedName("Return_Message")
        var return_Message: String,
        @SerializedName("Image_Path")
        var image_Path: String
    )

}
