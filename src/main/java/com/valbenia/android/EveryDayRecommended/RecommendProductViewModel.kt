/*
 * Passes the repository's three fetches through to the UI layer, so a single repository instance
 * lives as long as this ViewModel. Each getter starts a new request on every call and returns a
 * new LiveData.
 */
package com.valbenia.android.EveryDayRecommended

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class RecommendProductViewModel : ViewModel() {

    private val recommendProductRepository = RecommendProductRepository()

    /**
     * Each field keeps only the latest LiveData, so a caller that calls a getter again must
     * observe the new return value, because the earlier one gets no further updates.
     */
    private lateinit var recommend_dashboarddata: LiveData<ArrayList<RecommendDashboard.Response>>
    private lateinit var recommend_product: LiveData<ArrayList<RecommendedProduct.Response>>
    private lateinit var recommend_product_list : LiveData<ArrayList<RecommendProductList.ProductListResponse>>


    fun getDashboardDetailsLiveData():LiveData<ArrayList<RecommendDashboard.Response>>{

        recommend_dashboarddata = recommendProductRepository.getDashboardDetails()
        return recommend_dashboarddata
    }

    fun getRecommendProductDetails(to_req: RecommendedProduct.Request):LiveData<ArrayList<RecommendedProduct.Response>>{

        recommend_product = recommendProductRepository.getRecommendProductDetails(to_req)
        return recommend_product
    }


    fun getRecommendProductListDetails(to_req: RecommendProductList.ProductListRequest):LiveData<ArrayList<RecommendProductList.ProductListResponse>>{

        recommend_product_list = recommendProductRepository.getRecommendProductListDetails(to_req)
        return recommend_product_list
    }

}
