/*
 * Turns the RNR backend endpoints into LiveData results for callers. Each public method creates a
 * fresh MutableLiveData, enqueues one asynchronous Retrofit call on one of three APIInterface
 * proxies, and returns the LiveData at once, before any response exists. When a response carries a
 * non-null body, the callback stores that body in a lateinit field for its endpoint and publishes
 * it as the LiveData value. When Retrofit reports a failure, the value is set to null. Callers
 * observe the returned LiveData and treat null as failure. No method needs another to have run
 * first; the fields only hold the latest body per endpoint.
 */
package com.valbenia.android.RNR.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import com.valbenia.android.RNR.model.APIGetCNGCustDetailsRnR
import com.valbenia.android.RNR.model.BindDistrict
import com.valbenia.android.RNR.model.InsertRNRBusiDevTaskDetails
import com.valbenia.android.RNR.model.InsertRNRFieldVisit_ProductDemoDetails
import com.valbenia.android.RNR.model.InsertRNRGroupMeeting
import com.valbenia.android.RNR.model.InsertRNRNewDirectSellerMeet
import com.valbenia.android.RNR.model.InsertRNROneToOneMeeting
import com.valbenia.android.RNR.model.InsertRNRProductSeminarExcelUpload
import com.valbenia.android.RNR.model.InsetRNRTrainIncentTaskDetails
import com.valbenia.android.RNR.model.UploadPhoto
import com.valbenia.android.RNR.model.ValidateRefNoForRNR
import com.valbenia.android.RNR_New.model.DeleteRNRUser
import com.valbenia.android.RNR_New.model.GetCustRNRSummaryCycleWise
import com.valbenia.android.RNR_New.model.GetPlaceOfMeeting
import com.valbenia.android.RNR_New.model.GetRNRCycleWiseLastReceipt
import com.valbenia.android.RNR_New.model.GetRnRActivityCount
import com.valbenia.android.RNR_New.model.GetRnRActivityList
import com.valbenia.android.RNR_New.model.GetRnRCommCalculation
import com.valbenia.android.RNR_New.model.GetRnRCosnumerVeiwAppDetails
import com.valbenia.android.RNR_New.model.GetRnRCosnumerVeiwDetailsReceipt
import com.valbenia.android.RNR_New.model.GetRnRCycleId
import com.valbenia.android.RNR_New.model.GetRnRCycleTurnoverBreakup
import com.valbenia.android.RNR_New.model.GetRnRDSViewDetails
import com.valbenia.android.RNR_New.model.GetRnRHearderCalculation
import com.valbenia.android.RNR_New.model.GetRnRRetailVeiwDetails
import com.valbenia.android.RNR_New.model.GetRnRUserDetails
import com.valbenia.android.RNR_New.model.InsertRNRMasterEntry
import com.valbenia.android.RNR_New.model.UpdateCustRNRSummaryCycleWise
import com.valbenia.android.RNR_New.model.UploadRNRPhotoMobile
import com.valbenia.android.RNR_New.model.ValidateRefNoForRNRNew

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.Part

/**
 * Takes no constructor arguments, but creating an instance builds all three service proxies right
 * away. APIService's Retrofit instances must therefore already be non-null, or construction throws
 * a NullPointerException from the !! applied to them.
 */
class RandRepository {

    /**
     * This is the only public cache. Reading it before validateRefNorandr has received a non-null
     * body throws UninitializedPropertyAccessException, and every later non-null body replaces it.
     */
    lateinit var validateRefNoForRNR: ArrayList<ValidateRefNoForRNR.Response>
    /**
     * Each private lateinit field in this group keeps the last non-null body of one endpoint. In
     * this class a field is read only right after being assigned, to publish it, so the returned
     * LiveData, not the field, is the channel callers get results from.
     */
    private lateinit var insertRNROneToOneMeeting: ArrayList<InsertRNROneToOneMeeting.Response>
    private lateinit var meet_grp_res_obj: ArrayList<InsertRNRGroupMeeting.Response>
    private lateinit var meet_upload_photo_res_obj: UploadPhoto.Response
    private lateinit var product_seminar_res_obj: InsertRNRProductSeminarExcelUpload.Response
    private lateinit var cycle_list: ArrayList<GetRnRCycleId.Response>
    /**
     * apiRequest and apiRequestProduct are two proxies of the same interface, both built from
     * retrofitInstance, so calls on either go through the same Retrofit configuration. Which one a
     * method uses only decides the proxy object, not the endpoint.
     */
    private val apiRequest: APIInterface = APIService.retrofitInstance!!.create(APIInterface::class.java)
    private val apiRequestProduct: APIInterface = APIService.retrofitInstance!!.create(APIInterface::class.java)
    /**
     * The two photo upload methods use this proxy, which is built from retrofitInsanceForphoto
     * rather than retrofitInstance.
     */
    private val apiRequestPhotoUpload: APIInterface = APIService.retrofitInsanceForphoto!!.create(APIInterface::class.java)

    /**
     * Cache fields for the district, meeting and task endpoints further down. Like those above,
     * each is written only inside its own onResponse.
     */
    private lateinit var district_list: ArrayList<BindDistrict.Response>
    private lateinit var ds_meet_star_object: ArrayList<InsertRNRNewDirectSellerMeet.Response>
    private lateinit var oppssilver_obj: ArrayList<InsetRNRTrainIncentTaskDetails.Response>
    private lateinit var gdc_all_obj: InsertRNRBusiDevTaskDetails.Response

