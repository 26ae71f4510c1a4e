/*
 * Sends two webinar-nomination requests, one checking a reference number and one inserting webinar
 * sources, through an ApiService built from RetrofitBuilder's webinar client. Each method builds
 * the service, enqueues the call so the network work runs off the calling thread, and returns its
 * LiveData straight away. The caller gets the reply list only by observing that returned object.
 * The methods share only the apiService field, and each overwrites it before use, so the code
 * imposes no order between them.
 */
package com.valbenia.android.webinar.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.webinar.model.InsertWebinarSources
import com.valbenia.android.webinar.model.ValidateReferenceNo
import com.valbenia.android.webinar.network.ApiService
import com.valbenia.android.webinar.network.RetrofitBuilder
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls behind the nominate-invitees screen. Like WebinarActivityRepository, each method returns a
 * fresh LiveData at once and sets it when a 2xx reply arrives; failures are only logged.
 */
class NominateInviteeRepository() {

    /**
     * Reassigned by every method before use; nothing reads it between calls.
     */
    private var apiService: ApiService? = null

    fun validateRefNo(request: ValidateReferenceNo.Request): MutableLiveData<ArrayList<ValidateReferenceNo.Response>> {
        val data = MutableLiveData<ArrayList<ValidateReferenceNo.Response>>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val validateCall: Call<ArrayList<ValidateReferenceNo.Response>>? =
            apiService?.validateRefNo(request)

        validateCall?.enqueue(object : Callback<ArrayList<ValidateReferenceNo.Response>> {
            override fun onResponse(
                call: Call<ArrayList<ValidateReferenceNo.Response>>,
                response: Response<ArrayList<ValidateReferenceNo.Response>>
            ) {
                // A non-2xx reply leaves the LiveData unset and is not logged, so observers never
                // fire. A 2xx reply with no body sets the value to null.
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            // Network and conversion errors end here. Only the message is logged, under tag LLLLL,
            // and the LiveData stays without a value.
            override fun onFailure(call: Call<ArrayList<ValidateReferenceNo.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }

    fun insertWebinarSrc(request: InsertWebinarSources.Request): MutableLiveData<ArrayList<InsertWebinarSources.Response>> {
        val data = MutableLiveData<ArrayList<InsertWebinarSources.Response>>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val insertCall: Call<ArrayList<InsertWebinarSources.Response>>? =
            apiService?.insertWebinarSrc(request)

        insertCall?.enqueue(object : Callback<ArrayList<InsertWebinarSources.Response>> {
            override fun onResponse(
                call: Call<ArrayList<InsertWebinarSources.Response>>,
                response: Response<ArrayList<InsertWebinarSources.Response>>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            override fun onFailure(call: Call<ArrayList<InsertWebinarSources.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }
}
