/*
 * Declares the Retrofit service contract for the app's backend: each method binds one relative
 * endpoint path to a request model and a typed reply. Retrofit generates the implementation at
 * runtime. A caller gets a Call from a method and runs it with execute or enqueue. The configured
 * converter serializes each @Body model and parses the reply into the declared type, which is
 * either a list or a single object. Four methods send multipart form data, and their field names
 * come from the @Part annotations, not from the Kotlin parameter names; for example, str_purpose
 * is sent as DistrictId by insertRNRBusiDevTaskDetails.
 */
package com.valbenia.android.Network

import com.valbenia.android.Advertise.model.APIGetMobileAppflash
import com.valbenia.android.Advertise.model.AdvertiseDetailsModel
import com.valbenia.android.Advertise.model.CustomerSupportDetails
import com.valbenia.android.Advertise.model.GetContactDetails
import com.valbenia.android.Advertise.model.UpdateContactDetails
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails
import com.valbenia.android.EveryDayRecommended.RecommendDashboard
import com.valbenia.android.EveryDayRecommended.RecommendProductList
import com.valbenia.android.EveryDayRecommended.RecommendedProduct
import com.valbenia.android.EveryDayRecommended.model.GetColumnDropDownValues
import com.valbenia.android.EveryDayRecommended.model.GetDailyEtailingCommission
import com.valbenia.android.EveryDayRecommended.model.GetETailerTargetAchivedTO
import com.valbenia.android.EveryDayRecommended.model.SubmitEtailerRegistration
import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.HomePage.model.GetCertificateSuper
import com.valbenia.android.HomePage.model.GetCurrentVersion
import com.valbenia.android.HomePage.model.GetDSAchievementList
import com.valbenia.android.HomePage.model.ValidateCustPswdDueForChange
import com.valbenia.android.IMAP.model.GetImapLevel
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetls
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetlsForEligible
import com.valbenia.android.IMAP.model.IMAP_Details_MonthlyCycleTOData
import com.valbenia.android.IMAP.model.IMAP_Details_Summary
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.IMAP.model.IMAP_FastTrack_AchievedTarget_RetailerList
import com.valbenia.android.IMAP.model.IMAP_Report_MonthAutoShipConsumerList
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsCountAndAutoShipCount
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsumerList
import com.valbenia.android.IMAP.model.IMAP_Report_MonthyTO
import com.valbenia.android.IMAP.model.IMAP_Report_RetailPlusList_Qtr
import com.valbenia.android.IMAP.model.IMAP_Report_RetailStatus_Qtr
import com.valbenia.android.IMAP.model.IMAP_Report_SuperTrackList_Qtr
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.Login.ValidateDuplicateContactDetailsOfDS
import com.valbenia.android.Login.ValidateEmail
import com.valbenia.android.MainRepositoiry.InsertMobileAppVisitedLogModel
import com.valbenia.android.MediaLibrary.model.APIGetMediaReviewType
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.model.ViewAllPhotos
import com.valbenia.android.MyAccount.model.AccountInfo
import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.MyConsumer.GetDirectSellerConsumersList
import com.valbenia.android.MyConsumer.MyConsumer
import com.valbenia.android.MyConsumer.SendConsumerPurchaseLink
import com.valbenia.android.MyConsumer.UpdateOnlineByerMasterBlockedFlag
import com.valbenia.android.MyConsumer.VisitPageModel
import com.valbenia.android.NetsurfEveryday.model.EverydayModel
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
import com.valbenia.android.RNR_New.model.StopRnREntry
import com.valbenia.android.RNR_New.model.UpdateCustRNRSummaryCycleWise
import com.valbenia.android.RNR_New.model.UploadRNRPhotoMobile
import com.valbenia.android.RNR_New.model.ValidateRefNoForRNRNew
import com.valbenia.android.VoucherOTP.model.ValidateVoucherRedeemOTPHistory

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit accepts only interfaces as service definitions and reads each method's annotations when
 * that method is first used. Every path here lacks a leading slash, so it is appended to the base
 * URL's path instead of replacing it. Retrofit also requires that base URL to end with a slash.
 */
interface APIInterface {

    /**
     * Posts the login credentials model and parses each element of the reply as a Loginresponse. A
     * returned Call can be executed only once, so a retry needs clone() or a fresh call to this
     * method.
     */
    @POST("Login/LoginPost")
    fun getLoginDetails(@Body webloginresrequest: LoginModel.LoginRequest): Call<ArrayList<LoginModel.Loginresponse>>

