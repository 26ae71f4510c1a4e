/*
 * Gives the login, registration and startup screens one ViewModel for their backend requests. Each
 * fetch method hands its request object to LoginRepository, except getOTPAPI, which uses
 * OTPRepository, and it returns the LiveData it gets back unchanged. Most fetch methods also write
 * that LiveData into a lateinit field of the matching type, replacing the previous one. Nothing in
 * the class reads those fields again, so callers must observe the returned object. No call order
 * is required, but a field is only initialised after its method has run once.
 */
package com.valbenia.android.Login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.Advertise.model.APIGetMobileAppflash
import com.valbenia.android.Advertise.model.CustomerSupportDetails
import com.valbenia.android.Advertise.model.GetContactDetails
import com.valbenia.android.Advertise.model.UpdateContactDetails
import com.valbenia.android.Advertise.repository.AdsRepository
import com.valbenia.android.HomePage.model.GetCertificateSuper
import com.valbenia.android.HomePage.model.GetCurrentVersion
import com.valbenia.android.HomePage.model.GetDSAchievementList
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetlsForEligible
import com.valbenia.android.VoucherOTP.model.ValidateVoucherRedeemOTPHistory
import com.valbenia.android.VoucherOTP.repository.OTPRepository

import okhttp3.ResponseBody

class LoginViewModel : ViewModel() {


    /**
     * Only getOTPAPI goes through this repository; every other request uses loginrepository.
     */
    private val otpRepository = OTPRepository()
    private val articleRepository = AdsRepository()
    /**
     * Holds the LiveData from the latest getOTPAPI call; reading it before that first call would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var OTPResponseLiveData: LiveData<ArrayList<ValidateVoucherRedeemOTPHistory.Response>>
    /**
     * One repository per ViewModel; insertData bypasses this instance and calls insertData on the
     * LoginRepository type itself.
     */
    private val loginrepository = LoginRepository()
    /**
     * This is nullable, not lateinit, because it is only filled through setLiveDataLogin.
     * getLoginView does not store its result here, so this stays null until a caller sets
     * it.
     */
    private var liveDataLogin: LiveData<ArrayList<LoginModel.Loginresponse>>? = null
    /**
     * Like the lateinit fields below it, this is overwritten on every call to its fetch method, so
     * it only ever holds the LiveData of the most recent request.
     */
    private lateinit var customerLiveData: LiveData<ArrayList<CustomerSupportDetails.Response>>
    private lateinit var get_contacts: LiveData<ArrayList<GetContactDetails.Response>>
    private lateinit var update_contacts: LiveData<Int>
    private lateinit var validate_email: LiveData<String>
    private lateinit var validate_duplicateno: LiveData<ResponseBody>
    private lateinit var splash_video_data: LiveData<ArrayList<APIGetMobileAppflash.Response>>
    private lateinit var birth_video_data: LiveData<ArrayList<LoginModel.BirthdayResponse>>
    private lateinit var current_verion_obj: LiveData<ArrayList<GetCurrentVersion.Response>>
    private lateinit var hetDSAchievementList_obj: LiveData<ArrayList<GetDSAchievementList.Response>>
    private lateinit var certificate_obj: LiveData<GetCertificateSuper.Response>
    private lateinit var getWe22EnrollmentDetlsForEligible_obj: LiveData<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>>

    public fun getLiveDataLogin(): LiveData<ArrayList<LoginModel.Loginresponse>>? {
        return liveDataLogin
    }

    /**
     * Passing null clears the stored login LiveData again.
     */
    public fun setLiveDataLogin(liveDataLogin: LiveData<ArrayList<LoginModel.Loginresponse>>?) {
        this.liveDataLogin = liveDataLogin
    }

