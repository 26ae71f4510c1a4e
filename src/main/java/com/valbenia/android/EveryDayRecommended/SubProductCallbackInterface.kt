package com.valbenia.android.EveryDayRecommended

/**
 * Implemented by RecommendSubProductFragment: RecommendSubAdapter reports the chosen sub category
 * id through it, and the fragment reloads the product list for that id.
 */
interface SubProductCallbackInterface {
    fun passDataCallbackCycleId(product_id: Int)
}
