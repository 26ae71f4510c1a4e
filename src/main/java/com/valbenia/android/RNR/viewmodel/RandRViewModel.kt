/*
 * Gives screens one entry point to the calls of RandRepository. Each public method passes its
 * request, or its multipart values, to one repository method and returns the LiveData that call
 * produced, so the screen observes that object for the result. Apart from the repository, the only
 * state is one private field per call. Each method overwrites its field with the latest LiveData
 * and reads it back at once. No method calls another or needs one to have run first, so any order
 * between calls, such as checking a reference number before inserting an entry, is up to the
 * caller.
 */
package com.valbenia.android.RNR.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.EveryDayRecommended.model.GetColumnDropDownValues
import com.valbenia.android.EveryDayRecommended.model.GetDailyEtailingCommission
import com.valbenia.android.EveryDayRecommended.model.GetETailerTargetAchivedTO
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
import com.valbenia.android.RNR.repository.RandRepository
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.Part

/**
 * A ViewModel outlives configuration changes, so the repository and the last LiveData stored in
 * each field survive a rotation. A screen that calls a method again must observe what that call
 * returns, because the field is replaced and the earlier object is no longer held here.
 */
class RandRViewModel : ViewModel() {

    /**
     * Every lateinit field below would throw UninitializedPropertyAccessException if read before
     * assignment. Each is read only by its own method, just after that method assigns it, so
     * within this class the exception cannot occur.
     */
    private lateinit var validate_ref_randr: LiveData<ArrayList<ValidateRefNoForRNR.Response>>
    /**
     * Built once with the view model and shared by every method. It takes no constructor arguments
     * here, so whatever setup it needs happens inside it.
     */
    private val randrRepository = RandRepository()
    private lateinit var meeting_details_request: LiveData<ArrayList<InsertRNROneToOneMeeting.Response>>
    private lateinit var grp_meeting_details_request: LiveData<ArrayList<InsertRNRGroupMeeting.Response>>
    private lateinit var upload_photo_request: LiveData<UploadPhoto.Response>
    private lateinit var cluc_wise_data: LiveData<ArrayList<APIGetCNGCustDetailsRnR.Response>>
    private lateinit var product_seminar__details_request: LiveData<InsertRNRProductSeminarExcelUpload.Response>
    private lateinit var recommend_submit: LiveData<ArrayList<GetColumnDropDownValues.Response>>
    private lateinit var etailer_commission_submit: LiveData<ArrayList<GetDailyEtailingCommission.Response>>
    private lateinit var etailerAchived_to: LiveData<ArrayList<GetETailerTargetAchivedTO.Response>>
    private lateinit var rnr_app_view_list: LiveData<GetRnRCosnumerVeiwAppDetails.Response>
    private lateinit var rnr_receipt_view_list: LiveData<GetRnRCosnumerVeiwDetailsReceipt.Response>
    private lateinit var rnr_VIEW_details_list: LiveData<GetRnRDSViewDetails.Response>
    private lateinit var rnr_reatil_view_details_list: LiveData<GetRnRRetailVeiwDetails.Response>
    private lateinit var rnr_cal_list: LiveData<GetRnRCommCalculation.Response>
    private lateinit var star_meeting_details_request: LiveData<ArrayList<InsertRNRNewDirectSellerMeet.Response>>
    private lateinit var star_product_demo: LiveData<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>>
    private lateinit var opps_silvert_demo: LiveData<ArrayList<InsetRNRTrainIncentTaskDetails.Response>>
    private lateinit var district_list: LiveData<ArrayList<BindDistrict.Response>>
    private lateinit var cycle_list : LiveData<ArrayList<GetRnRCycleId.Response>>
    private lateinit var plcae_list : LiveData<ArrayList<GetPlaceOfMeeting.Response>>
    private lateinit var upload_photo__act_request: LiveData<UploadRNRPhotoMobile.Response>
    private lateinit var obj_header_cal: LiveData<ArrayList<GetRnRHearderCalculation.Response>>
    private lateinit var obj_activity_cnt_cal: LiveData<ArrayList<GetRnRActivityCount.Response>>
    private lateinit var obj_validate_refno: LiveData<ArrayList<ValidateRefNoForRNRNew.Response>>
    private lateinit var obj_insert_activity_refno: LiveData<ArrayList<InsertRNRMasterEntry.Response>>
    private lateinit var get_rnr_list_obj: LiveData<ArrayList<GetRnRActivityList.Response>>
    private lateinit var get_rnr_user_obj: LiveData<ArrayList<GetRnRUserDetails.Response>>
    private lateinit var getRNRCycleWiseLastReceipt_obj: LiveData<ArrayList<GetRNRCycleWiseLastReceipt.Response>>
    private lateinit var deleteRNRUser_obj: LiveData<ArrayList<DeleteRNRUser.Response>>
    private lateinit var updatecustrnrsummarycyclewise_obj: LiveData<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>
    private lateinit var getCustRNRSummaryCycleWise_obj: LiveData<ArrayList<GetCustRNRSummaryCycleWise.Response>>
    private lateinit var gdc_task_data: LiveData<InsertRNRBusiDevTaskDetails.Response>
    private lateinit var turnoverBreakup_obj: LiveData<GetRnRCycleTurnoverBreakup.Response>

