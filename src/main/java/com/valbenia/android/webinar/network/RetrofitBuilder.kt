/*
 * Builds the Retrofit clients the webinar code uses. Each has a fresh OkHttpClient and a Gson
 * converter, and they differ only in base URL: AppConstant.BASE_URL_WEBINAR, that URL plus
 * Registrant/, or fixed roots passed through AppConstant.backend. Three ApiService instances are
 * created when the object is first accessed, and all three come from getRetrofit, so they behave
 * the same. The repositories instead build a new service for each request, from
 * getWebinarNetsurfApi or getRetrofit.
 */
package com.valbenia.android.webinar.network

import com.valbenia.android.Utility.AppConstant
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    private val BASE_URL = AppConstant.backend("http://api.webinar-vendor.example/Service1.svc/")


    /**
     * Retrofit's baseUrl throws IllegalArgumentException when the URL path does not end in '/', so
     * BASE_URL_WEBINAR must keep its trailing slash. Each call builds a new OkHttpClient, so no
     * connection pool is shared with the other builders.
     */
    fun getRetrofit(): Retrofit {

        val interceptor = HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()
        return Retrofit.Builder().client(builder.build())
            .baseUrl(AppConstant.BASE_URL_WEBINAR)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Properties initialize in declaration order when RetrofitBuilder is first accessed, so an
     * invalid base URL fails in whatever code touches the object first.
     */
    val apiService: ApiService =
        getRetrofit().create(ApiService::class.java)


    /**
     * Has the same settings as getRetrofit; WebinarActivityRepository calls it once per request.
     */
    fun getWebinarNetsurfApi(): Retrofit {

        val interceptor = HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()

        return Retrofit.Builder()
            .baseUrl(AppConstant.BASE_URL_WEBINAR)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    val apiWebinarService: ApiService =
        getRetrofit().create(ApiService::class.java)


    val apiRegiService: ApiService =
        getRetrofit().create(ApiService::class.java)

    fun getRetrofitRegistrantMeeting():Retrofit
    {
        val interceptor = HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()

        // The literal passes through AppConstant.backend, and that call's result, not the literal
        // itself, becomes the base URL.
        return Retrofit.Builder().baseUrl(AppConstant.backend("https://webinar.webinar-vendor.example/salesapi/"))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getRetrofitCertificate():Retrofit {
        val interceptor = HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()

        return Retrofit.Builder().baseUrl(AppConstant.backend("https://webinar.webinar-vendor.example/download/"))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getRetrofitRegistrantApi(): Retrofit {
        val interceptor = HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()

        // The concatenation keeps the required trailing slash, so base /a/ becomes /a/Registrant/.
        return Retrofit.Builder()
            .baseUrl(AppConstant.BASE_URL_WEBINAR+"Registrant/".toString())
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