    /**
     * Sends the same LoginRequest type to the same path as getLoginDetails and differs only in its
     * target model, so one server reply is read through LoginOnChangeresponse instead. Changing
     * the shared request model affects both calls.
     */
    @POST("Login/LoginPost")
    fun getLoginChangeDetails(@Body webloginresrequest: LoginModel.LoginRequest): Call<ArrayList<LoginModel.LoginOnChangeresponse>>

    /**
     * ResponseBody is handled by Retrofit without any converter, so the raw reply arrives
     * unparsed. The caller must read and close it, because an open body keeps the underlying
     * connection held.
     */
    @POST("OtherApi/ValidateDuplicateContactDetailsOfDS")
    fun validateDuplcateNumber(@Body model:ValidateDuplicateContactDetailsOfDS.Request): Call<ResponseBody>

    /**
     * The declared String result means the whole reply body becomes one string through the
     * registered converters, rather than a list of models like its neighbours.
     */
    @POST("OtherApi/ValidateEmail")
    fun validateEmailid(@Body model:ValidateEmail.Request): Call<String>


    /**
     * Records an app visit. The parameter name is copied from the login calls, but only the
     * parameter's type decides what is serialized into the body.
     */
    @POST("Others/InsertMobileAppVisitedLog")
    fun insertMobileAppVisitedLog(@Body webloginresrequest: InsertMobileAppVisitedLogModel.Request): Call<ArrayList<InsertMobileAppVisitedLogModel.Response>>

    // cycleWiseTurnOver api
    @POST("MyAccount/CycleWiseCustTurnOver")
    fun getAccountTurnOver(@Body accountRequest: CycleWiseCustTurnOver.Request): Call<ArrayList<CycleWiseCustTurnOver.Reponse>>
    //NLP
    @POST("ValidateAsNLPMember")
    fun validateNLP(@Body asMemberRequest: EverydayModel.ValidateAsNLPMemberRequest): Call<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>>


    /**
     * Reuses ValidateAsNLPMemberRequest as its body, so the quarter list is requested with exactly
     * the fields the membership check sends. Like the other paths without a controller segment, it
     * resolves directly under the base URL.
     */
    @POST("GetAsmitaEveryDayQtrList")
    fun getQuater(@Body quaterRequest: EverydayModel.ValidateAsNLPMemberRequest): Call<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>


    /**
     * Requests the product list for a quarter with its own request type, separate from the one
     * getQuater sends.
     */
    @POST("GetAsmitaEveryDayQtrProdList")
    fun getAsmitaProdlist(@Body productRequest: EverydayModel.GetAsmitaEveryDayQtrProdListRequest): Call<ArrayList<EverydayModel.GetAsmitaEveryDayQtrProdListResponse>>

    /**
     * getnlpPoints and getRedeemHistory share RedeemHistoryRequest. The same body therefore yields
     * point totals from this path and redemption records from the next, and editing that model
     * changes both requests.
     */
    @POST("GetNLPPointsCustWise")
    fun getnlpPoints(@Body pointRequest: EverydayModel.RedeemHistoryRequest): Call<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>>

    /**
     * Returns the redemption rows for the customer described by the shared RedeemHistoryRequest,
     * parsed into RedeemHistoryResponse elements.
     */
    @POST("GetConsumerRedeemData")
    fun getRedeemHistory(@Body request: EverydayModel.RedeemHistoryRequest): Call<ArrayList<EverydayModel.RedeemHistoryResponse>>

    /**
     * Posts a voucher redemption record; the reply list holds whatever the server reports back for
     * the insert.
     */
    @POST("InsertRedeemVoucherDetails")
    fun inertVoucherDetails(@Body request: EverydayModel.InsertRedeemVoucherDetailsRequset): Call<ArrayList<EverydayModel.InsertRedeemVoucherDetailsResponse>>