    fun validateRefForRandRApi(to_req: ValidateRefNoForRNR.Request): LiveData<ArrayList<ValidateRefNoForRNR.Response>>
    {
         // The as cast checks at run time only that the repository returned a LiveData. Generic
         // arguments are erased, so the ArrayList element type is not verified, and a mismatch
         // would only appear when an observer reads an element.
         validate_ref_randr= randrRepository.validateRefNorandr(to_req) as LiveData<ArrayList<ValidateRefNoForRNR.Response>>
        return validate_ref_randr
    }

    fun insert1to1MeetingApi(to_req: InsertRNROneToOneMeeting.Request): LiveData<ArrayList<InsertRNROneToOneMeeting.Response>>
    {
         // No cast is needed because the repository's declared return type is already assignable
         // to this field; the other insert calls without as work the same way.
         meeting_details_request= randrRepository.insert1to1MeetingDetails(to_req)
        return  meeting_details_request
    }

    fun insertGroupMeetingApi(to_req: InsertRNRGroupMeeting.Request): LiveData<ArrayList<InsertRNRGroupMeeting.Response>>
    {
        grp_meeting_details_request= randrRepository.insertGroupMeetingDetails(to_req)
        return  grp_meeting_details_request
    }

    /**
     * Both arguments are declared nullable, but the repository takes them non-null, so a null
     * argument throws here.
     */
    @Multipart
    fun uploadphotoApi(@Part fileData: MultipartBody.Part?,
                       @Part("TaskMasterId") str_id: RequestBody?) : LiveData<UploadPhoto.Response>
    {
        upload_photo_request= randrRepository.uploadPhotoGrpMeeting(fileData!!,str_id!!)
        // The field holds this upload's LiveData only until the next uploadphotoApi call replaces
        // it.
        return  upload_photo_request
    }

    fun getClubWiseDetailsApi(req_club: APIGetCNGCustDetailsRnR.Request): LiveData<ArrayList<APIGetCNGCustDetailsRnR.Response>>
    {
        // The request object is passed through unchanged, so any filtering of the customer details
        // is decided by what req_club carries.
        cluc_wise_data= randrRepository.getClubWiseDetailsRepo(req_club) as LiveData<ArrayList<APIGetCNGCustDetailsRnR.Response>>
        return cluc_wise_data
    }

    /**
     * The Part names in these annotations are not passed to the repository. Only the values go on,
     * by position, in the order declared here. Two RequestBody arguments swapped at a call site
     * still compile and land in each other's positions.
     */
    @Multipart
    fun insertRNRProductSeminarExcelUpload(@Part fileData: MultipartBody.Part?,
                                           @Part("TaskMstID") str_id: RequestBody?,
                                           @Part("CustId") str_cust_id: RequestBody?,
                                           @Part("Duration") str_duration: RequestBody?,
                                           @Part("CycleID") str_cycleid: RequestBody?,
                                           @Part("EntryDate") str_date: RequestBody?,
                                           @Part("AttendedID") str_attendid: RequestBody?,
                                           @Part("Purpose") str_purpose: RequestBody?,
                                           @Part("ProductCategoryId") str_productid: RequestBody?,
                                           @Part("Image_Path") str_imagepath: RequestBody?,
                                           @Part("Remark") str_remark: RequestBody?) : LiveData<InsertRNRProductSeminarExcelUpload.Response>
    {
        // All eleven arguments must be non-null. The !! checks run left to right, so if both
        // fileData and str_remark are null, the NullPointerException comes from fileData and
        // inserProductSeminarDetails is never called.
        product_seminar__details_request= randrRepository.inserProductSeminarDetails(fileData!!,str_id!!,str_cust_id!!,str_duration!!,str_cycleid!!,
        str_date!!,str_attendid!!,str_purpose!!,str_productid!!,str_imagepath!!,str_remark!!) as LiveData<InsertRNRProductSeminarExcelUpload.Response>
        // The result is one Response object rather than a list, unlike the meeting inserts above.
        return  product_seminar__details_request
    }

