/*
 * Wraps three webinar-creation requests as enqueued Retrofit calls: the topic list, the details of
 * a topic, and the creation. Each method rebuilds ApiService from RetrofitBuilder's webinar
 * client, enqueues the call and returns its LiveData before any reply exists. Every call returns a
 * new LiveData, so an observer of an earlier call never sees a later reply. The methods share no
 * state other than the apiService field, which each one overwrites, so nothing in this code fixes
 * the order in which they are called.
 */
package com.valbenia.android.webinar.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.webinar.model.CreateWebinarModel
import com.valbenia.android.webinar.model.GetTopicDetails
import com.valbenia.android.webinar.model.TopicList
import com.valbenia.android.webinar.network.ApiService
import com.valbenia.android.webinar.network.RetrofitBuilder
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls behind the host-a-webinar screen: the topic list, the details of one topic (speakers, or
 * the clubs of a non-shareable topic) and the creation itself. Each method returns a fresh
 * LiveData that is set when a 2xx reply arrives; failures are only logged.
 */
class WebinarCreationRepository() {

    /**
     * Holds the service from the latest call and is reassigned at the start of each method.
     */
    private var apiService: ApiService? = null

    fun getTopicList(request: TopicList.Request): MutableLiveData<ArrayList<TopicList.Response>> {
        val data = MutableLiveData<ArrayList<TopicList.Response>>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        // apiService is non-null here, but its nullable type makes topicCall nullable, so enqueue
        // is reached through a safe call.
        val topicCall: Call<ArrayList<TopicList.Response>>? = apiService?.getTopicList(request)

        topicCall?.enqueue(object : Callback<ArrayList<TopicList.Response>> {
            override fun onResponse(
                call: Call<ArrayList<TopicList.Response>>,
                response: Response<ArrayList<TopicList.Response>>
            ) {
                // Only a 2xx reply publishes. Any other status leaves the LiveData without a value
                // and writes nothing to the log.
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            override fun onFailure(call: Call<ArrayList<TopicList.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }

    /**
     * Calls ApiService.getTopicDetails and passes the reply list through unchanged, with no
     * filtering here.
     */
    fun getSubTopicData(request: GetTopicDetails.Request): MutableLiveData<ArrayList<GetTopicDetails.Response>> {
        val data = MutableLiveData<ArrayList<GetTopicDetails.Response>>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val detailsCall: Call<ArrayList<GetTopicDetails.Response>>? =
            apiService?.getTopicDetails(request)

        detailsCall?.enqueue(object : Callback<ArrayList<GetTopicDetails.Response>> {
            override fun onResponse(
                call: Call<ArrayList<GetTopicDetails.Response>>,
                response: Response<ArrayList<GetTopicDetails.Response>>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            override fun onFailure(call: Call<ArrayList<GetTopicDetails.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }

    /**
     * Each call posts the creation request once. Calling it twice sends two requests and returns
     * two separate LiveData objects.
     */
    fun createWebinars(request: CreateWebinarModel.Request): MutableLiveData<ArrayList<CreateWebinarModel.Response>> {
        val data = MutableLiveData<ArrayList<CreateWebinarModel.Response>>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val createCall: Call<ArrayList<CreateWebinarModel.Response>>? =
            apiService?.createWebinars(request)

        createCall?.enqueue(object : Callback<ArrayList<CreateWebinarModel.Response>> {
            override fun onResponse(
                call: Call<ArrayList<CreateWebinarModel.Response>>,
                response: Response<ArrayList<CreateWebinarModel.Response>>
            ) {
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            // Only the throwable's message is logged, under tag LLLLL. The caller gets no failure
            // signal through the LiveData.
            override fun onFailure(call: Call<ArrayList<CreateWebinarModel.Response>>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }
}