    //insert RnR Involvement data.
    @Multipart
    @POST("RNRAPI/InsertRNRProductSeminarExcelUpload")
    fun insertRNRProductSeminarExcelUpload(@Part filedata: MultipartBody.Part,
                                           @Part("TaskMstID") str_id: RequestBody,
                                           @Part("CustId") str_cust_id: RequestBody,
                                           @Part("Duration") str_duration: RequestBody,
                                           @Part("CycleID") str_cycleid: RequestBody,
                                           @Part("EntryDate") str_date: RequestBody,
                                           @Part("AttendedID") str_attendid: RequestBody,
                                           @Part("Purpose") str_purpose: RequestBody,
                                           @Part("ProductCategoryId") str_productid: RequestBody,
                                           @Part("Image_Path") str_imagepath: RequestBody,
                                           @Part("Remark") str_remark: RequestBody
    ): Call<InsertRNRProductSeminarExcelUpload.Response>


    //insert Participation In NetSurf Business Development Tasks
    @Multipart
    @POST("RNRAPI/InsertRNRBusiDevTaskDetails")
    fun insertRNRBusiDevTaskDetails(@Part filedata: MultipartBody.Part,
                                    @Part("TaskMstID") str_id: RequestBody,
                                    @Part("CustId") str_cust_id: RequestBody,
                                    @Part("Duration") str_duration: RequestBody,
                                    @Part("CycleID") str_cycleid: RequestBody,
                                    @Part("EntryDate") str_date: RequestBody,
                                    @Part("AttendedID") str_attendid: RequestBody,
                                    @Part("DistrictId") str_purpose: RequestBody,
                                    @Part("ProductCategoryId") str_productid: RequestBody,
                                    @Part("Image_Path") str_imagepath: RequestBody,
                                    @Part("TotalPresented") str_totalpresence: RequestBody
    ): Call<InsertRNRBusiDevTaskDetails.Response>

    /**
     * This call and the next two meeting reports send one serialized body with no file part,
     * unlike the multipart uploads above them.
     */
    @POST("RNRAPI/InsertRNROneToOneMeeting")
    fun insert1to1MeetingReport(@Body request: InsertRNROneToOneMeeting.Request): Call<ArrayList<InsertRNROneToOneMeeting.Response>>

    /**
     * Group meeting report posted as a single body; the reply is parsed as a list even for one
     * inserted record.
     */
    @POST("RNRAPI/InsertRNRGroupMeeting")
    fun insertGroupMeetingReport(@Body request: InsertRNRGroupMeeting.Request): Call<ArrayList<InsertRNRGroupMeeting.Response>>

    /**
     * Inserts the new-seller meeting report with the same single-body, list-reply shape as the two
     * meeting calls before it.
     */
    @POST("RNRAPI/InsertRNRNewDirectSellerMeet")
    fun insertRNRNewDirectSellerMeet(@Body request: InsertRNRNewDirectSellerMeet.Request): Call<ArrayList<InsertRNRNewDirectSellerMeet.Response>>

    /**
     * Multipart upload with the file part first and TaskMasterId as a named field. Because the
     * file part's annotation has no name, the caller must build it with
     * MultipartBody.Part.createFormData so that it carries its own Content-Disposition name and
     * filename.
     */
    @Multipart
    @POST("RRGrpupMeetingDirectSeller/UploadPhoto")
    fun uploadMulFile(@Part fileData: MultipartBody.Part,
                      @Part("TaskMasterId") str_id: RequestBody
    ): Call<UploadPhoto.Response>

    /**
     * Reads the stored contact details as a list of rows; updateContactDetails below writes them
     * back through a separate path.
     */
    @POST("KYC/GetContactDetails")
    fun getContactDetails(@Body request: GetContactDetails.Request?): Call<ArrayList<GetContactDetails.Response>>

    /**
     * The reply is parsed directly as an Int instead of a list model, so the outcome of the update
     * is carried by that single number.
     */
    @POST("KYC/UpdateContactDetails")
    fun updateContactDetails(@Body request: UpdateContactDetails.Request?): Call<Int>

    @POST("Recommendation/APIGetProductCategoryForMobile")
    fun getRecommendDashboard(): Call<ArrayList<RecommendDashboard.Response>>

    /**
     * Category-specific request; its reply shares the Recommendation controller with
     * getRecommendDashboard and getRecommendProductList.
     */
    @POST("Recommendation/APIGetProductSubCategoryForMobile")
    fun getRecommendProduct(@Body accountRequest: RecommendedProduct.Request): Call<ArrayList<RecommendedProduct.Response>>

