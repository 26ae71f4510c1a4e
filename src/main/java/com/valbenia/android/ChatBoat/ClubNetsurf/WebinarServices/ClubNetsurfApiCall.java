/*
 * Lazily builds Retrofit instances and caches them in static fields, one per backend base URL. The
 * first call to a getter creates its instance, and every later call returns the same object.
 * getWebinarIn uses a default OkHttp client. The other two getters share one timeout profile:
 * connect up to one minute, read 30 seconds, write 15 seconds. Each instance converts JSON with
 * Gson, so the model classes named in ClubNetsurfApiInterface must match the server's field names.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices;

import com.valbenia.android.ChatBoat.ClubNetsurf.Constants;
import com.valbenia.android.Utility.AppConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClubNetsurfApiCall {

    /**
     * Cache for getPhaseWiseClub; it stays null until that getter first runs.
     */
    private static Retrofit retrofit;
    private static final String BASE_URL = "https://api.getgo.com/G2W/rest/v2/organizers/";
    private static Retrofit retrofitweb;
    private static Retrofit retrofitEvents;
    private static Retrofit retrofitregistrantmeet;


    public static Retrofit getWebinarIn() {

        // The null check makes creation happen once, so all callers share one client and its
        // connection pool.
        if (retrofitweb == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();


            // Relative endpoint paths resolve against BASE_URL, which ends with a slash so that
            // the last segment is kept.
            retrofitweb = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitweb;
    }


    public static Retrofit getPhaseWiseClub() {

        if (retrofit == null) {

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // These timeouts apply to every call made through this instance, for example a slow
            // report that takes 40 seconds to return fails at the 30 second read limit.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();

            // Retrofit.Builder keeps only the last client given, so the timeout client from the
            // line above is the one actually used.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstant.backend("https://apidev.vendor.example/"))
                    .client(builder.build())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


        }


        return retrofit;
    }


    /**
     * Serves endpoints that sit directly under Constants.EVENTS_ALL, such as the event list and
     * attendance calls.
     */
    public static Retrofit getEventApiCall() {

        if (retrofitEvents == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();

            // Built the same way as getPhaseWiseClub and with the same timeouts; only the base URL
            // differs.
            retrofitEvents = new Retrofit.Builder()
                    .baseUrl(Constants.EVENTS_ALL)
                    .client(builder.build())
                    .client(client)

                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitEvents;
    }

}