    /**
     * These fields follow the same rule. Two overlapping calls to one method share a field, so it
     * ends up holding whichever non-null body arrived last, not the one from the latest request.
     */
    private lateinit var  club_netsurf_obj : ArrayList<APIGetCNGCustDetailsRnR.Response>
    private lateinit var  club_netsurf_obj_place : ArrayList<GetPlaceOfMeeting.Response>
    private lateinit var  club_netsurf_obj_header_calculation : ArrayList<GetRnRHearderCalculation.Response>
    private lateinit var  club_netsurf_obj_activityCount : ArrayList<GetRnRActivityCount.Response>
    private lateinit var  club_netsurf_obj_validate_ref_no : ArrayList<ValidateRefNoForRNRNew.Response>
    private lateinit var  club_netsurf_obj_mster_entry : ArrayList<InsertRNRMasterEntry.Response>
    private lateinit var  obj_star_product_demo : ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>
    private lateinit var obj_last_cycle : ArrayList<GetRNRCycleWiseLastReceipt.Response>
    private lateinit var obj_getRnRActivity_List : ArrayList<GetRnRActivityList.Response>
    private lateinit var obj_getRnRUserDetails_List : ArrayList<GetRnRUserDetails.Response>
    private lateinit var obj_deleteRNRUser_List : ArrayList<DeleteRNRUser.Response>
     private lateinit var  rnr_rnrdetails_calculation : GetRnRDSViewDetails.Response
     private lateinit var  rnr_rnrRetaildetails_calculation : GetRnRRetailVeiwDetails.Response
      private lateinit var  rnr_com_calculation : GetRnRCommCalculation.Response
      private lateinit var  rnr_yrun_breakup : GetRnRCycleTurnoverBreakup.Response
    private lateinit var  updateCustRNRSummaryCycleWise : ArrayList<UpdateCustRNRSummaryCycleWise.Response>
    private lateinit var  rnr_appviewdetails_calculation : GetRnRCosnumerVeiwAppDetails.Response
    private lateinit var  rnr_receiptdetails_calculation : GetRnRCosnumerVeiwDetailsReceipt.Response
    private lateinit var  getCustRNRSummaryCycleWise_obj : ArrayList<GetCustRNRSummaryCycleWise.Response>
    private lateinit var uploadPhotoGrpActivityApi:UploadRNRPhotoMobile.Response