    /**
     * Fetches the product list for online shopping using ProductListRequest, and each element of
     * the reply is parsed as ProductListResponse.
     */
    @POST("Recommendation/APIGetProductsListForOnlineShopping")
    fun getRecommendProductList(@Body webloginresrequest: RecommendProductList.ProductListRequest): Call<ArrayList<RecommendProductList.ProductListResponse>>

    /**
     * Daily commission figures for the etailer; the request and reply types sit with the other
     * recommendation models.
     */
    @POST("Recommendation/GetDailyEtailingCommission")
    fun getEtailingCommission(@Body webloginresrequest: GetDailyEtailingCommission.Request): Call<ArrayList<GetDailyEtailingCommission.Response>>

    //validate etailer
    @POST("Recommendation/ValidateEtailer")
    fun validateEretailer(@Body accountRequest: ValidateEtailer.ValidateEtailerRequest): Call<ArrayList<ValidateEtailer.ValidateEtailerResponse>>

    //submit etailer
    @POST("Recommendation/SubmitEtailerRegistration")
    fun submitEtailerRegistration(@Body accountRequest: SubmitEtailerRegistration.Request): Call<ArrayList<SubmitEtailerRegistration.Response>>

    /**
     * Target-achievement figures for the etailer, requested with its own model and parsed into a
     * list.
     */
    @POST("Recommendation/GetETailerTargetAchivedTO")
    fun getEtailerAchived(@Body webloginresrequest: GetETailerTargetAchivedTO.Request): Call<ArrayList<GetETailerTargetAchivedTO.Response>>

    /**
     * One of the few GET calls. With no arguments, no query or body is sent, and the reply parses
     * straight into CurrentCycleDetails rows without a Response wrapper type.
     */
    @GET("CycleComparision/CycleCompHeader")
    fun getCycleCompHeader(): Call<ArrayList<CurrentCycleDetails>>

    /**
     * Posts the request model and reads a list of achievement rows.
     */
    @POST("Others/GetDSAchievementList")
    fun getDSAchievementList(@Body re: GetDSAchievementList.Request): Call<ArrayList<GetDSAchievementList.Response>>

    /**
     * Sends the customer's request model to the login controller and reads the password-due result
     * as a list.
     */
    @POST("Login/ValidateCustPswdDueForChange")
    fun validatePwdChange(@Body re: ValidateCustPswdDueForChange.Request): Call<ArrayList<ValidateCustPswdDueForChange.Response>>


    /**
     * A parameterless GET whose reply is read as a list of splash media records.
     */
    @GET("Others/APIGetMobileAppflash")
    fun getSplashVideo(): Call<ArrayList<APIGetMobileAppflash.Response>>


    /**
     * Returns each consumer with last-purchase details, parsed into
     * APIGetConsumerLastPurchaseDetailResponse elements.
     */
    @POST("MyConsumers/APIGetConsumerLastPurchaseDetail")
    fun getConsumers(@Body re: MyConsumer.APIGetConsumerLastPurchaseDetailRequest): Call<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>>

    /**
     * Triggers sending a purchase link through the server; the reply list reports the result.
     */
    @POST("MyConsumers/SendConsumerPurchaseLink")
    fun sendConsumerPurchaseLink(@Body re: SendConsumerPurchaseLink.Request): Call<ArrayList<SendConsumerPurchaseLink.Response>>


    /**
     * A second consumer listing that uses its own request and reply models, separate from
     * getConsumers.
     */
    @POST("MyConsumers/GetDirectSellerConsumersList")
    fun getDirectSellerConsumerList(@Body re: GetDirectSellerConsumersList.Request): Call<ArrayList<GetDirectSellerConsumersList.Response>>

    /**
     * Reads the page-visit log entries for recommendation links as a list.
     */
    @POST("MyConsumers/APIGetRecommendLinkPageLog")
    fun getVisitedPageDetails(@Body re: VisitPageModel.Request): Call<ArrayList<VisitPageModel.Response>>

    //RNR

    @POST("RNRAPI/ValidateRefNoForRNR")
    fun validateRefNoRandR(@Body re: ValidateRefNoForRNR.Request): Call<ArrayList<ValidateRefNoForRNR.Response>>

    /**
     * Posts to a separate path from validateRefNoRandR with its own request model, so the two
     * validations do not share a serialized shape.
     */
    @POST("RNRAPI/ValidateRefNoForRNRNew")
    fun validateRefNoForRNRNew(@Body re: ValidateRefNoForRNRNew.Request): Call<ArrayList<ValidateRefNoForRNRNew.Response>>

