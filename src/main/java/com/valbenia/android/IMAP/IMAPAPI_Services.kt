/*
 * Declares the Retrofit endpoints for I-Map data: fast-track monthly targets, monthly cycle
 * turnover, the summary, the fast-track achiever retailer list and the I-Map level. Each one POSTs
 * its Request model as the JSON body from a suspend function. Each returns a Retrofit Response
 * wrapper, so callers check the status and body themselves.
 */
package com.valbenia.android.IMAP

import com.valbenia.android.IMAP.model.GetImapLevel
import com.valbenia.android.IMAP.model.IMAP_Details_MonthlyCycleTOData
import com.valbenia.android.IMAP.model.IMAP_Details_Summary
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.IMAP.model.IMAP_FastTrack_AchievedTarget_RetailerList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IMAPAPI_Services {
    /**
     * This path has no "IMAP/" segment, unlike the others, so it resolves directly under the
     * Retrofit base URL.
     */
    @POST("IMAP_FastTrackMonthly_Target")
    suspend fun getimap_fasttrackmonthly_target(@Body product_ojb_api: IMAP_FastTrackMonthly_Target.Request): Response<ArrayList<IMAP_FastTrackMonthly_Target.Response>>

    @POST("IMAP/IMAP_Details_MonthlyCycleTOData")
    suspend fun GETimap_details_monthlycycletodata(@Body product_ojb_api: IMAP_Details_MonthlyCycleTOData.Request): Response<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>>

    /**
     * Unlike the other endpoints, the summary returns a single object, not a list.
     */
    @POST("IMAP/IMAP_Details_Summary")
    suspend fun GETIMAP_Details_Summary(@Body product_ojb_api: IMAP_Details_Summary.Request): Response<IMAP_Details_Summary.Response>

    @POST("IMAP/IMAP_FastTrack_AchievedTarget_RetailerList")
    suspend fun getIMAP_FastTrack_AchievedTarget_RetailerList(@Body product_ojb_api: IMAP_FastTrack_AchievedTarget_RetailerList.Request): Response<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>


    @POST("IMAP/GetImapLevel")
    suspend fun getimaplevel(@Body product_ojb_api: GetImapLevel.Request): Response<ArrayList<GetImapLevel.Response>>


}
