package com.valbenia.android.webinar.repository

import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.webinar.model.GetToken
import com.valbenia.android.webinar.network.ApiService
import com.valbenia.android.webinar.network.RetrofitBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Exchanges an OAuth authorization code for the webinar vendor's access token. The token request
 * goes to TOKEN_URL (it replaces the base URL) with HTTP Basic authorization built from the
 * account's consumer key and secret (the values HostWebinarFragment stores as "consumerkey" and
 * "secretkey"). Like the other repositories, the LiveData is set only on a 2xx reply.
 */
class WebinarLoginRepository(
    private val consumerKey: String = "",
    private val consumerSecret: String = ""
) {

    private var apiService: ApiService? = null

    fun getTokenDatas(request: GetToken.Request): MutableLiveData<GetToken.Response> {
        val data = MutableLiveData<GetToken.Response>()

        apiService = RetrofitBuilder.getWebinarNetsurfApi().create(ApiService::class.java)

        val credentials = "$consumerKey:$consumerSecret"
        val authorization = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)

        val tokenCall: Call<GetToken.Response>? = apiService?.getTokenDatas(
            TOKEN_URL,
            authorization,
            request.redirect_uri,
            request.grant_type,
            request.code
        )

        tokenCall?.enqueue(object : Callback<GetToken.Response> {
            override fun onResponse(call: Call<GetToken.Response>, response: Response<GetToken.Response>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                }
            }

            override fun onFailure(call: Call<GetToken.Response>, t: Throwable) {
                Log.i("LLLLL", "error=" + t.message)
            }
        })

        return data
    }

    companion object {
        // OAuth token endpoint of the webinar vendor (the GoTo API host the app's webinar calls use).
        const val TOKEN_URL = "https://api.getgo.com/oauth/v2/token"
    }
}