    /**
     * getDistrictApi and getCycleApi are the only methods here that take no request, so the
     * repository alone decides which districts come back.
     */
    fun getDistrictApi(): LiveData<ArrayList<BindDistrict.Response>>
    {
        district_list= randrRepository.getBindDistrict()
        return  district_list
    }

    fun getCycleApi(): LiveData<ArrayList<GetRnRCycleId.Response>>
    {
        // Calling getCycleApi twice leaves cycle_list pointing at the second result. An observer
        // still attached to the first LiveData keeps receiving only what that object emits.
        cycle_list= randrRepository.getCycleListRepo() as LiveData<ArrayList<GetRnRCycleId.Response>>
        return  cycle_list
    }

    fun getRnRCommCalApi(to_reg_rnr: GetRnRCommCalculation.Request): LiveData<GetRnRCommCalculation.Response>
    {
        // The commission calculation comes back as a single Response, not an ArrayList. Observers
        // read its fields directly instead of iterating.
        rnr_cal_list= randrRepository.getRnRCommCalculation(to_reg_rnr) as LiveData<GetRnRCommCalculation.Response>
        return rnr_cal_list
    }

    fun getRnRCosnumerVeiwAppDetailsApi(to_reg_rnr: GetRnRCosnumerVeiwAppDetails.Request): LiveData<GetRnRCosnumerVeiwAppDetails.Response>
    {
        // Like rnr_receipt_view_list below, this call holds one Response object. The app-details
        // and receipt-details views are fetched by separate requests, and neither call waits for
        // the other.
        rnr_app_view_list= randrRepository.getRnRCosnumerVeiwAppDetailsRepo(to_reg_rnr) as LiveData<GetRnRCosnumerVeiwAppDetails.Response>
        return rnr_app_view_list
    }

    fun getRnRCosnumerVeiwReceiptDetailsApi(to_reg_rnr: GetRnRCosnumerVeiwDetailsReceipt.Request): LiveData<GetRnRCosnumerVeiwDetailsReceipt.Response>
    {
        rnr_receipt_view_list= randrRepository.getRnRCosnumerVeiwReceiptDetailsRepo(to_reg_rnr) as LiveData<GetRnRCosnumerVeiwDetailsReceipt.Response>
        return rnr_receipt_view_list
    }

    fun getRnRCosnumerViewCalDetailsApi(to_reg_rnr: GetRnRDSViewDetails.Request): LiveData<GetRnRDSViewDetails.Response>
    {
        // Delegates to getViewDetailsofRDS, whose name differs from this method's. The request
        // reaches the repository unchanged.
        rnr_VIEW_details_list= randrRepository.getViewDetailsofRDS(to_reg_rnr) as LiveData<GetRnRDSViewDetails.Response>
        return rnr_VIEW_details_list
    }

    fun getRnRRetailerViewCalDetailsApi(to_reg_rnr: GetRnRRetailVeiwDetails.Request): LiveData<GetRnRRetailVeiwDetails.Response>
    {
        // Delegates to getViewRetailsDetailsofR. Like the call above, it returns a single Response
        // cast with as, with only the LiveData class checked at run time.
        rnr_reatil_view_details_list= randrRepository.getViewRetailsDetailsofR(to_reg_rnr) as LiveData<GetRnRRetailVeiwDetails.Response>
        return rnr_reatil_view_details_list
    }

    fun insertRNRNewDirectSellerMeetApi(to_req: InsertRNRNewDirectSellerMeet.Request): LiveData<ArrayList<InsertRNRNewDirectSellerMeet.Response>>
    {
        // Stores the result in star_meeting_details_request; the three insert calls here, this one
        // and the next two, follow that pattern with no cast.
        star_meeting_details_request= randrRepository.insertRNRNewDirectSellerMeet(to_req)
        return  star_meeting_details_request
    }

    fun insertRNRFieldVisit_ProductDemoDetailsApi(to_req: InsertRNRFieldVisit_ProductDemoDetails.Request): LiveData<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>>
    {
        star_product_demo= randrRepository.insertRNRFieldVisit_ProductDemoDetails(to_req)
        return star_product_demo
    }

