/*
 * Fetches advertisement details over Retrofit and exposes them as LiveData. Each getAdvertiseData
 * call makes a fresh MutableLiveData, queues an asynchronous request through the APIInterface
 * proxy built at construction, and returns before any reply arrives. The callback later sets
 * either the response list or null. The last non-null body is kept in articleArrayList, which all
 * calls share.
 */
package com.valbenia.android.Advertise.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.Advertise.model.AdvertiseDetailsModel
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdsRepository {
    /**
     * Starts as an empty list and is replaced by each non-null response body.
     */
    private var articleArrayList: List<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>
    private val apiRequest: APIInterface

    init {
        articleArrayList = ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>()
        // The !! makes construction throw a NullPointerException if APIService.retrofitInstance is
        // null.
        apiRequest = APIService.retrofitInstance!!.create(APIInterface::class.java)
    }

    fun getAdvertiseData(to_req: AdvertiseDetailsModel.GetAdvertiseRequest): LiveData<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>?> {
        val data: MutableLiveData<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>?> =
            MutableLiveData<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>?>()
        apiRequest.getAdsDetails(to_req)
            .enqueue(object : Callback<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>> {
                override fun onResponse(
                    call: Call<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>>,
                    response: Response<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>>
                ) {
                    // A response without a body, such as a non-2xx status, sets the LiveData
                    // to null, so observers still get a callback.
                    if (response.body() != null) {
                        articleArrayList = response.body()!!
                        // setValue needs the main thread, which Retrofit on Android uses for
                        // callbacks by default.
                        data.setValue(articleArrayList as ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>)
                    } else {
                        data.setValue(null)
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>>,
                    t: Throwable
                ) {
                    // Null reaches observers on a transport failure or a response without a body,
                    // never on a successful response.
                    data.setValue(null)
                }
            })
        // Holds no value until the callback runs, so observers get nothing before then.
        return data
    }

    companion object {
        private const val TAG = "AdsRepository"
    }
}
