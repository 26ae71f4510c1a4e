package com.valbenia.android.RNR

import java.io.Serializable

/**
 * Serializable so an instance can travel in an Intent or Bundle extra.
 */
class ImageModel : Serializable {
    var id: Long = 0
    var imageName: String? = null
    var imagePath:Int =0

}