    /**
     * Reads the last receipt for each cycle as a list.
     */
    @POST("RNRAPI/GetRNRCycleWiseLastReceipt")
    fun getRNRCycleWiseLastReceipt(@Body re: GetRNRCycleWiseLastReceipt.Request): Call<ArrayList<GetRNRCycleWiseLastReceipt.Response>>

    /**
     * Lives under the Others controller, although its model belongs to the voucher OTP package.
     */
    @POST("Others/ValidateVoucherRedeemOTPHistory")
    fun getRedeemOTPHistory(@Body re: ValidateVoucherRedeemOTPHistory.Request): Call<ArrayList<ValidateVoucherRedeemOTPHistory.Response>>

    /**
     * A POST with no body; as with getRecommendDashboard, Retrofit sends an empty request body and
     * parses the district list.
     */
    @POST("RNRAPI/BindDistrict")
    fun getDistrict(): Call<ArrayList<BindDistrict.Response>>


    //IMAP INVOLVEMENT DATA
    @POST("IMAP/GetImapLevel")
    fun getimaplevel(@Body request: GetImapLevel.Request): Call<ArrayList<GetImapLevel.Response>>

    /**
     * Eligibility details are requested with their own model, separate from the dashboard call
     * that follows.
     */
    @POST("IMAP/GetWe22EnrollmentDetlsForEligible")
    fun getwe22enrollmentdetlsforeligible(@Body re: GetWe22EnrollmentDetlsForEligible.Request): Call<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>>

    /**
     * Posts GetWe22EnrollmentDetls models to the IMAP_DashBoard_Details path. The endpoint is
     * identified by the method name and path, not by the model name.
     */
    @POST("IMAP/IMAP_DashBoard_Details")
    fun getImapDashboardDetails(@Body re: GetWe22EnrollmentDetls.Request): Call<ArrayList<GetWe22EnrollmentDetls.Response>>

    /**
     * Posts the support request model and reads the support contact rows as a list.
     */
    @POST("Others/CustomerSupportDetails")
    fun getCustomerDetails(@Body re: CustomerSupportDetails.Request): Call<ArrayList<CustomerSupportDetails.Response>>

    /**
     * Fetches the current version record, which the app can compare with its own installed
     * version.
     */
    @POST("Others/GetCurrentVersion")
    fun getAppVersionLatest(@Body request: GetCurrentVersion.Request): Call<ArrayList<GetCurrentVersion.Response>>


    /**
     * Reads the header figures as a list of rows.
     */
    @POST("RNRAPI/GetRnRHearderCalculation")
    fun getRnRHearderCalculation(@Body re: GetRnRHearderCalculation.Request): Call<ArrayList<GetRnRHearderCalculation.Response>>

    /**
     * Unlike most calls here, the reply is parsed as one Response object, so a top-level array
     * from the server would fail in the converter. The next three calls have the same
     * single-object shape.
     */
    @POST("RNRAPI/GetRnRRetailVeiwDetails")
    fun getRnRRetailerViewDetails(@Body re: GetRnRRetailVeiwDetails.Request): Call<GetRnRRetailVeiwDetails.Response>

    /**
     * Single-object reply, like getRnRRetailerViewDetails, built from its own request model.
     */
    @POST("RNRAPI/GetRnRDSViewDetails")
    fun getRnRDSRetailVeiwDetails(@Body re: GetRnRDSViewDetails.Request): Call<GetRnRDSViewDetails.Response>

    /**
     * Receipt-level consumer view details are returned as one object.
     */
    @POST("RNRAPI/GetRnRCosnumerVeiwDetailsReceipt")
    fun getRnRCosnumerVeiwDetailsReceipt(@Body re: GetRnRCosnumerVeiwDetailsReceipt.Request): Call<GetRnRCosnumerVeiwDetailsReceipt.Response>

    /**
     * This function name starts with a capital letter, so call sites use
     * GetRnRCosnumerVeiwAppDetails exactly as written. The reply is a single object.
     */
    @POST("RNRAPI/GetRnRCosnumerVeiwAppDetails")
    fun GetRnRCosnumerVeiwAppDetails(@Body re: GetRnRCosnumerVeiwAppDetails.Request): Call<GetRnRCosnumerVeiwAppDetails.Response>


