/*
 * Builds Retrofit clients for four base URLs taken from AppConstant, all of them using Gson to map
 * JSON responses onto model classes. Three getters build their client on first read and return the
 * cached instance afterwards. The product getter instead builds a fresh client, with a lenient
 * Gson parser, every time it is read.
 */
package com.valbenia.android.Network

import com.google.gson.GsonBuilder
import com.valbenia.android.Utility.AppConstant

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API Service for creating Retrofit client
 */
object APIService {

    /**
     * Each field caches one client; null means it has not been built yet.
     */
    private var retrofit: Retrofit? = null
    private var retrofitPhotoupload: Retrofit? = null
    private var retrofitPhotouploadIMAP: Retrofit? = null
    private var retrofitProduct: Retrofit? = null

    /**
     * An OkHttp builder is set up on every read, but only the first read, while retrofit is still
     * null, builds a client from it. Connect and read timeouts are each 1000 seconds.
     */
    val retrofitInstance: Retrofit?
        get() {

             val logging = HttpLoggingInterceptor()
            logging.level=HttpLoggingInterceptor.Level.BODY
            val httpClient = OkHttpClient.Builder().connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
             if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(AppConstant.BASE_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        }

    /**
     * Built the same way as retrofitInstance, but rooted at AppConstant.MainDomain and cached in
     * retrofitPhotoupload.
     */
    val retrofitInsanceForphoto: Retrofit?
        get() {

              val logging = HttpLoggingInterceptor()
            logging.level=HttpLoggingInterceptor.Level.BODY
            val httpClient = OkHttpClient.Builder().connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
             if (retrofitPhotoupload == null) {
                retrofitPhotoupload = Retrofit.Builder()
                    .baseUrl(AppConstant.MainDomain)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }

            return retrofitPhotoupload
        }

    /**
     * Unlike the other getters, this one reassigns retrofitProduct on every read, so each caller
     * gets a new Retrofit and OkHttp client with OkHttp's default timeouts. Lenient Gson also
     * accepts slightly malformed JSON, such as unquoted names.
     */
    val retrofitInstanceForProduct: Retrofit?
        get() {

             val logging = HttpLoggingInterceptor()
            logging.level=HttpLoggingInterceptor.Level.BODY
            val httpClient = OkHttpClient.Builder()
            val gson = GsonBuilder()
                .setLenient()
                .create()
             retrofitProduct = Retrofit.Builder()
                    .baseUrl(AppConstant.BASE_URL_WEBINAR)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

            return retrofitProduct
        }



    /**
     * Cached in retrofitPhotouploadIMAP and rooted at AppConstant.BASE_URL_IMAP; otherwise built
     * like retrofitInstance.
     */
    val retrofitInstanceIMAP: Retrofit?
        get() {

             val logging = HttpLoggingInterceptor()
            logging.level=HttpLoggingInterceptor.Level.BODY
            val httpClient = OkHttpClient.Builder().connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
             if (retrofitPhotouploadIMAP == null) {
                retrofitPhotouploadIMAP = Retrofit.Builder()
                    .baseUrl(AppConstant.BASE_URL_IMAP)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }

            return retrofitPhotouploadIMAP
        }

}
