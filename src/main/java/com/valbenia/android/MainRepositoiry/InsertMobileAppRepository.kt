/*
 * Sends a visited-log request through the Retrofit API interface and exposes the returned list as
 * LiveData. The caller gets an empty MutableLiveData at once. The enqueued callback later sets it
 * to the response body, or to null when the request fails or the body is missing. Each call
 * creates a new LiveData, while the last non-null body is also kept in a field shared across
 * calls.
 */
package com.valbenia.android.MainRepositoiry

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsertMobileAppRepository {
    /**
     * The !! throws a NullPointerException when the repository is constructed if the shared
     * Retrofit instance is null.
     */
    private val apiRequest = APIService.retrofitInstance!!.create(APIInterface::class.java)
    private lateinit var account_details_res_obj: ArrayList<InsertMobileAppVisitedLogModel.Response>

    fun getInsertMobileAppVisitedLogModeldata(to_req: InsertMobileAppVisitedLogModel.Request): LiveData<ArrayList<InsertMobileAppVisitedLogModel.Response>> {
        val data = MutableLiveData<ArrayList<InsertMobileAppVisitedLogModel.Response>>()
        // The safe call skips enqueueing when the interface returns no Call, so the returned
        // LiveData never gets a value.
        apiRequest.insertMobileAppVisitedLog(to_req)?.enqueue(object :
            Callback<ArrayList<InsertMobileAppVisitedLogModel.Response>> {
            override fun onFailure(
                call: Call<ArrayList<InsertMobileAppVisitedLogModel.Response>>,
                t: Throwable
            ) {
                // The throwable is dropped, so observers see only null and get no failure details.
                data.value = null
            }

            override fun onResponse(
                call: Call<ArrayList<InsertMobileAppVisitedLogModel.Response>>,
                response: Response<ArrayList<InsertMobileAppVisitedLogModel.Response>>
            ) {
                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                // A missing body posts null, as a failure does.
                if (response.body() != null) {
                    account_details_res_obj = response.body()!!
                    // The value is set directly; Retrofit's Android callback executor runs this
                    // callback on the main thread.
                    data.value = account_details_res_obj
                } else {
                    data.value = null
                }
            }
        })
        // This returns before the request completes, so observers get nothing until one of the
        // callbacks fires.
        return data
    }
}