    /**
     * Hits the ClubNetsurf controller rather than RNRAPI, although its models live in the RNR
     * package.
     */
    @POST("ClubNetsurf/APIGetCNGCustDetails")
    fun getCNGCustDetailsForRnR(@Body accountRequest: APIGetCNGCustDetailsRnR.Request): Call<ArrayList<APIGetCNGCustDetailsRnR.Response>>

    /**
     * A POST with no body that returns the cycle id rows.
     */
    @POST("RNRAPI/GetRnRCycleId")
    fun getRnrCycleDetails(): Call<ArrayList<GetRnRCycleId.Response>>


    //Media library

    @POST("MediaLibrary/APIGetMediaReviewType")
    fun getVideoFeedback(): Call<ArrayList<APIGetMediaReviewType.Response>>

    /**
     * Media contents and their review status are read as a list of MediaLibraryModel.Response.
     */
    @POST("MediaLibrary/APIGetMediaLibraryContentsandReviewStatus")
    fun getMediaContent(@Body re: MediaLibraryModel.Request?): Call<ArrayList<MediaLibraryModel.Response>>

    /**
     * Returns every photo for the given request, parsed into ViewAllPhotos.Response elements.
     */
    @POST("MediaLibrary/MediaLibraryPhotosViewAll")
    fun getAllPhotosMediaContent(@Body re: ViewAllPhotos.Request?): Call<ArrayList<ViewAllPhotos.Response>>

    /**
     * A GET that reads the category list into ProductCategory, a type nested in MediaLibraryModel,
     * with no request parameters.
     */
    @GET("MediaLibrary/GetProductCategoryList")
    fun getProductCategoryList(): Call<ArrayList<MediaLibraryModel.ProductCategory>>

    /**
     * sendVisited and insertVideoFeedback both send VideoVisitedPage.Request and read
     * VideoVisitedPage.Response, but to different paths. This visit-log path has no controller
     * segment, so it sits directly under the base URL.
     */
    @POST("SaveAppModuleVisitedLog")
    fun sendVisited(@Body re: VideoVisitedPage.Request?): Call<ArrayList<VideoVisitedPage.Response>>

    /**
     * Stores a media review through the same request and reply types as sendVisited.
     */
    @POST("MediaLibrary/APIInsertMediaReviews")
    fun insertVideoFeedback(@Body re: VideoVisitedPage.Request?): Call<ArrayList<VideoVisitedPage.Response>>


    //IMAP

    @POST("IMAP/IMAP_Details_Summary")
    fun getIMAP_Details_Summary(@Body request: IMAP_Details_Summary.Request): Call<IMAP_Details_Summary.Response>

    /**
     * Monthly fast-track targets, parsed as a list.
     */
    @POST("IMAP/IMAP_FastTrackMonthly_Target")
    fun getimap_fasttrackmonthly_target(@Body request: IMAP_FastTrackMonthly_Target.Request): Call<ArrayList<IMAP_FastTrackMonthly_Target.Response>>

    /**
     * Lists the retailers counted against the achieved fast-track target.
     */
    @POST("IMAP/IMAP_FastTrack_AchievedTarget_RetailerList")
    fun getIMAP_FastTrack_AchievedTarget_RetailerList(@Body request: IMAP_FastTrack_AchievedTarget_RetailerList.Request): Call<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>

    /**
     * Returns the monthly auto-ship consumer rows.
     */
    @POST("IMAP/IMAP_Report_MonthAutoShipConsumerList")
    fun getimap_report_monthautoshipconsumerlist(@Body request: IMAP_Report_MonthAutoShipConsumerList.Request): Call<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>>

    /**
     * Returns the monthly new-consumer and auto-ship counts as list rows.
     */
    @POST("IMAP/IMAP_Report_MonthNewConsCountAndAutoShipCount")
    fun getimap_report_monthnewconscountandautoshipcount(@Body request: IMAP_Report_MonthNewConsCountAndAutoShipCount.Request): Call<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>>

    /**
     * Returns the monthly new-consumer rows, the list form of the count returned above.
     */
    @POST("IMAP/IMAP_Report_MonthNewConsumerList")
    fun getimap_report_monthnewconsumerlist(@Body request: IMAP_Report_MonthNewConsumerList.Request): Call<ArrayList<IMAP_Report_MonthNewConsumerList.Response>>