    fun insetRNRTrainIncentTaskDetailsApi(to_req: InsetRNRTrainIncentTaskDetails.Request): LiveData<ArrayList<InsetRNRTrainIncentTaskDetails.Response>>
    {
        // The field name has no bearing on the call; the request goes to
        // insetRNRTrainIncentTaskDetailsRepo as given.
        opps_silvert_demo= randrRepository.insetRNRTrainIncentTaskDetailsRepo(to_req)
        return opps_silvert_demo
    }

    fun getPlace (to_req:  GetPlaceOfMeeting.Request) : LiveData<ArrayList<GetPlaceOfMeeting.Response>>
    {
        // Unlike getDistrictApi, this list depends on to_req, so two calls with different requests
        // can return different places.
        plcae_list = randrRepository.getPlaceOfMeeting(to_req) as LiveData<ArrayList<GetPlaceOfMeeting.Response>>
        return  plcae_list
    }

    @Multipart
    fun uploadActivityphotoApi(@Part fileData: MultipartBody.Part?) : LiveData<UploadRNRPhotoMobile.Response>
    {
        // Only the file part is sent, with no task id, unlike uploadphotoApi. A null fileData
        // throws NullPointerException before the repository is called.
        upload_photo__act_request= randrRepository.uploadPhotoGrpActivityRepo(fileData!!) as LiveData<UploadRNRPhotoMobile.Response>
        return  upload_photo__act_request
    }

    fun getRnRHearderCalculationApi(to_req:GetRnRHearderCalculation.Request): LiveData<ArrayList<GetRnRHearderCalculation.Response>>
    {
        // The header calculation is returned as a list, while getRnRCommCalApi returns a single
        // object. Observers of the two calls must handle each shape separately.
        obj_header_cal= randrRepository.getRnRHearderCalculationRepo(to_req) as LiveData<ArrayList<GetRnRHearderCalculation.Response>>
        return  obj_header_cal
    }

    fun getRnRActivityCountnApi(to_req: GetRnRActivityCount.Request): LiveData<ArrayList<GetRnRActivityCount.Response>>
    {
        // Activity counts arrive as an ArrayList of Response rows; an empty list and a list of
        // zero counts reach the observer as distinct results.
        obj_activity_cnt_cal= randrRepository.getRnRActivityCountRepo(to_req) as LiveData<ArrayList<GetRnRActivityCount.Response>>
        return obj_activity_cnt_cal
    }

    fun validateRefNoForRNRNewApi(to_req: ValidateRefNoForRNRNew.Request): LiveData<ArrayList<ValidateRefNoForRNRNew.Response>>
    {
        // This check does not feed insertRNRMasterEntryApi. A screen that must validate before
        // inserting has to observe this result first and only then call the insert.
        obj_validate_refno= randrRepository.validateRefNoForRNRNewRepo(to_req) as LiveData<ArrayList<ValidateRefNoForRNRNew.Response>>
        return obj_validate_refno
    }

    fun insertRNRMasterEntryApi(to_req: InsertRNRMasterEntry.Request): LiveData<ArrayList<InsertRNRMasterEntry.Response>>
    {
        // Delegates to insertRNRMasterEntrytApi. Calling this method twice sends two requests,
        // because nothing here stops a repeated submit.
        obj_insert_activity_refno= randrRepository.insertRNRMasterEntrytApi(to_req) as LiveData<ArrayList<InsertRNRMasterEntry.Response>>
        return obj_insert_activity_refno
    }
    fun getRNRCycleWiseLastReceiptApi(to_req: GetRNRCycleWiseLastReceipt.Request): LiveData<ArrayList<GetRNRCycleWiseLastReceipt.Response>>
    {
        // Each call sends a new request for the last receipt, and the previous LiveData is dropped
        // from getRNRCycleWiseLastReceipt_obj.
        getRNRCycleWiseLastReceipt_obj = randrRepository.getRNRCycleWiseLastReceiptRepo(to_req) as LiveData<ArrayList<GetRNRCycleWiseLastReceipt.Response>>
        return  getRNRCycleWiseLastReceipt_obj
    }

