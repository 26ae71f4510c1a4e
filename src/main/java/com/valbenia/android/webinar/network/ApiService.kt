/*
 * Declares the Retrofit endpoints of the webinar backend. There is one form-encoded token exchange
 * sent to a URL the caller supplies. All the other endpoints are JSON POSTs that send one Request
 * model and expect a JSON array of the matching Response type. The interface has no base URL of
 * its own: RetrofitBuilder makes implementations from several Retrofit instances, and each
 * relative path resolves against the base URL of the instance that built it. Methods return
 * unexecuted Calls, and the repositories run them with enqueue.
 */
package com.valbenia.android.webinar.network

import com.valbenia.android.webinar.model.CreateWebinarModel
import com.valbenia.android.webinar.model.GetCertificate
import com.valbenia.android.webinar.model.GetToken
import com.valbenia.android.webinar.model.GetTopicDetails
import com.valbenia.android.webinar.model.GetWebinarDetailsByTimesloteId
import com.valbenia.android.webinar.model.GetWebinarTimeSlots
import com.valbenia.android.webinar.model.InsertWebinarSources
import com.valbenia.android.webinar.model.RegistrationForGuestWebinarFromMobile
import com.valbenia.android.webinar.model.StartMeeting
import com.valbenia.android.webinar.model.StartSalesMeeting
import com.valbenia.android.webinar.model.TopicList
import com.valbenia.android.webinar.model.ValidateReferenceNo
import com.valbenia.android.webinar.model.WebinarCancelEntry
import com.valbenia.android.webinar.model.WebinarGetAccountDetails
import com.valbenia.android.webinar.model.WebinarGetListForSalesManagers
import com.valbenia.android.webinar.model.WebinarGetSourceList
import com.valbenia.android.webinar.model.WebinarUpdateTimeSlot
import com.valbenia.android.webinar.model.Webinar_Details
import java.util.ArrayList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Bodies are serialized, and replies parsed, by the converter of the creating Retrofit; every
 * builder in RetrofitBuilder adds Gson, so Request fields become JSON keys under their Kotlin
 * names unless the model annotates them otherwise.
 */
interface ApiService {

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST
    fun getTokenDatas(
        @Url url: String,
        @Header("Authorization") usthcode: String,
        @Field("redirect_uri") red_url: String,
        @Field("grant_type") grant_type: String,
        @Field("code") code: String
    ): Call<GetToken.Response>


    /**
     * A path without a leading slash is appended to the base URL's path; for example, base path
     * /a/b/ gives /a/b/SalesApi/ValidateReferenceNo.
     */
    @POST("SalesApi/ValidateReferenceNo")
    fun validateRefNo(@Body webrequest: ValidateReferenceNo.Request): Call<ArrayList<ValidateReferenceNo.Response>>

    @POST("SalesApi/GetWebinarListForSalesManagers")
    fun getWebinarScheduledList(@Body webrequest: WebinarGetListForSalesManagers.Request): Call<ArrayList<WebinarGetListForSalesManagers.Response>>

    @POST("SalesApi/CancelWebinarEntry")
    fun cancelWebinarEntry(@Body webrequest: WebinarCancelEntry.Request): Call<ArrayList<WebinarCancelEntry.Response>>

    @POST("SalesApi/UpdateWebinarTimeSlot")
    fun updateWebinarEntry(@Body webrequest: WebinarUpdateTimeSlot.Request): Call<ArrayList<WebinarUpdateTimeSlot.Response>>

    @POST("SalesApi/GetWebinarTimeSlots")
    fun getTimeSlot(@Body webrequest: GetWebinarTimeSlots.Request): Call<ArrayList<GetWebinarTimeSlots.Response>>

    @POST("SalesApi/InsertWebinarSources")
    fun insertWebinarSrc(@Body webrequest: InsertWebinarSources.Request): Call<ArrayList<InsertWebinarSources.Response>>

    @POST("SalesApi/GetWebinarSourceList")
    fun getWebinarSourceList(@Body webrequest: WebinarGetSourceList.Request): Call<ArrayList<WebinarGetSourceList.Response>>

    @POST("SalesApi/StartSalesMeeting")
    fun startmeeting(@Body webrequest: StartSalesMeeting.Request): Call<ArrayList<StartSalesMeeting.Response>>

    @POST("SalesApi/CreatWebinar")
    fun createWebinars(@Body webrequest: CreateWebinarModel.Request): Call<ArrayList<CreateWebinarModel.Response>>

    /**
     * This path has no SalesApi/ prefix, and neither do the last three, so each lands directly
     * under the base path; from a Retrofit built by getRetrofitRegistrantApi the same path would
     * gain a Registrant/ segment.
     */
    @POST("WebinarListForDistributors")
    fun getWebinarListForDistributor(@Body webrequest: Webinar_Details.Request):Call<ArrayList<Webinar_Details.Response>>

    @POST("SalesApi/GetTopicDetails")
    fun getTopicDetails(@Body webrequest: GetTopicDetails.Request): Call<ArrayList<GetTopicDetails.Response>>

    @POST("SalesApi/GetWebinarDetailsByTimesloteId")
    fun getWebinarDetailsbyslot(@Body webrequest: GetWebinarDetailsByTimesloteId.Request): Call<ArrayList<GetWebinarDetailsByTimesloteId.Response>>


    /**
     * The leading slash makes this path resolve from the host root and drop any path in the base
     * URL: base /a/b/ yields /SalesApi/TopicList, not /a/b/SalesApi/TopicList.
     */
    @POST("/SalesApi/TopicList")
    fun getTopicList(@Body topicrequest: TopicList.Request):
            Call<ArrayList<TopicList.Response>>

    @POST("SalesApi/GetAccountDetails")
    fun getWebinarAccountDetails(@Body webrequest: WebinarGetAccountDetails.Request): Call<ArrayList<WebinarGetAccountDetails.Response>>

    @POST("RegistrationForGuestWebinarFromMobile")
    fun getRegisteredUser(@Body webrequest: RegistrationForGuestWebinarFromMobile.Request): Call<ArrayList<RegistrationForGuestWebinarFromMobile.Response>>

    @POST("StartMeeting")
    fun getMeetingUrl(@Body webrequest: StartMeeting.Request): Call<ArrayList<StartMeeting.Response>>

    /**
     * Like every endpoint here, the result is a list, so a reply that is a single JSON object
     * rather than an array makes Gson throw while parsing, and an enqueued call then ends in
     * onFailure, not onResponse.
     */
    @POST("GetCertificate")
    fun getCertificateUrl(@Body webrequest: GetCertificate.Request): Call<ArrayList<GetCertificate.Response>>

}