    /**
     * Monthly figures come back as a single object, unlike the list-returning reports around it.
     */
    @POST("IMAP/IMAP_Report_MonthyTO")
    fun getimap_report_monthyto(@Body request: IMAP_Report_MonthyTO.Request): Call<IMAP_Report_MonthyTO.Response>

    /**
     * Quarterly list report parsed into RetailPlusList_Qtr rows.
     */
    @POST("IMAP/IMAP_Report_RetailPlusList_Qtr")
    fun getimap_report_retailpluslist_qtr(@Body request: IMAP_Report_RetailPlusList_Qtr.Request): Call<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>>

    /**
     * Quarterly retail status rows.
     */
    @POST("IMAP/IMAP_Report_RetailStatus_Qtr")
    fun getimap_report_retailstatus_qtr(@Body request: IMAP_Report_RetailStatus_Qtr.Request): Call<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>>

    /**
     * Quarterly super-track rows.
     */
    @POST("IMAP/IMAP_Report_SuperTrackList_Qtr")
    fun getimap_report_supertracklist_qtr(@Body request: IMAP_Report_SuperTrackList_Qtr.Request): Call<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>>

    /**
     * Monthly cycle figures returned as a list.
     */
    @POST("IMAP/IMAP_Details_MonthlyCycleTOData")
    fun getimap_details_monthlycycletodata(@Body request: IMAP_Details_MonthlyCycleTOData.Request): Call<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>>

    /**
     * getcustrnrsummarycyclewise reads the cycle-wise summary, and updatecustrnrsummarycyclewise
     * writes it back, each with its own request model.
     */
    @POST("RNRAPI/GetCustRNRSummaryCycleWise")
    fun getcustrnrsummarycyclewise(@Body request: GetCustRNRSummaryCycleWise.Request): Call<ArrayList<GetCustRNRSummaryCycleWise.Response>>

    /**
     * Posts the updated summary; the reply list reports the server's result.
     */
    @POST("RNRAPI/UpdateCustRNRSummaryCycleWise")
    fun updatecustrnrsummarycyclewise(@Body request: UpdateCustRNRSummaryCycleWise.Request): Call<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>

    /**
     * Reads the user detail rows for the given request.
     */
    @POST("RNRAPI/GetRnRUserDetails")
    fun getRnRUserDetails(@Body request: GetRnRUserDetails.Request): Call<ArrayList<GetRnRUserDetails.Response>>


    /**
     * insertRNRMasterEntry adds a master entry and deleteRNRUser removes a user. Both are plain
     * body posts with list replies.
     */
    @POST("RNRAPI/InsertRNRMasterEntry")
    fun insertRNRMasterEntry(@Body request: InsertRNRMasterEntry.Request): Call<ArrayList<InsertRNRMasterEntry.Response>>

    /**
     * Deletes through a POST with a body, because the annotation set here uses only POST and GET.
     */
    @POST("RNRAPI/DeleteRNRUser")
    fun deleteRNRUser(@Body re: DeleteRNRUser.Request): Call<ArrayList<DeleteRNRUser.Response>>

    /**
     * Field visit and product demo details are posted as one body with no file part.
     */
    @POST("RNRAPI/InsertRNRFieldVisit_ProductDemoDetails")
    fun insertRNRFieldVisit_ProductDemoDetails(@Body request: InsertRNRFieldVisit_ProductDemoDetails.Request): Call<ArrayList<InsertRNRFieldVisit_ProductDemoDetails.Response>>

    /**
     * Training and incentive task details go as a single body; the path spelling matches the model
     * name InsetRNRTrainIncentTaskDetails.
     */
    @POST("RNRAPI/InsetRNRTrainIncentTaskDetails")
    fun insetRNRTrainIncentTaskDetails(@Body request: InsetRNRTrainIncentTaskDetails.Request): Call<ArrayList<InsetRNRTrainIncentTaskDetails.Response>>


    /**
     * Returns the activity rows for the request.
     */
    @POST("RNRAPI/GetRnRActivityList")
    fun getRnRActivityList(@Body request: GetRnRActivityList.Request): Call<ArrayList<GetRnRActivityList.Response>>

    /**
     * Returns the activity counts as list rows.
     */
    @POST("RNRAPI/GetRnRActivityCount")
    fun getRnRActivityCount(@Body request: GetRnRActivityCount.Request): Call<ArrayList<GetRnRActivityCount.Response>>