    fun getRnRActivityListApi(to_req: GetRnRActivityList.Request): LiveData<ArrayList<GetRnRActivityList.Response>>
    {
        // The activity list and getRnRUserDetailsApi below are independent requests; each result
        // arrives on its own LiveData, in whatever order the repository delivers them.
        get_rnr_list_obj = randrRepository.getRnRActivityListRepo(to_req) as LiveData<ArrayList<GetRnRActivityList.Response>>
        return  get_rnr_list_obj
    }


    fun getRnRUserDetailsApi(to_req: GetRnRUserDetails.Request): LiveData<ArrayList<GetRnRUserDetails.Response>>
    {
        get_rnr_user_obj= randrRepository.getRnRUserDetailsRepo(to_req) as LiveData<ArrayList<GetRnRUserDetails.Response>>
        return get_rnr_user_obj
    }

    fun deleteRNRUserApi(to_req: DeleteRNRUser.Request): LiveData<ArrayList<DeleteRNRUser.Response>>
    {
        // Delegates to deleteUserActivityRepo, whose name differs from this method's. The request
        // passes through unchanged and the result is a list of Response rows.
        deleteRNRUser_obj= randrRepository.deleteUserActivityRepo(to_req) as LiveData<ArrayList<DeleteRNRUser.Response>>
        return deleteRNRUser_obj
    }

    fun getRnrBreakUp(to_req: GetRnRCycleTurnoverBreakup.Request) : LiveData<GetRnRCycleTurnoverBreakup.Response>
    {
        // The turnover breakup is a single Response cast with as, so only the LiveData class is
        // checked at run time.
        turnoverBreakup_obj = randrRepository.getrnrcycleturnoverbreakupRepo(to_req) as LiveData<GetRnRCycleTurnoverBreakup.Response>
        return  turnoverBreakup_obj
    }

    fun updateCustRNRSummaryCycleWise(to_req: UpdateCustRNRSummaryCycleWise.Request): LiveData<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>
    {
        // This update and getCustRNRSummaryCycleWiseApi are separate requests. A read issued
        // before this call's LiveData delivers its result is not ordered after the update by this
        // class.
        updatecustrnrsummarycyclewise_obj= randrRepository.updatecustrnrsummarycyclewise(to_req) as LiveData<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>
        return  updatecustrnrsummarycyclewise_obj
    }

    fun getCustRNRSummaryCycleWiseApi(to_req: GetCustRNRSummaryCycleWise.Request): LiveData<ArrayList<GetCustRNRSummaryCycleWise.Response>>
    {
        // Delegates to getCustRNRSummaryCycleWiseList, passing to_req as given.
        getCustRNRSummaryCycleWise_obj= randrRepository.getCustRNRSummaryCycleWiseList(to_req) as LiveData<ArrayList<GetCustRNRSummaryCycleWise.Response>>
        return getCustRNRSummaryCycleWise_obj
    }

    /**
     * Same shape as insertRNRProductSeminarExcelUpload, except that DistrictId stands in place of
     * Purpose and TotalPresented in place of Remark. Values are forwarded by position, so the
     * argument order must match insertRNRBusiDevTaskDetailsersRepo.
     */
    @Multipart
    fun insertRNRBusiDevTaskDetails(@Part fileData: MultipartBody.Part?,
                                           @Part("TaskMstID") str_id: RequestBody?,
                                           @Part("CustId") str_cust_id: RequestBody?,
                                           @Part("Duration") str_duration: RequestBody?,
                                           @Part("CycleID") str_cycleid: RequestBody?,
                                           @Part("EntryDate") str_date: RequestBody?,
                                           @Part("AttendedID") str_attendid: RequestBody?,
                                           @Part("DistrictId") str_district: RequestBody?,
                                           @Part("ProductCategoryId") str_productid: RequestBody?,
                                           @Part("Image_Path") str_imagepath: RequestBody?,
                                           @Part("TotalPresented") str_totalPresented: RequestBody?) : LiveData<InsertRNRBusiDevTaskDetails.Response>
    {
        // As in the seminar upload, every argument is forced non-null left to right. For example,
        // if only str_totalPresented is null, the first ten checks pass and the last one throws
        // before the repository is called.
        gdc_task_data= randrRepository.insertRNRBusiDevTaskDetailsersRepo(fileData!!,str_id!!,str_cust_id!!,str_duration!!,str_cycleid!!,
            str_date!!,str_attendid!!,str_district!!,str_productid!!,str_imagepath!!, str_totalPresented!!) as LiveData<InsertRNRBusiDevTaskDetails.Response>
        // gdc_task_data keeps only the most recent task submission's LiveData.
        return  gdc_task_data
    }
}
