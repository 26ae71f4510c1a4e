/*
 * Fetches the cycle comparison header list through Retrofit and hands it to callers as LiveData.
 * getCycleInfo returns a new LiveData at once and fills it later from the asynchronous callback,
 * so callers must observe it rather than read its value straight away.
 */
package com.valbenia.android.HomePage.HomeRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.CycleComparision.model.CurrentCycleDetails
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CycleRepository {
    private lateinit var login_res_obj: ArrayList<CurrentCycleDetails>
    private val apiRequest: APIInterface = APIService.retrofitInstance!!.create(APIInterface::class.java)
    fun getCycleInfo(): MutableLiveData<ArrayList<CurrentCycleDetails>> {
        val data = MutableLiveData<ArrayList<CurrentCycleDetails>>()

        // If getCycleCompHeader returns null, no request is sent and the returned LiveData never
        // gets a value.
        apiRequest.getCycleCompHeader()?.enqueue(object : Callback<ArrayList<CurrentCycleDetails>> {
            override fun onResponse(call: Call<ArrayList<CurrentCycleDetails>>, response: Response<ArrayList<CurrentCycleDetails>>) {
                // A null body or a failed call leaves the LiveData empty, so observers are never
                // notified.
                if (response.body() != null) {
                    try {

                        login_res_obj= response.body()!!

                        data.value = login_res_obj
                    } catch (e: Exception) {

                    }

                }
            }

            override fun onFailure(call: Call<ArrayList<CurrentCycleDetails>>, t: Throwable?) {

            }


        })


        return data
    }

    companion object {
        var cycle_header_details: LiveData<ArrayList<CurrentCycleDetails>>? = null
    }


}
