/*
 * Fetches webinar account details through RetrofitBuilder.getRetrofit and returns a LiveData that
 * the enqueued callback fills later. Unlike WebinarActivityRepository, it publishes only when the
 * reply is 2xx and its first entry carries an acctId. A failure is only logged, so on errors or
 * empty results observers get no callback at all.
 */
package com.valbenia.android.webinar.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.webinar.model.WebinarGetAccountDetails
import com.valbenia.android.webinar.network.ApiService
import com.valbenia.android.webinar.network.RetrofitBuilder
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebinarDashboardRepository {

    private var apiService: ApiService? = null


    fun getWebinarAccountDetails(request:WebinarGetAccountDetails.Request) : MutableLiveData<ArrayList<WebinarGetAccountDetails.Response>>{
        apiService =   RetrofitBuilder.getRetrofit().create(ApiService::class.java)
        Log.i("BBBB","RERE 1")
        val data = MutableLiveData<ArrayList<WebinarGetAccountDetails.Response>>()

        val agentRequest: Call<ArrayList<WebinarGetAccountDetails.Response>>? =
            apiService?.getWebinarAccountDetails(request)

        agentRequest?.enqueue(object : Callback<ArrayList<WebinarGetAccountDetails.Response>> {
            override fun onResponse(
                call: Call<ArrayList<WebinarGetAccountDetails.Response>>,
                response: Response<ArrayList<WebinarGetAccountDetails.Response>>
            ) {
                if(response.isSuccessful)
                {
                    Log.i("BBBB","RERE 2")
                    // Worked cases: with [] or a null body, firstOrNull() returns null; with a
                    // first entry whose acctId is null the check also sees null, and in both cases
                    // data stays unset. Only a non-null acctId on the first element publishes the
                    // whole list, and later entries are not checked.
                    if(response.body()?.firstOrNull()?.acctId!=null) {
                        data.value = response.body()
                    }
                }



            }

            override fun onFailure(
                call: retrofit2.Call<ArrayList<WebinarGetAccountDetails.Response>>,
                t: Throwable
            ) {
                Log.i("RDRD","error="+t.message)
            }

        })

            return data
    }
}