    /**
     * Hands back the repository's MutableLiveData as is; nothing is kept in a field, so every call
     * starts from whatever the repository returns.
     */
    fun getLoginView(login_req:LoginModel.LoginRequest): MutableLiveData<ArrayList<LoginModel.Loginresponse>> {
        return loginrepository.getLoginData(login_req)
    }
    /**
     * This is the same pattern as getLoginView but uses the on-change response type. The
     * result is not cached.
     */
    fun getLoginViewONcHNAGE(login_req:LoginModel.LoginRequest): MutableLiveData<ArrayList<LoginModel.LoginOnChangeresponse>> {
        return loginrepository.getLoginDataChange(login_req)
    }
    /**
     * Each call replaces OTPResponseLiveData, so an observer of an earlier result keeps watching
     * the old object rather than the new one.
     */
    fun getOTPAPI(otp_req: ValidateVoucherRedeemOTPHistory.Request): LiveData<ArrayList<ValidateVoucherRedeemOTPHistory.Response>>
    {
        val data = otpRepository.getOTP(otp_req)
        OTPResponseLiveData = data
        return OTPResponseLiveData
    }
    fun getCustomerSupportData(log_req: CustomerSupportDetails.Request): LiveData<ArrayList<CustomerSupportDetails.Response>>  {
        val data = loginrepository.getCustomerSupportApiCall(log_req)
        customerLiveData = data
        return customerLiveData
    }
    /**
     * Emits the raw String the repository produces; interpreting it is left to the observer.
     */
    fun validateEmailView(reg_mail:ValidateEmail.Request): LiveData<String>  {
        val datacontact = loginrepository.validateEmailId(reg_mail)
        validate_email = datacontact
        return validate_email

    }
    fun getContactApi(reg_view: GetContactDetails.Request):LiveData<ArrayList<GetContactDetails.Response>>  {
        val datacontact = loginrepository.getContactsData(reg_view)
        get_contacts = datacontact
        return get_contacts
    }
    /**
     * Unlike the fetch methods this returns nothing and needs a Context, which it forwards with
     * the login response to insertData on LoginRepository; no LiveData is involved.
     */
    fun insertData(context: Context, loginTableModel:LoginModel.Loginresponse) {
          LoginRepository.insertData(context, loginTableModel)

    }
    /**
     * The Int emitted is whatever status value the repository reports for the update.
     */
    fun updateContacts(reg_view: UpdateContactDetails.Request):LiveData<Int>  {
        val datacontact = loginrepository.updateContactsDetails(reg_view)
        update_contacts = datacontact
        return update_contacts
    }
    /**
     * Emits the okhttp ResponseBody itself rather than a parsed model, so reading its content is
     * up to the observer.
     */
    fun validateDuplicateMobile(reg_view:ValidateDuplicateContactDetailsOfDS.Request): LiveData<ResponseBody>  {
        val datacontact = loginrepository.ValidateDuplicateNo(reg_view)
        validate_duplicateno = datacontact
        return validate_duplicateno

    }
    /**
     * The only fetch here that takes no request argument.
     */
    fun getSplashVideo(): LiveData<ArrayList<APIGetMobileAppflash.Response>>  {
        val datasplash = loginrepository.getSplashVideo()
        splash_video_data = datasplash
        return splash_video_data
    }
    fun getBirthdayVideo(reg_view:LoginModel.BirthdateRequest): LiveData<ArrayList<LoginModel.BirthdayResponse>>  {
        val datasplash = loginrepository.getBirthdayVideo(reg_view)
        birth_video_data = datasplash
        return birth_video_data
    }
    fun getLatestVersion(reg_view: GetCurrentVersion.Request):LiveData<ArrayList<GetCurrentVersion.Response>>  {
        val current_verion = loginrepository.getLatestVerionApi(reg_view)
        current_verion_obj = current_verion
        return current_verion_obj
    }
    fun getDSAchievementListaPI(log_req_token: GetDSAchievementList.Request): LiveData<ArrayList<GetDSAchievementList.Response>>  {
        val data = loginrepository.getDSAchievementListApiCall(log_req_token)
        hetDSAchievementList_obj = data
        return hetDSAchievementList_obj
    }
    /**
     * Emits a single Response rather than an ArrayList, unlike the other list-based fetches.
     */
    fun getSuperCertificates(reg_mail: GetCertificateSuper.Request): LiveData<GetCertificateSuper.Response>  {
        val datacontact = loginrepository.getCertificateApi(reg_mail)
        certificate_obj = datacontact
        return certificate_obj
    }
    /**
     * Adds nothing to the base onCleared; nothing here cancels requests that are still running
     * when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }
    fun getWe22EnrollmentDetlsForEligible(reg_mail: GetWe22EnrollmentDetlsForEligible.Request): LiveData<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>>  {
        val datacontact = loginrepository.getwe22enrollmentdetlsforeligible(reg_mail)
        getWe22EnrollmentDetlsForEligible_obj = datacontact
        return getWe22EnrollmentDetlsForEligible_obj
    }
}
