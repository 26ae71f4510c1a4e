package com.valbenia.android.RNR.model

class BindDistrict {
    /**
     * All three fields are non-null and have no defaults, so every district must supply each one.
     */
    data class Response(
            var DistId: Int,
            var District: String,
            var StateId: Int
    )
}
