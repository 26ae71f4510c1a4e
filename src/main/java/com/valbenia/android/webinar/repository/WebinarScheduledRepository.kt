/*
 * Fetches the time slots for a request, fetches the webinar details for a slot, and sends a slot
 * update, each through an ApiService made from RetrofitBuilder's webinar client. Every method
 * creates its own MutableLiveData, enqueues the call and returns at once. The reply arrives later
 * in the callback and becomes that LiveData's value. Callers must observe the returned object,
 * because a new one is made per call and this class keeps no reference to earlier ones.
 */
package com.valbenia.android.webinar.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.webinar.model.GetWebinarDetailsByTimesloteId
import com.valbenia.android.webinar.model.GetWebinarTimeSlots
import com.valbenia.android.webinar.model.WebinarUpdateTimeSlot
import com.valbenia.android.webinar.network.ApiService
import com.valbenia.android.webinar.network.RetrofitBuilder
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls behind the schedule screen: the slots of a date, the webinar booked in a slot, and moving a
 * webinar to another slot. Each method returns a fresh LiveData that is set when a 2xx reply
 * arrives; failures are only logged.
 */
class WebinarScheduledRepository() {

    /**
     * Overwritten by each method, so it refers only to the service built by the most recent call.
     */
    private var apiService: ApiService? = null

    fun getWebinarGetTimeSlot(request: GetWebinarTimeSlots.Request): MutableLiveData<ArrayList<GetWebinarTimeSlots.Response>> {
        val data = MutableLiveData<ArrayList<GetWebinarTimeSlots.Response>>()

        // A new service proxy is created on every call rather than reused.
        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        // Cannot be null right after the assignment above. The safe-call chain follows only from
        // the nullable field type.
        val slotCall: Call<ArrayList<GetWebinarTimeSlots.Response>>? = apiService?.getTimeSlot(request)

        slotCall?.enqueue(object : Callback<ArrayList<GetWebinarTimeSlots.Response>> {
            override fun onResponse(
                call: Call<ArrayList<GetWebinarTimeSlots.Response>>,
                response: Response<ArrayList<GetWebinarTimeSlots.Response>>
            ) {
                // response.body() is null for a 2xx reply without content, so observers must
                // handle a null list as well as an empty one.
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            override fun onFailure(call: Call<ArrayList<GetWebinarTimeSlots.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }

    /**
     * Follows the same flow as getWebinarGetTimeSlot, sending the request object as given.
     */
    fun getWebinarDetailsbyslot(request: GetWebinarDetailsByTimesloteId.Request): MutableLiveData<ArrayList<GetWebinarDetailsByTimesloteId.Response>> {
        val data = MutableLiveData<ArrayList<GetWebinarDetailsByTimesloteId.Response>>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val detailsCall: Call<ArrayList<GetWebinarDetailsByTimesloteId.Response>>? =
            apiService?.getWebinarDetailsbyslot(request)

        detailsCall?.enqueue(object : Callback<ArrayList<GetWebinarDetailsByTimesloteId.Response>> {
            override fun onResponse(
                call: Call<ArrayList<GetWebinarDetailsByTimesloteId.Response>>,
                response: Response<ArrayList<GetWebinarDetailsByTimesloteId.Response>>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            override fun onFailure(call: Call<ArrayList<GetWebinarDetailsByTimesloteId.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }

    /**
     * The update's outcome is known only through the returned LiveData. A non-2xx status or a
     * failure leaves it unset, so a caller cannot tell a rejected update from one still in flight.
     */
    fun updateWebinarEntry(request: WebinarUpdateTimeSlot.Request): MutableLiveData<ArrayList<WebinarUpdateTimeSlot.Response>> {
        val data = MutableLiveData<ArrayList<WebinarUpdateTimeSlot.Response>>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val updateCall: Call<ArrayList<WebinarUpdateTimeSlot.Response>>? =
            apiService?.updateWebinarEntry(request)

        updateCall?.enqueue(object : Callback<ArrayList<WebinarUpdateTimeSlot.Response>> {
            override fun onResponse(
                call: Call<ArrayList<WebinarUpdateTimeSlot.Response>>,
                response: Response<ArrayList<WebinarUpdateTimeSlot.Response>>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            // Logs the throwable's message under tag LLLLL; the exception itself is dropped.
            override fun onFailure(call: Call<ArrayList<WebinarUpdateTimeSlot.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }
}
