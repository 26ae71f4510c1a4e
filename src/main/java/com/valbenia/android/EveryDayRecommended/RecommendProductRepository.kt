/*
 * Fetches three recommendation lists over Retrofit and hands each back as LiveData that fills in
 * later. Each method makes a fresh MutableLiveData, enqueues the call and returns at once. The
 * callback then sets the body as the value, or sets null on a network failure. The last body of
 * each kind is also kept in a lateinit field shared by all calls on this instance.
 */
package com.valbenia.android.EveryDayRecommended

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import retrofit2.Callback
import retrofit2.Response

class RecommendProductRepository {

    /**
     * Public and lateinit, so reading it before the first dashboard body arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reco_dash_res_obj: ArrayList<RecommendDashboard.Response>
    private lateinit var account_details_res_obj: ArrayList<RecommendedProduct.Response>
    private lateinit var product_list_res_obj: ArrayList<RecommendProductList.ProductListResponse>
    /**
     * Both proxies come from the same shared Retrofit instance; the !! throws while this
     * repository is being constructed if that instance is null.
     */
    private val apiRequest : APIInterface =
        APIService.retrofitInstance!!.create(APIInterface::class.java)

    private val apiRequestProduct : APIInterface =
        APIService.retrofitInstance!!.create(APIInterface::class.java)

    fun getDashboardDetails(): LiveData<ArrayList<RecommendDashboard.Response>> {

        val account_data = MutableLiveData<ArrayList<RecommendDashboard.Response>>()
        // The call is nullable here; if it is null, nothing is enqueued and the returned LiveData
        // never gets a value.
        val call = apiRequest.getRecommendDashboard()
        // On Android, Retrofit delivers callbacks on the main thread, which is why value is set
        // directly instead of through postValue.
        call?.enqueue(object : Callback<ArrayList<RecommendDashboard.Response>> {
            override fun onResponse(call: retrofit2.Call<ArrayList<RecommendDashboard.Response>>, response: Response<ArrayList<RecommendDashboard.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: " + response)
                // An unsuccessful HTTP response has a null body, so it leaves the LiveData unset,
                // while onFailure sets it to null.
                if (response.body() != null) {
                    reco_dash_res_obj = response.body()!!
                    account_data.value = reco_dash_res_obj
                }
            }

            override fun onFailure(call: retrofit2.Call<ArrayList<RecommendDashboard.Response>>, t: Throwable) {

                // Observers receive null here and must treat a null list as the failure signal.
                account_data.value = null


            }

        })
        // Returned before the request finishes, so it holds no value until a callback runs.
        return account_data

    }

    fun getRecommendProductDetails(to_req: RecommendedProduct.Request): LiveData<ArrayList<RecommendedProduct.Response>> {

        val account_data = MutableLiveData<ArrayList<RecommendedProduct.Response>>()
        val call = apiRequest.getRecommendProduct(to_req)
        call?.enqueue(object : Callback<ArrayList<RecommendedProduct.Response>> {
            override fun onResponse(call: retrofit2.Call<ArrayList<RecommendedProduct.Response>>, response: Response<ArrayList<RecommendedProduct.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: " + response)
                if (response.body() != null) {
                    account_details_res_obj = response.body()!!
                    account_data.value = account_details_res_obj
                }
            }

            override fun onFailure(call: retrofit2.Call<ArrayList<RecommendedProduct.Response>>, t: Throwable) {

                account_data.value = null


            }

        })
        return account_data

    }

    fun getRecommendProductListDetails(to_req: RecommendProductList.ProductListRequest): LiveData<ArrayList<RecommendProductList.ProductListResponse>> {

        val recommend_product_data = MutableLiveData<ArrayList<RecommendProductList.ProductListResponse>>()
        // Uses the second proxy, which targets the same Retrofit instance as apiRequest.
        val call = apiRequestProduct.getRecommendProductList(to_req)
        call?.enqueue(object : Callback<ArrayList<RecommendProductList.ProductListResponse>> {
            override fun onResponse(call: retrofit2.Call<ArrayList<RecommendProductList.ProductListResponse>>, response: Response<ArrayList<RecommendProductList.ProductListResponse>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: " + response)
                if (response.body() != null) {
                    product_list_res_obj = response.body()!!
                    recommend_product_data.value = product_list_res_obj
                }
            }

            override fun onFailure(call: retrofit2.Call<ArrayList<RecommendProductList.ProductListResponse>>, t: Throwable) {

                recommend_product_data.value = null


            }

        })
        return recommend_product_data

    }




}
