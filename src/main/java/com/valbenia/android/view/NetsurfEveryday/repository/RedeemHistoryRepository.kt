/*
 * Fetches redeem history through Retrofit and hands the list back as LiveData.
 * getVoucherHistoryApi returns a fresh MutableLiveData at once and fills it later from the
 * callback, also keeping the last list in a field.
 */
package com.valbenia.android.view.NetsurfEveryday.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.RedeemHistoryRequest
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.RedeemHistoryResponse
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemHistoryRepository {

    /**
     * Replaced by each response with a non-null body; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var redeemHistoryRepository: ArrayList<RedeemHistoryResponse?>
    /**
     * Built with the repository; the !! throws if the shared Retrofit instance is still null.
     */
    private  val apiRequest: APIInterface = APIService.retrofitInstance!!.create(APIInterface::class.java)

    fun getVoucherHistoryApi(to_req: RedeemHistoryRequest): LiveData<ArrayList<RedeemHistoryResponse?>?> {
        val Products = MutableLiveData<ArrayList<RedeemHistoryResponse?>?>()

        (apiRequest.getRedeemHistory(to_req) as Call<ArrayList<RedeemHistoryResponse?>?>).enqueue(object :
            Callback<ArrayList<RedeemHistoryResponse?>?> {
            override fun onFailure(
                call: Call<java.util.ArrayList<RedeemHistoryResponse?>?>,
                t: Throwable
            ) {
                // A null value is how observers learn the request failed.
                Products.value = null
            }

            override fun onResponse(
                call: Call<ArrayList<RedeemHistoryResponse?>?>,
                response: Response<ArrayList<RedeemHistoryResponse?>?>
            ) {
                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                // A null body leaves the LiveData unset, so observers get no update at all.
                if (response.body() != null) {

                    redeemHistoryRepository   = response.body()!!
                    Products.value = redeemHistoryRepository
                    // getOrNull keeps an empty list from throwing; the log then shows "null".
                    Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + redeemHistoryRepository.getOrNull(0)?.brandName.toString() )
                }


            }
        })
        return Products
    }
}
