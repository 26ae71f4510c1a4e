/*
 * Wraps four webinar API calls in LiveData. Each method builds a fresh ApiService from
 * RetrofitBuilder.getWebinarNetsurfApi, enqueues the request, and returns an empty MutableLiveData
 * at once, which the Retrofit callback fills later. On Android, Retrofit delivers callbacks on the
 * main thread, which is why setting data.value directly works there. A 2xx reply publishes the
 * parsed list, a non-2xx reply publishes nothing, and a transport or parsing failure publishes
 * null. Each call gets its own LiveData, so observers of one request never see another request's
 * result.
 */
package com.valbenia.android.webinar.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.webinar.model.StartSalesMeeting
import com.valbenia.android.webinar.model.WebinarCancelEntry
import com.valbenia.android.webinar.model.WebinarGetListForSalesManagers
import com.valbenia.android.webinar.model.WebinarGetSourceList
import com.valbenia.android.webinar.network.ApiService
import com.valbenia.android.webinar.network.RetrofitBuilder
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The only state is apiService, and every method overwrites it right before use, so the methods
 * don't depend on the order they are called in.
 */
class WebinarActivityRepository()
{
    private var apiService: ApiService? = null

    /**
     * Returns before the request completes, so anything attached to the result sees a value only
     * after onResponse or onFailure runs.
     */
    fun getWebinarScheduledList(request: WebinarGetListForSalesManagers.Request): MutableLiveData<ArrayList<WebinarGetListForSalesManagers.Response>> {
        val data = MutableLiveData<ArrayList<WebinarGetListForSalesManagers.Response>>()

        Log.i("JJJJJ","GG 1="+request.AcctId+"crea="+request.CreatorId)
        apiService =   RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        // The ?. operators only satisfy the nullable field type; apiService was assigned just
        // above, so a Call is built and enqueued here.
        val weScLi: Call<ArrayList<WebinarGetListForSalesManagers.Response>>? =
            apiService?.getWebinarScheduledList(request)

        weScLi?.enqueue(object : Callback<ArrayList<WebinarGetListForSalesManagers.Response>> {
            override fun onResponse(
                call: Call<ArrayList<WebinarGetListForSalesManagers.Response>>,
                response: Response<ArrayList<WebinarGetListForSalesManagers.Response>>
            ) {
               Log.i("JJJJJ","GG 00 ="+response.body())
                // isSuccessful means a 2xx status. body() can still be null (for example on a
                // 204), in which case the LiveData is set to null. For any other status nothing is
                // set and observers are not called.
                if (response.isSuccessful) {
                    Log.i("JJJJJ","GG="+response.body())
                    data.value = response.body()
                }

            }

            override fun onFailure(
                call: retrofit2.Call<ArrayList<WebinarGetListForSalesManagers.Response>>,
                t: Throwable) {
                // Network and parsing failures are logged and set data to null, so observers
                // are called instead of waiting on a request that has ended.
                Log.i("LLLLL","error="+t.message)
                data.value = null
            }

        })

        // This is the same instance the callback writes to, so observing it after the method
        // returns still receives the later value.
        return data
    }

    /**
     * This follows the same pattern as getWebinarScheduledList: a per-call service, a value
     * only on 2xx, and null on a failure.
     */
    fun cancelWebinarEntry(request: WebinarCancelEntry.Request): MutableLiveData<ArrayList<WebinarCancelEntry.Response>> {
        val data = MutableLiveData<ArrayList<WebinarCancelEntry.Response>>()


        // A new Retrofit and OkHttpClient are built for each cancel request; no service instance
        // carries over from an earlier call.
        apiService =   RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val weScLi: Call<ArrayList<WebinarCancelEntry.Response>>? =
            apiService?.cancelWebinarEntry(request)

        weScLi?.enqueue(object : Callback<ArrayList<WebinarCancelEntry.Response>> {
            override fun onResponse(
                call: Call<ArrayList<WebinarCancelEntry.Response>>,
                response: Response<ArrayList<WebinarCancelEntry.Response>>
            ) {
                Log.i("JJJJJ","GG 00 ="+response.body())
                if (response.isSuccessful) {
                    Log.i("JJJJJ","GG="+response.body())
                    data.value = response.body()
                }

            }

            override fun onFailure(
                call: retrofit2.Call<ArrayList<WebinarCancelEntry.Response>>, t: Throwable
            ) {
                Log.i("LLLLL","error="+t.message)
                data.value = null
            }

        })

        return data
    }

    /**
     * This has the same flow; a non-2xx reply leaves the returned LiveData unset, a failure sets
     * it to null.
     */
    fun getWebinarSourceList(request: WebinarGetSourceList.Request): MutableLiveData<ArrayList<WebinarGetSourceList.Response>> {
        val data = MutableLiveData<ArrayList<WebinarGetSourceList.Response>>()


        apiService =   RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val weSrcLi: Call<ArrayList<WebinarGetSourceList.Response>>? =
            apiService?.getWebinarSourceList(request)

        weSrcLi?.enqueue(object : Callback<ArrayList<WebinarGetSourceList.Response>> {
            override fun onResponse(
                call: Call<ArrayList<WebinarGetSourceList.Response>>,
                response: Response<ArrayList<WebinarGetSourceList.Response>>
            ) {
                Log.i("JJJJJ","GG 00 ="+response.body())
                if (response.isSuccessful) {
                    Log.i("JJJJJ","GG="+response.body())
                    // A 2xx reply holding an empty JSON array publishes an empty list, which
                    // observers can tell apart from the null published on failure.
                    data.value = response.body()
                }

            }

            override fun onFailure(
                call: retrofit2.Call<ArrayList<WebinarGetSourceList.Response>>,
                t: Throwable) {
                Log.i("LLLLL","error="+t.message)
                data.value = null
            }

        })

        return data
    }


    /**
     * Follows the same flow for StartSalesMeeting: null in the returned LiveData means the request
     * failed, and a LiveData that never changes means the server answered with a non-2xx status.
     */
    fun startmeeting(request:StartSalesMeeting.Request): MutableLiveData<ArrayList<StartSalesMeeting.Response>> {
        val data = MutableLiveData<ArrayList<StartSalesMeeting.Response>>()


        apiService =   RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val meetingDeatilLi: Call<ArrayList<StartSalesMeeting.Response>>? =
            apiService?.startmeeting(request)

        meetingDeatilLi?.enqueue(object : Callback<ArrayList<StartSalesMeeting.Response>> {
            override fun onResponse(
                call: Call<ArrayList<StartSalesMeeting.Response>>,
                response: Response<ArrayList<StartSalesMeeting.Response>>
            ) {
                Log.i("JJJJJ","GG 00 ="+response.body())
                if (response.isSuccessful) {
                    Log.i("JJJJJ","GG="+response.body())
                    data.value = response.body()
                }

            }

            override fun onFailure(
                call: retrofit2.Call<ArrayList<StartSalesMeeting.Response>>,
                t: Throwable) {
                Log.i("LLLLL","error="+t.message)
                data.value = null
            }

        })

        return data
    }

}