    /**
     * Returns an empty LiveData immediately; the value arrives later from the callback. For
     * example, if the server answers with a one-element list, observers receive that list, and
     * validateRefNoForRNR refers to the same list object.
     */
    fun validateRefNorandr(to_req: ValidateRefNoForRNR.Request): LiveData<ArrayList<ValidateRefNoForRNR.Response>?> {

        val loginData = MutableLiveData<ArrayList<ValidateRefNoForRNR.Response>?>()
        // Because of the safe call, if validateRefNoRandR returns null, no request is sent and the
        // LiveData never receives a value, so an observer is never notified.
        apiRequest.validateRefNoRandR(to_req)?.enqueue(object : Callback<ArrayList<ValidateRefNoForRNR.Response>> {

            override fun onResponse(call: Call<ArrayList<ValidateRefNoForRNR.Response>>?, response: Response<ArrayList<ValidateRefNoForRNR.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                // Retrofit's body() is null for non-2xx responses, so an error status leaves the
                // LiveData without a value rather than setting it to null. Only onFailure
                // publishes null, and the same holds for every method in this class.
                if (response.body() != null) {
                    validateRefNoForRNR = response.body()!!
                    // Assigning value is allowed only on the main thread. This relies on Retrofit
                    // delivering callbacks there, which is its default on Android.
                    loginData.value = validateRefNoForRNR
                }
            }

            override fun onFailure(call: Call<ArrayList<ValidateRefNoForRNR.Response>>?, t: Throwable?) {
                // Network errors and bodies that could not be converted end here. The Throwable is
                // dropped, so observers only see null and cannot tell one cause from another.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Sends one one-to-one meeting request through apiRequest and passes on the server's list
     * reply. The LiveData's type argument is non-null, yet onFailure still stores null into it, so
     * observers must check for null anyway.
     */
    fun insert1to1MeetingDetails(to_req: InsertRNROneToOneMeeting.Request): LiveData<ArrayList<InsertRNROneToOneMeeting.Response>> {

        val loginData = MutableLiveData<ArrayList<InsertRNROneToOneMeeting.Response>>()
        // If insert1to1MeetingReport returns null, the safe call skips enqueue, and the returned
        // LiveData stays empty.
        apiRequest.insert1to1MeetingReport(to_req)?.enqueue(object : Callback<ArrayList<InsertRNROneToOneMeeting.Response>> {

            override fun onResponse(call: Call<ArrayList<InsertRNROneToOneMeeting.Response>>?, response: Response<ArrayList<InsertRNROneToOneMeeting.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    // The stored list is the same object that observers receive, so changing one
                    // changes what the other sees.
                    insertRNROneToOneMeeting = response.body()!!
                    loginData.value = insertRNROneToOneMeeting
                }
            }

            override fun onFailure(call: Call<ArrayList<InsertRNROneToOneMeeting.Response>>?, t: Throwable?) {
                // Null here means the insert could not be confirmed, because the request failed or
                // its reply could not be read. It does not mean the server rejected the data.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Posts a group meeting request through apiRequestProduct. As in the other insert methods, the
     * server's list reply is handed over unchanged, and any success flag inside it is for the
     * caller to read.
     */
    fun insertGroupMeetingDetails(to_req: InsertRNRGroupMeeting.Request): LiveData<ArrayList<InsertRNRGroupMeeting.Response>> {

        val loginData = MutableLiveData<ArrayList<InsertRNRGroupMeeting.Response>>()
        apiRequestProduct.insertGroupMeetingReport(to_req)?.enqueue(object : Callback<ArrayList<InsertRNRGroupMeeting.Response>> {

            override fun onResponse(call: Call<ArrayList<InsertRNRGroupMeeting.Response>>?, response: Response<ArrayList<InsertRNRGroupMeeting.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    meet_grp_res_obj = response.body()!!
                    // Published only for a non-null body; an empty list is non-null, so it is
                    // still delivered as a result.
                    loginData.value = meet_grp_res_obj
                }
            }

            override fun onFailure(call: Call<ArrayList<InsertRNRGroupMeeting.Response>>?, t: Throwable?) {
                // Null marks failure for this insert, the same as for the others.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Sends a ready-made file part and the TaskMasterId text part through the photo proxy. The
     * caller must build both parts, because the method does no encoding. The reply is a single
     * object, not a list.
     */
    @Multipart
    fun uploadPhotoGrpMeeting(@Part fileData: MultipartBody.Part, @Part("TaskMasterId") str_id: RequestBody): LiveData<UploadPhoto.Response> {

        val loginData = MutableLiveData<UploadPhoto.Response>()
        // There is no safe call here, so the Call returned by uploadMulFile is enqueued as is.
        apiRequestPhotoUpload.uploadMulFile(fileData, str_id).enqueue(object : Callback<UploadPhoto.Response> {

            override fun onResponse(call: Call<UploadPhoto.Response>, response: Response<UploadPhoto.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    meet_upload_photo_res_obj = response.body()!!
                    // Observers get the single upload reply object, the same one stored in
                    // meet_upload_photo_res_obj.
                    loginData.value = meet_upload_photo_res_obj
                }
            }

            override fun onFailure(call: Call<UploadPhoto.Response>, t: Throwable?) {
                // A failed upload publishes null, so observers should check for it before reading
                // the reply.
                loginData.value = null
            }
        })

        return loginData
    }


    /**
     * Forwards one file part and ten text parts to insertRNRProductSeminarExcelUpload, in the
     * order received. The interface method takes them by position, so swapping two RequestBody
     * arguments still compiles but puts each value in the other's slot.
     */
    @Multipart
    fun inserProductSeminarDetails(@Part fileData: MultipartBody.Part, @Part("TaskMstID") str_id: RequestBody, @Part("CustId") str_cust_id: RequestBody,
                                   @Part("Duration") str_duration: RequestBody, @Part("CycleID") str_cycleid: RequestBody, @Part("EntryDate") str_date: RequestBody,
                                   @Part("AttendedID") str_attendid: RequestBody, @Part("Purpose") str_purpose: RequestBody, @Part("ProductCategoryId") str_productid: RequestBody, @Part("Image_Path") str_imagepath: RequestBody, @Part("Remark") str_remark: RequestBody): LiveData<InsertRNRProductSeminarExcelUpload.Response?> {

        val loginData = MutableLiveData<InsertRNRProductSeminarExcelUpload.Response?>()
        // Uses apiRequestProduct, not the photo proxy, even though it carries a file part.
        apiRequestProduct.insertRNRProductSeminarExcelUpload(fileData, str_id, str_cust_id, str_duration, str_cycleid, str_date, str_attendid, str_purpose, str_productid, str_imagepath, str_remark)?.enqueue(object : Callback<InsertRNRProductSeminarExcelUpload.Response> {

            override fun onResponse(call: Call<InsertRNRProductSeminarExcelUpload.Response>, response: Response<InsertRNRProductSeminarExcelUpload.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    product_seminar_res_obj = response.body()!!
                    // A single reply object is published; the declared type is nullable so that
                    // onFailure can publish null.
                    loginData.value = product_seminar_res_obj
                }
            }

            override fun onFailure(call: Call<InsertRNRProductSeminarExcelUpload.Response>, t: Throwable?) {

                // Null is published first, so observers learn of the failure before the handler
                // logs the message.
                loginData.value = null
                Log.d("Excel", "onFailure: " + t!!.message)
            }
        })

        return loginData
    }

    /**
     * Takes no request arguments and asks for the district list. For example, two calls made back
     * to back each return their own LiveData. If the second reply arrives first, district_list
     * ends up holding the first call's list.
     */
    fun getBindDistrict(): LiveData<ArrayList<BindDistrict.Response>> {

        val loginData = MutableLiveData<ArrayList<BindDistrict.Response>>()
        // A null Call from getDistrict means nothing is sent and the returned LiveData never
        // changes.
        apiRequestProduct.getDistrict()?.enqueue(object : Callback<ArrayList<BindDistrict.Response>> {

            override fun onResponse(call: Call<ArrayList<BindDistrict.Response>>?, response: Response<ArrayList<BindDistrict.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    district_list = response.body()!!
                    // The whole district list is published at once; an empty list is still a
                    // non-null result.
                    loginData.value = district_list
                }
            }

            override fun onFailure(call: Call<ArrayList<BindDistrict.Response>>?, t: Throwable?) {
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Sends a direct seller meet request through apiRequestProduct and publishes the list reply.
     */
    fun insertRNRNewDirectSellerMeet(to_req: InsertRNRNewDirectSellerMeet.Request): LiveData<ArrayList<InsertRNRNewDirectSellerMeet.Response>> {

        val loginData = MutableLiveData<ArrayList<InsertRNRNewDirectSellerMeet.Response>>()
        apiRequestProduct.insertRNRNewDirectSellerMeet(to_req)?.enqueue(object : Callback<ArrayList<InsertRNRNewDirectSellerMeet.Response>> {

            override fun onResponse(call: Call<ArrayList<InsertRNRNewDirectSellerMeet.Response>>?, response: Response<ArrayList<InsertRNRNewDirectSellerMeet.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    ds_meet_star_object = response.body()!!
                    // Each non-null reply replaces the previous one in ds_meet_star_object.
                    loginData.value = ds_meet_star_object
                }
            }

            override fun onFailure(call: Call<ArrayList<InsertRNRNewDirectSellerMeet.Response>>?, t: Throwable?) {
                // Null signals that no reply could be obtained for this request.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Sends a field visit and product demo request through apiRequestProduct. The flow is the same
     * as the other list endpoints: a non-null body is published, and a failure publishes null.
     */
    fun insertRNRFieldVisit_ProductDemoDetails(to_req: InsertRNRFieldVisit_ProductDemoDetails.Request): LiveData<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>> {

        val loginData = MutableLiveData<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>>()
        apiRequestProduct.insertRNRFieldVisit_ProductDemoDetails(to_req)?.enqueue(object : Callback<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>> {

            override fun onResponse(call: Call<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>>?, response: Response<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    obj_star_product_demo = response.body()!!
                    // Stored in obj_star_product_demo and handed to observers as the same list
                    // object.
                    loginData.value = obj_star_product_demo
                }
            }

            override fun onFailure(call: Call<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>>?, t: Throwable?) {
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Sends a training and incentive task request through apiRequestProduct, then publishes its
     * list reply.
     */
    fun insetRNRTrainIncentTaskDetailsRepo(to_req: InsetRNRTrainIncentTaskDetails.Request): LiveData<ArrayList<InsetRNRTrainIncentTaskDetails.Response>> {

        val loginData = MutableLiveData<ArrayList<InsetRNRTrainIncentTaskDetails.Response>>()
        apiRequestProduct.insetRNRTrainIncentTaskDetails(to_req)?.enqueue(object : Callback<ArrayList<InsetRNRTrainIncentTaskDetails.Response>> {

            override fun onResponse(call: Call<ArrayList<InsetRNRTrainIncentTaskDetails.Response>>?, response: Response<ArrayList<InsetRNRTrainIncentTaskDetails.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    oppssilver_obj = response.body()!!
                    // The last non-null reply stays in oppssilver_obj until the next one replaces
                    // it.
                    loginData.value = oppssilver_obj
                }
            }

            override fun onFailure(call: Call<ArrayList<InsetRNRTrainIncentTaskDetails.Response>>?, t: Throwable?) {
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Forwards the file part and ten text parts to insertRNRBusiDevTaskDetails by position. This
     * list has DistrictId and TotalPresented where the seminar upload has Purpose and Remark, so
     * the two argument lists cannot be swapped.
     */
    @Multipart
    fun insertRNRBusiDevTaskDetailsersRepo(@Part fileData: MultipartBody.Part, @Part("TaskMstID") str_id: RequestBody, @Part("CustId") str_cust_id: RequestBody,
                                           @Part("Duration") str_duration: RequestBody, @Part("CycleID") str_cycleid: RequestBody, @Part("EntryDate") str_date: RequestBody,
                                           @Part("AttendedID") str_attendid: RequestBody, @Part("DistrictId") str_district: RequestBody, @Part("ProductCategoryId") str_productid: RequestBody,
                                           @Part("Image_Path") str_imagepath: RequestBody, @Part("TotalPresented") str_totalpresence: RequestBody): LiveData<InsertRNRBusiDevTaskDetails.Response?> {

        val loginData = MutableLiveData<InsertRNRBusiDevTaskDetails.Response?>()
        // The eleven arguments are passed in declaration order, and that order must match the
        // interface method.
        apiRequestProduct.insertRNRBusiDevTaskDetails(fileData, str_id, str_cust_id, str_duration, str_cycleid, str_date, str_attendid, str_district, str_productid, str_imagepath, str_totalpresence)?.enqueue(object : Callback<InsertRNRBusiDevTaskDetails.Response> {

            override fun onResponse(call: Call<InsertRNRBusiDevTaskDetails.Response>, response: Response<InsertRNRBusiDevTaskDetails.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    gdc_all_obj = response.body()!!
                    // The single reply object is published only when the body is non-null.
                    loginData.value = gdc_all_obj
                }
            }

            // As in the other methods here, failure stores null, so observers learn that the
            // upload failed.
            override fun onFailure(call: Call<InsertRNRBusiDevTaskDetails.Response>, t: Throwable?) {

                // Null is published before logging, so observers are notified first.
                loginData.value = null
                Log.d("Excel Error ", "onFailure: " + t!!.message)
            }
        })

        return loginData
    }

    /**
     * Sends a customer details request through apiRequest. This call has no safe call, and its
     * result type is nullable to match the null published on failure.
     */
    fun getClubWiseDetailsRepo(req_data: APIGetCNGCustDetailsRnR.Request ): LiveData<ArrayList<APIGetCNGCustDetailsRnR.Response>?> {

        val loginData = MutableLiveData<ArrayList<APIGetCNGCustDetailsRnR.Response>?>()
        apiRequest.getCNGCustDetailsForRnR(req_data).enqueue(object : Callback<ArrayList<APIGetCNGCustDetailsRnR.Response>> {

            override fun onResponse(call: Call<ArrayList<APIGetCNGCustDetailsRnR.Response>>, response: Response<ArrayList<APIGetCNGCustDetailsRnR.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    club_netsurf_obj = response.body()!!
                    // The list received becomes both the cached value and the published value.
                    loginData.value = club_netsurf_obj
                }
            }

            override fun onFailure(call: Call<ArrayList<APIGetCNGCustDetailsRnR.Response>>, t: Throwable?) {
                // Null here covers both network errors and bodies that could not be converted.
                loginData.value = null
            }
        })

        return loginData
    }


    /**
     * Fetches meeting places for the given request through apiRequest and publishes the list.
     */
    fun getPlaceOfMeeting(req_data: GetPlaceOfMeeting.Request ): LiveData<ArrayList<GetPlaceOfMeeting.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetPlaceOfMeeting.Response>?>()
        apiRequest.getPlaceOfMeeting(req_data).enqueue(object : Callback<ArrayList<GetPlaceOfMeeting.Response>> {

            override fun onResponse(call: Call<ArrayList<GetPlaceOfMeeting.Response>>, response: Response<ArrayList<GetPlaceOfMeeting.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    // An empty list is published as is, and callers must handle having no places
                    // to show.
                    club_netsurf_obj_place = response.body()!!
                    loginData.value = club_netsurf_obj_place
                }
            }

            override fun onFailure(call: Call<ArrayList<GetPlaceOfMeeting.Response>>, t: Throwable?) {
                // Failure publishes null rather than an empty list, so callers can tell it apart
                // from a list with no places.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Requests header calculation rows through apiRequest. Any calculation is done by the server;
     * this method only passes the rows on.
     */
    fun getRnRHearderCalculationRepo(req_data: GetRnRHearderCalculation.Request ): LiveData<ArrayList<GetRnRHearderCalculation.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetRnRHearderCalculation.Response>?>()
        apiRequest.getRnRHearderCalculation(req_data).enqueue(object : Callback<ArrayList<GetRnRHearderCalculation.Response>> {

            override fun onResponse(call: Call<ArrayList<GetRnRHearderCalculation.Response>>, response: Response<ArrayList<GetRnRHearderCalculation.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    club_netsurf_obj_header_calculation = response.body()!!
                    // Rows are published exactly as received, in the server's order.
                    loginData.value = club_netsurf_obj_header_calculation
                }
            }

            override fun onFailure(call: Call<ArrayList<GetRnRHearderCalculation.Response>>, t: Throwable?) {
                // Null replaces no earlier value, because each call has its own LiveData.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Requests activity counts through apiRequest and publishes the list reply.
     */
    fun getRnRActivityCountRepo(req_data: GetRnRActivityCount.Request ): LiveData<ArrayList<GetRnRActivityCount.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetRnRActivityCount.Response>?>()
        apiRequest.getRnRActivityCount(req_data).enqueue(object : Callback<ArrayList<GetRnRActivityCount.Response>> {

            override fun onResponse(call: Call<ArrayList<GetRnRActivityCount.Response>>, response: Response<ArrayList<GetRnRActivityCount.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    club_netsurf_obj_activityCount = response.body()!!
                    // The count rows reach observers unchanged; nothing is summed or checked here.
                    loginData.value = club_netsurf_obj_activityCount
                }
            }

            override fun onFailure(call: Call<ArrayList<GetRnRActivityCount.Response>>, t: Throwable?) {
                // Null tells observers that the counts could not be loaded.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Calls a separate endpoint from validateRefNorandr, with its own request and response types.
     * Its result is cached in a private field, not in the public validateRefNoForRNR.
     */
    fun validateRefNoForRNRNewRepo(req_data: ValidateRefNoForRNRNew.Request ): LiveData<ArrayList<ValidateRefNoForRNRNew.Response>?> {

        val loginData = MutableLiveData<ArrayList<ValidateRefNoForRNRNew.Response>?>()
        apiRequest.validateRefNoForRNRNew(req_data).enqueue(object : Callback<ArrayList<ValidateRefNoForRNRNew.Response>> {

            override fun onResponse(call: Call<ArrayList<ValidateRefNoForRNRNew.Response>>, response: Response<ArrayList<ValidateRefNoForRNRNew.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    club_netsurf_obj_validate_ref_no = response.body()!!
                    // The list is published whether it holds zero, one or more rows.
                    loginData.value = club_netsurf_obj_validate_ref_no
                }
            }

            override fun onFailure(call: Call<ArrayList<ValidateRefNoForRNRNew.Response>>, t: Throwable?) {
                // Null is published for failures; an error status publishes nothing.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Sends a master entry insert through apiRequest and publishes the server's list reply.
     */
    fun insertRNRMasterEntrytApi(req_data: InsertRNRMasterEntry.Request ): LiveData<ArrayList<InsertRNRMasterEntry.Response>?> {

        val loginData = MutableLiveData<ArrayList<InsertRNRMasterEntry.Response>?>()
        apiRequest.insertRNRMasterEntry(req_data).enqueue(object : Callback<ArrayList<InsertRNRMasterEntry.Response>> {

            override fun onResponse(call: Call<ArrayList<InsertRNRMasterEntry.Response>>, response: Response<ArrayList<InsertRNRMasterEntry.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    club_netsurf_obj_mster_entry = response.body()!!
                    // Whatever the reply list reports about the insert is left for the caller to
                    // read.
                    loginData.value = club_netsurf_obj_mster_entry
                }
            }

            override fun onFailure(call: Call<ArrayList<InsertRNRMasterEntry.Response>>, t: Throwable?) {
                // Null here means the outcome of the insert is unknown to the caller.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Requests the last receipt per cycle through apiRequest and publishes the list.
     */
    fun getRNRCycleWiseLastReceiptRepo(req_data: GetRNRCycleWiseLastReceipt.Request ): LiveData<ArrayList<GetRNRCycleWiseLastReceipt.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetRNRCycleWiseLastReceipt.Response>?>()
        apiRequest.getRNRCycleWiseLastReceipt(req_data).enqueue(object : Callback<ArrayList<GetRNRCycleWiseLastReceipt.Response>> {

            override fun onResponse(call: Call<ArrayList<GetRNRCycleWiseLastReceipt.Response>>, response: Response<ArrayList<GetRNRCycleWiseLastReceipt.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    obj_last_cycle = response.body()!!
                    // The reply replaces obj_last_cycle and is then published.
                    loginData.value = obj_last_cycle
                }
            }

            override fun onFailure(call: Call<ArrayList<GetRNRCycleWiseLastReceipt.Response>>, t: Throwable?) {
                // Failure publishes null, the same as the other list endpoints.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Sends only a file part through the photo proxy, with no id parts, unlike
     * uploadPhotoGrpMeeting. The reply is a single UploadRNRPhotoMobile object.
     */
    @Multipart
    fun uploadPhotoGrpActivityRepo(@Part fileData: MultipartBody.Part): LiveData<UploadRNRPhotoMobile.Response?> {
        val loginData = MutableLiveData<UploadRNRPhotoMobile.Response?>()
        // uploloadActivitypHOTO is called without a safe call, so its Call is enqueued directly.
        apiRequestPhotoUpload.uploloadActivitypHOTO(fileData).enqueue(object : Callback<UploadRNRPhotoMobile.Response> {

            override fun onResponse(call: Call<UploadRNRPhotoMobile.Response>, response: Response<UploadRNRPhotoMobile.Response>) {
                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    uploadPhotoGrpActivityApi = response.body()!!
                    // The stored reply and the published value are the same object.
                    loginData.value = uploadPhotoGrpActivityApi
                }
            }
            override fun onFailure(call: Call<UploadRNRPhotoMobile.Response>, t: Throwable?) {
                // Null is the only failure signal observers get for this upload.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Requests the activity list through apiRequest and publishes it unchanged.
     */
    fun getRnRActivityListRepo(req_data: GetRnRActivityList.Request ): LiveData<ArrayList<GetRnRActivityList.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetRnRActivityList.Response>?>()
        apiRequest.getRnRActivityList(req_data).enqueue(object : Callback<ArrayList<GetRnRActivityList.Response>> {

            override fun onResponse(call: Call<ArrayList<GetRnRActivityList.Response>>, response: Response<ArrayList<GetRnRActivityList.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    obj_getRnRActivity_List = response.body()!!
                    // Rows keep the order the server sent them in.
                    loginData.value = obj_getRnRActivity_List
                }
            }

            override fun onFailure(call: Call<ArrayList<GetRnRActivityList.Response>>, t: Throwable?) {
                // Failure publishes null instead of an empty list.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Requests user details through apiRequest and publishes the list reply.
     */
    fun getRnRUserDetailsRepo(req_data: GetRnRUserDetails.Request ): LiveData<ArrayList<GetRnRUserDetails.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetRnRUserDetails.Response>?>()
        apiRequest.getRnRUserDetails(req_data).enqueue(object : Callback<ArrayList<GetRnRUserDetails.Response>> {

            override fun onResponse(call: Call<ArrayList<GetRnRUserDetails.Response>>, response: Response<ArrayList<GetRnRUserDetails.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    obj_getRnRUserDetails_List = response.body()!!
                    // The whole list is published at once; callers pick the rows they need.
                    loginData.value = obj_getRnRUserDetails_List
                }
            }

            override fun onFailure(call: Call<ArrayList<GetRnRUserDetails.Response>>, t: Throwable?) {
                // Null marks a failed lookup.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Even a delete reports back through a list body. An empty list posted here still counts as a
     * reply, which is different from the null that onFailure publishes.
     */
    fun deleteUserActivityRepo(req_data: DeleteRNRUser.Request ): LiveData<ArrayList<DeleteRNRUser.Response>?> {

        val loginData = MutableLiveData<ArrayList<DeleteRNRUser.Response>?>()
        apiRequest.deleteRNRUser(req_data).enqueue(object : Callback<ArrayList<DeleteRNRUser.Response>> {

            override fun onResponse(call: Call<ArrayList<DeleteRNRUser.Response>>, response: Response<ArrayList<DeleteRNRUser.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    obj_deleteRNRUser_List = response.body()!!
                    // The delete reply replaces any earlier one held in obj_deleteRNRUser_List.
                    loginData.value = obj_deleteRNRUser_List
                }
            }

            override fun onFailure(call: Call<ArrayList<DeleteRNRUser.Response>>, t: Throwable?) {
                // Null means the delete's outcome could not be read, not that nothing was deleted.
                loginData.value = null
            }
        })

        return loginData
    }

    /**
     * Takes no arguments and asks apiRequestProduct for the cycle list, which it publishes as
     * received.
     */
    fun getCycleListRepo(): LiveData<ArrayList<GetRnRCycleId.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetRnRCycleId.Response>?>()
        apiRequestProduct.getRnrCycleDetails().enqueue(object : Callback<ArrayList<GetRnRCycleId.Response>> {

            override fun onResponse(call: Call<ArrayList<GetRnRCycleId.Response>>, response: Response<ArrayList<GetRnRCycleId.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    cycle_list = response.body()!!
                    // cycle_list holds the latest non-null reply; callers read it through the
                    // LiveData.
                    loginData.value = cycle_list
                }
            }

            override fun onFailure(call: Call<ArrayList<GetRnRCycleId.Response>>, t: Throwable?) {
                // Null signals a failed cycle lookup.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Unlike the list endpoints, this returns a single commission calculation object through
     * apiRequestProduct. The safe call means a null Call leaves the LiveData empty.
     */
    fun getRnRCommCalculation(req_data: GetRnRCommCalculation.Request): LiveData<GetRnRCommCalculation.Response?> {
        val loginData = MutableLiveData<GetRnRCommCalculation.Response?>()
        apiRequestProduct.getRnrCommCAL(req_data)?.enqueue(object : Callback<GetRnRCommCalculation.Response> {

            override fun onResponse(call: Call<GetRnRCommCalculation.Response>, response: Response<GetRnRCommCalculation.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    rnr_com_calculation = response.body()!!
                    // The calculated values come from the server's reply; this method only
                    // forwards them.
                    loginData.value = rnr_com_calculation
                }
            }

            override fun onFailure(call: Call<GetRnRCommCalculation.Response>, t: Throwable?) {
                // Null is published when the calculation could not be fetched.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Fetches a single consumer view app details object through apiRequestProduct and publishes
     * it.
     */
    fun getRnRCosnumerVeiwAppDetailsRepo(req_data: GetRnRCosnumerVeiwAppDetails.Request): LiveData<GetRnRCosnumerVeiwAppDetails.Response?> {
        val loginData = MutableLiveData<GetRnRCosnumerVeiwAppDetails.Response?>()
        apiRequestProduct.GetRnRCosnumerVeiwAppDetails(req_data)?.enqueue(object : Callback<GetRnRCosnumerVeiwAppDetails.Response> {

            override fun onResponse(call: Call<GetRnRCosnumerVeiwAppDetails.Response>, response: Response<GetRnRCosnumerVeiwAppDetails.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    rnr_appviewdetails_calculation = response.body()!!
                    // The reply object is stored and then published, as in the other single-object
                    // endpoints.
                    loginData.value = rnr_appviewdetails_calculation
                }
            }

            override fun onFailure(call: Call<GetRnRCosnumerVeiwAppDetails.Response>, t: Throwable?) {
                // Failure publishes null.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Fetches a single consumer view receipt details object through apiRequestProduct.
     */
    fun getRnRCosnumerVeiwReceiptDetailsRepo(req_data: GetRnRCosnumerVeiwDetailsReceipt.Request): LiveData<GetRnRCosnumerVeiwDetailsReceipt.Response?> {
        val loginData = MutableLiveData<GetRnRCosnumerVeiwDetailsReceipt.Response?>()
        apiRequestProduct.getRnRCosnumerVeiwDetailsReceipt(req_data)?.enqueue(object : Callback<GetRnRCosnumerVeiwDetailsReceipt.Response> {

            override fun onResponse(call: Call<GetRnRCosnumerVeiwDetailsReceipt.Response>, response: Response<GetRnRCosnumerVeiwDetailsReceipt.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    rnr_receiptdetails_calculation = response.body()!!
                    // Stored in rnr_receiptdetails_calculation and then published.
                    loginData.value = rnr_receiptdetails_calculation
                }
            }

            override fun onFailure(call: Call<GetRnRCosnumerVeiwDetailsReceipt.Response>, t: Throwable?) {
                // Null means no receipt details reached the caller.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Despite the method's name, it calls getRnRDSRetailVeiwDetails, and the reply has the
     * GetRnRDSViewDetails type.
     */
    fun getViewDetailsofRDS(req_data: GetRnRDSViewDetails.Request): LiveData<GetRnRDSViewDetails.Response?> {
        val loginData = MutableLiveData<GetRnRDSViewDetails.Response?>()
        apiRequestProduct.getRnRDSRetailVeiwDetails(req_data)?.enqueue(object : Callback<GetRnRDSViewDetails.Response> {

            override fun onResponse(call: Call<GetRnRDSViewDetails.Response>, response: Response<GetRnRDSViewDetails.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    rnr_rnrdetails_calculation = response.body()!!
                    // The single view details object is published only when the body is non-null.
                    loginData.value = rnr_rnrdetails_calculation
                }
            }

            override fun onFailure(call: Call<GetRnRDSViewDetails.Response>, t: Throwable?) {
                // Null marks failure for the view details request.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Calls getRnRRetailerViewDetails without a safe call and publishes a single
     * GetRnRRetailVeiwDetails object.
     */
    fun getViewRetailsDetailsofR(req_data: GetRnRRetailVeiwDetails.Request): LiveData<GetRnRRetailVeiwDetails.Response?> {
        val loginData = MutableLiveData<GetRnRRetailVeiwDetails.Response?>()
        apiRequestProduct.getRnRRetailerViewDetails(req_data).enqueue(object : Callback<GetRnRRetailVeiwDetails.Response> {

            override fun onResponse(call: Call<GetRnRRetailVeiwDetails.Response>, response: Response<GetRnRRetailVeiwDetails.Response>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    rnr_rnrRetaildetails_calculation = response.body()!!
                    // The stored object and the published value are the same reply.
                    loginData.value = rnr_rnrRetaildetails_calculation
                }
            }

            override fun onFailure(call: Call<GetRnRRetailVeiwDetails.Response>, t: Throwable?) {
                // Null signals that the retail view details could not be loaded.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Fetches a single turnover breakup object through apiRequestProduct. This is the only
     * onResponse in the class that does not log the response.
     */
    fun getrnrcycleturnoverbreakupRepo(req_data: GetRnRCycleTurnoverBreakup.Request): LiveData<GetRnRCycleTurnoverBreakup.Response?> {
        val loginData = MutableLiveData<GetRnRCycleTurnoverBreakup.Response?>()
        apiRequestProduct.getrnrcycleturnoverbreakup(req_data).enqueue(object : Callback<GetRnRCycleTurnoverBreakup.Response> {

            override fun onResponse(call: Call<GetRnRCycleTurnoverBreakup.Response>, response: Response<GetRnRCycleTurnoverBreakup.Response>) {

                if (response.body() != null) {
                    rnr_yrun_breakup = response.body()!!
                    // The breakup is published only when the body is non-null; an error status
                    // leaves the LiveData unset.
                    loginData.value = rnr_yrun_breakup
                }
            }

            override fun onFailure(call: Call<GetRnRCycleTurnoverBreakup.Response>, t: Throwable?) {
                // Here the message is logged before null is published, the reverse of the other
                // failure handlers that log.
                Log.d("dddd", "onFailure: "+t!!.message)
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Sends an update of the cycle-wise customer summary through apiRequestProduct and publishes
     * the list reply.
     */
    fun updatecustrnrsummarycyclewise(req_data: UpdateCustRNRSummaryCycleWise.Request): LiveData<ArrayList<UpdateCustRNRSummaryCycleWise.Response>?> {

        val loginData = MutableLiveData<ArrayList<UpdateCustRNRSummaryCycleWise.Response>?>()
        apiRequestProduct.updatecustrnrsummarycyclewise(req_data).enqueue(object : Callback<ArrayList<UpdateCustRNRSummaryCycleWise.Response>> {

            override fun onResponse(call: Call<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>, response: Response<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    updateCustRNRSummaryCycleWise = response.body()!!
                    // The update's list reply is passed on unchanged for the caller to check.
                    loginData.value = updateCustRNRSummaryCycleWise
                }
            }

            override fun onFailure(call: Call<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>, t: Throwable?) {
                // Null means the update could not be confirmed.
                loginData.value = null
            }
        })

        return loginData
    }
    /**
     * Fetches the cycle-wise customer summary through apiRequestProduct. It pairs with
     * updatecustrnrsummarycyclewise, but the two calls run independently and neither waits for the
     * other.
     */
    fun getCustRNRSummaryCycleWiseList(req_data: GetCustRNRSummaryCycleWise.Request): LiveData<ArrayList<GetCustRNRSummaryCycleWise.Response>?> {

        val loginData = MutableLiveData<ArrayList<GetCustRNRSummaryCycleWise.Response>?>()
        apiRequestProduct.getcustrnrsummarycyclewise(req_data).enqueue(object : Callback<ArrayList<GetCustRNRSummaryCycleWise.Response>> {

            override fun onResponse(call: Call<ArrayList<GetCustRNRSummaryCycleWise.Response>>, response: Response<ArrayList<GetCustRNRSummaryCycleWise.Response>>) {

                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                if (response.body() != null) {
                    getCustRNRSummaryCycleWise_obj = response.body()!!
                    // The summary list is stored and published as one object.
                    loginData.value = getCustRNRSummaryCycleWise_obj
                }
            }

            override fun onFailure(call: Call<ArrayList<GetCustRNRSummaryCycleWise.Response>>, t: Throwable?) {
                // Failure publishes null, like every other endpoint in this class.
                loginData.value = null
            }
        })

        return loginData
    }
}
