/*
 * Gson fills a district record: the DistId and District keys go to camelCase properties, while
 * StateId keeps its own name.
 */
package com.valbenia.android.RNR.model

import com.google.gson.annotations.SerializedName

class BindDistrict {
    data class Response(
            @SerializedName("DistId")
            var distId: Int,
            @SerializedName("District")
            var district: String,
            var StateId: Int
    )
}