    /**
     * The commission calculation comes back as one object, not a list.
     */
    @POST("RNRAPI/GetRnRCommCalculation")
    fun getRnrCommCAL(@Body request: GetRnRCommCalculation.Request): Call<GetRnRCommCalculation.Response>

    /**
     * Reads the meeting-place options for the request.
     */
    @POST("RNRAPI/GetPlaceOfMeeting")
    fun getPlaceOfMeeting(@Body request: GetPlaceOfMeeting.Request): Call<ArrayList<GetPlaceOfMeeting.Response>>

    /**
     * The turnover breakup is parsed as a single object.
     */
    @POST("RNRAPI/GetRnRCycleTurnoverBreakup")
    fun getrnrcycleturnoverbreakup(@Body request: GetRnRCycleTurnoverBreakup.Request): Call<GetRnRCycleTurnoverBreakup.Response>
    /**
     * A POST with no body and a list reply.
     */
    @POST("RNRAPI/StopRnREntry")
    fun stopRnREntry(): Call<ArrayList<StopRnREntry.Response>>

    /**
     * Sends the photo as the only part, to the RNR controller rather than the RNRAPI paths used
     * elsewhere. The part must carry its own form-data name, as in uploadMulFile.
     */
    @Multipart
    @POST("RNR/UploadRNRPhotoMobile")
    fun uploloadActivitypHOTO(@Part filedata: MultipartBody.Part?): Call<UploadRNRPhotoMobile.Response>

    /**
     * getAccountInfo and getTODetails both take AccountInfo.AccountRequest but post to different
     * controllers and parse different element types.
     */
    @POST("Others/AccountInfo")
    fun getAccountInfo(@Body request: AccountInfo.AccountRequest): Call<ArrayList<AccountInfo.AccountResponse>>
    /**
     * The same account request yields TODetail rows from the MyAccount controller.
     */
    @POST("MyAccount/GetTODetails")
    fun getTODetails(@Body request: AccountInfo.AccountRequest): Call<ArrayList<AccountInfo.TODetail>>

    /**
     * Updates the online buyer's blocked flag; the reply list carries the server's result.
     */
    @POST("MyConsumers/UpdateOnlineByerMasterBlockedFlag")
    fun updateOnlineBuyerBlocked(@Body re: UpdateOnlineByerMasterBlockedFlag.Request): Call<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>>

    /**
     * The certificate is returned as one object, not a list.
     */
    @POST("Others/GetCertificate")
    fun getCertificate(@Body re: GetCertificateSuper.Request): Call<GetCertificateSuper.Response>

    /**
     * Posts the birthday request model from LoginModel and reads the birthday rows.
     */
    @POST("Login/GetBirthdayDetails")
    fun getBirthdayDate(@Body re: LoginModel.BirthdateRequest): Call<ArrayList<LoginModel.BirthdayResponse>>

    /**
     * Sends the device token model. Its reply type, FirebaseModelResponse, is nested in
     * LoginModel.
     */
    @POST("Others/UpdateCustDeviceTokenId")
    fun insertFirebaseData(@Body re: LoginModel.FirebaseModel): Call<ArrayList<LoginModel.FirebaseModelResponse>>


    /**
     * A no-body POST that returns the region list.
     */
    @POST("MyRegion/GetRegionList")
    fun getRegionList(): Call<ArrayList<RegionModel.RegionListModel>>

    /**
     * Reads the dropdown values for the columns named in the request.
     */
    @POST("MyRegion/GetColumnDropDownValues")
    fun getAllDropDownValues(@Body re: GetColumnDropDownValues.Request): Call<ArrayList<GetColumnDropDownValues.Response>>

    /**
     * Fetches advertisement details filtered by the request's parameters.
     */
    @POST("Others/GetAdvertiseDetailWithParameters")
    fun getAdsDetails(@Body re: AdvertiseDetailsModel.GetAdvertiseRequest): Call<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>>

    /**
     * A no-body POST whose reply elements are CycleName, nested in CycleWiseCustTurnOver, the same
     * model family that getAccountTurnOver uses.
     */
    @POST("MyAccount/GetCycleList")
    fun getCycleList(): Call<ArrayList<CycleWiseCustTurnOver.CycleName>>

}
