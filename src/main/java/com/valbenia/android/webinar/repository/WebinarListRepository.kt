/*
 * Wraps four remote calls made through ApiService; each returns a MutableLiveData that is still
 * empty when returned and is filled later when the Retrofit callback runs. Every method first
 * builds a fresh ApiService from RetrofitBuilder and stores it in the shared apiService field, so
 * no setup call is needed before use. getMeetingUrl builds its service from a different Retrofit
 * instance than the other three. Callers must observe the returned LiveData rather than read its
 * value at once, because enqueue does not wait for the request to finish.
 */
package com.valbenia.android.webinar.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.webinar.model.GetCertificate
import com.valbenia.android.webinar.model.RegistrationForGuestWebinarFromMobile
import com.valbenia.android.webinar.model.StartMeeting
import com.valbenia.android.webinar.model.Webinar_Details
import com.valbenia.android.webinar.network.ApiService
import com.valbenia.android.webinar.network.RetrofitBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebinarListRepository {

    /**
     * Nullable and overwritten by every request method; because of the ?. calls, a null service
     * means no request is sent and the LiveData never gets a value.
     */
    private var apiService: ApiService?= null


    /**
     * Declared with fun, so Kotlin treats it as a plain method that runs only when called; the
     * request methods set apiService themselves and do not depend on it.
     */
    fun WebinarListRepository(){
        apiService = RetrofitBuilder.getRetrofitRegistrantApi().create(ApiService::class.java)
    }



    /**
     * Returns before the request finishes; observers see the list only once onResponse or
     * onFailure runs.
     */
    fun getWebinarList(request: Webinar_Details.Request): MutableLiveData<ArrayList<Webinar_Details.Response>>{
        var data: MutableLiveData<ArrayList<Webinar_Details.Response>> = MutableLiveData()
        apiService = RetrofitBuilder.getRetrofitRegistrantApi().create(ApiService::class.java)
        Log.i("MMMM","KLKLK 1")
        apiService?.getWebinarListForDistributor(request)?.enqueue(object : Callback<ArrayList<Webinar_Details.Response>> {
            override fun onResponse(call: Call<ArrayList<Webinar_Details.Response>>, response: Response<ArrayList<Webinar_Details.Response>>) {
                // response.body() is null for a non-2xx response, so an HTTP error reaches
                // observers as null, the same as a network failure.
                data.value = response.body()
                Log.i("MMMM","KLKLK 2")
            }

            override fun onFailure(call: Call<ArrayList<Webinar_Details.Response>>, t: Throwable) {
                Log.i("Failed",""+t.message)
                // Setting null explicitly still notifies observers, so they can tell the call has
                // ended.
                data.value = null
            }

        })
        return data
    }

    /**
     * Same flow as getWebinarList: the body, or null for an HTTP error or a failure.
     */
    fun getRegisteredUser(request: RegistrationForGuestWebinarFromMobile.Request):MutableLiveData<ArrayList<RegistrationForGuestWebinarFromMobile.Response>>{
        val data: MutableLiveData<ArrayList<RegistrationForGuestWebinarFromMobile.Response>> = MutableLiveData()
        apiService = RetrofitBuilder.getRetrofitRegistrantApi().create(ApiService::class.java)
        Log.i("MMMM","KLKLK 1")
        apiService?.getRegisteredUser(request)?.enqueue(object : Callback<ArrayList<RegistrationForGuestWebinarFromMobile.Response>>{
            override fun onResponse(call: Call<ArrayList<RegistrationForGuestWebinarFromMobile.Response>>, response: Response<ArrayList<RegistrationForGuestWebinarFromMobile.Response>>) {
                data.value = response.body()
                Log.i("MMMM","KLKLK 2")
            }

            override fun onFailure(call: Call<ArrayList<RegistrationForGuestWebinarFromMobile.Response>>, t: Throwable) {
                Log.i("MMMM","KLKLK 2")
                data.value = null
            }


        })
        return data
    }

    fun getMeetingUrl(request: StartMeeting.Request):MutableLiveData<ArrayList<StartMeeting.Response>>{
        val data: MutableLiveData<ArrayList<StartMeeting.Response>> = MutableLiveData()
        // Uses the meeting Retrofit instance; the ?. covers a null result from
        // getRetrofitRegistrantMeeting, in which case no request is sent.
        apiService = RetrofitBuilder.getRetrofitRegistrantMeeting()?.create(ApiService::class.java)
        Log.i("MMMM","KLKLK 1")
        apiService?.getMeetingUrl(request)?.enqueue(object : Callback<ArrayList<StartMeeting.Response>>{
            override fun onResponse(call: Call<ArrayList<StartMeeting.Response>>, response: Response<ArrayList<StartMeeting.Response>>) {
                data.value = response.body()
                Log.i("MMMM","KLKLK 2")
            }

            // Unlike the first two methods, a failure sets no value here, so observers of a failed
            // meeting request are never notified.
            override fun onFailure(call: Call<ArrayList<StartMeeting.Response>>, t: Throwable) {
                Log.i("MMMM","KLKLK 2")
            }


        })
        return data
    }

    /**
     * Same flow as getMeetingUrl, including a failure that leaves the LiveData without a value.
     */
    fun getCertificate(request: GetCertificate.Request):MutableLiveData<ArrayList<GetCertificate.Response>>{
        val data: MutableLiveData<ArrayList<GetCertificate.Response>> = MutableLiveData()
        apiService = RetrofitBuilder.getRetrofitRegistrantApi().create(ApiService::class.java)
        Log.i("MMMM","KLKLK 1")
        apiService?.getCertificateUrl(request)?.enqueue(object : Callback<ArrayList<GetCertificate.Response>>{
            override fun onResponse(call: Call<ArrayList<GetCertificate.Response>>, response: Response<ArrayList<GetCertificate.Response>>) {
                data.value = response.body()
                Log.i("MMMM","KLKLK 2")
            }

            override fun onFailure(call: Call<ArrayList<GetCertificate.Response>>, t: Throwable) {
                Log.i("MMMM","KLKLK 2")
            }


        })
        return data
    }

}
