/*
 * Builds one Retrofit client, caches it and hands it out from getRetrofitInstance. The client
 * parses JSON leniently with Gson, adapts calls for RxJava and logs full request and response
 * bodies.
 */
package mylab.android.pc_app_new.retrofitservice

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valbenia.android.Utility.AppConstant

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitApiClient {

    private var retrofit: Retrofit? = null
    private var retrofit_rayzor_pay: Retrofit? = null
    fun getRetrofitInstance(): Retrofit? {

        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()
        val logging = HttpLoggingInterceptor()
        // BODY level logs the headers and full bodies of each request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Connect and read timeouts are 1000 seconds each.
        val builder =
            OkHttpClient.Builder().connectTimeout(1000L, TimeUnit.SECONDS)
                .readTimeout(1000L, TimeUnit.SECONDS)
                .addInterceptor(logging)

        // Gson, the logger and the builder are made again on each call, but only the first call's
        // copies reach the cached client.
        if (retrofit == null) {
            retrofit =
                Retrofit.Builder().baseUrl(
                    AppConstant.BASE_URL_IMAP)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
        }
        return retrofit
    }

}
