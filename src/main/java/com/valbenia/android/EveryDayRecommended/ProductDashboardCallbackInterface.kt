/*
 * Declares one callback that takes an Int product id; RecommendDashboardFragment implements it
 * with an empty body.
 */
package com.valbenia.android.EveryDayRecommended

interface ProductDashboardCallbackInterface {
    fun passDataCallbackCycleId(product_id: Int)
}
