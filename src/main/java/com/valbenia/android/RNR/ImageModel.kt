package com.valbenia.android.RNR

import java.io.Serializable

/**
 * Serializable so an instance can travel in an Intent or Bundle extra.
 */
class ImageModel : Serializable {
    @JvmField
    var id: Long = 0
    @JvmField
    var imageName: String? = null
    @JvmField
    var imagePath:Int =0

    // Bean-style accessors for the screens that call them; the fields above are @JvmField so
    // these do not clash with generated ones.
    fun setId(id: Long) {
        this.id = id
    }

    fun setImageName(imageName: String?) {
        this.imageName = imageName
    }

    fun getImageName(): String? {
        return imageName
    }

    fun setImagePath(imagePath: Int) {
        this.imagePath = imagePath
    }

    fun getImagePath(): Int {
        return imagePath
    }

}
