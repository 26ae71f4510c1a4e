package com.valbenia.android.RNR_New.model

class UploadRNRPhotoMobile {

    /**
     * Carries the upload outcome: a status code, its message and the image path.
     */
    data class Response(
        var Ret_Value: Int,
        var Return_Message: String,
        var Image_Path: String
    )

}
