/*
 * Wraps the app's Retrofit endpoints for login, token registration, contact and duplicate checks,
 * support details, splash and birthday media, version data, achievements, certificates and
 * enrollment eligibility, and hands each result to callers as LiveData. Every instance method
 * follows one path: build a new MutableLiveData, enqueue the request asynchronously, return the
 * LiveData at once, then set its value from the Retrofit callback. Each non-null reply body is
 * also stored in a field owned by that method, so these fields hold the latest reply of their own
 * call only. Separately, the companion object writes login rows to the local LoginDatabase and
 * clears it on background coroutines.
 */
package com.valbenia.android.Login

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.Advertise.model.APIGetMobileAppflash
import com.valbenia.android.Advertise.model.CustomerSupportDetails
import com.valbenia.android.Advertise.model.GetContactDetails
import com.valbenia.android.Advertise.model.UpdateContactDetails
import com.valbenia.android.HomePage.model.GetCertificateSuper
import com.valbenia.android.HomePage.model.GetCurrentVersion
import com.valbenia.android.HomePage.model.GetDSAchievementList
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetlsForEligible
import com.valbenia.android.LoginDatabase
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes no constructor arguments, but both API clients are built when an instance is created, so
 * APIService must already hold its Retrofit instances; otherwise the !! throws a
 * NullPointerException during construction.
 */
class LoginRepository {

    // initialize APIInterface and call the methods

    private val apiRequest: APIInterface =
        APIService.retrofitInstance!!.create(APIInterface::class.java)

    /**
     * Built from the second Retrofit instance; only validateEmailId and ValidateDuplicateNo go
     * through it, and every other call uses apiRequest.
     */
    private val apiRequestwebinar: APIInterface =
        APIService.retrofitInstanceForProduct!!.create(APIInterface::class.java)


    /**
     * The lateinit result fields are assigned only inside a callback that received a non-null
     * body, so reading one before such a reply has arrived throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var login_res_obj: ArrayList<LoginModel.Loginresponse>
    private lateinit var login_res_obj_change: ArrayList<LoginModel.LoginOnChangeresponse>


    private lateinit var login_token_obj: ArrayList<LoginModel.FirebaseModelResponse>
    private lateinit var validate_duplicate: ResponseBody
    /**
     * Starts at 0, which is also the value updateContactsDetails emits on a network failure.
     */
    private var update_contacts: Int = 0
    private lateinit var str_certificate_str: GetCertificateSuper.Response;
    private lateinit var GetWe22EnrollmentDetlsForEligible_obj: ArrayList<GetWe22EnrollmentDetlsForEligible.Response>



    companion object {

        private const val TAG = "AdsRepository"
        // Reassigned from getDataseClient on every insertData and clearDb call, so it stays null
        // until one of them has run.
        var loginDatabase: LoginDatabase? = null
        var loginTableModel: LiveData<ArrayList<LoginModel.Loginresponse>>? = null


        // Runs on the calling thread, before either companion method starts its coroutine.
        fun initializeDB(context: Context): LoginDatabase {
            return LoginDatabase.getDataseClient(context)
        }

        // Fire-and-forget: the method returns before the row is written and gives the caller no
        // handle to wait on or cancel.
        fun insertData(context: Context, loginTableModel: LoginModel.Loginresponse) {

            loginDatabase = initializeDB(context)

            CoroutineScope(Dispatchers.IO).launch {
                // Reads the companion field when the coroutine runs, not a local copy, so it uses
                // whichever database reference is current at that moment.
                loginDatabase!!.loginDao().InsertData(loginTableModel)
            }
        }


        // Takes an Activity, which is a Context, and uses it only to obtain the database.
        fun clearDb(acts: Activity) {
            loginDatabase = initializeDB(acts)
            // GlobalScope ties the clear to no lifecycle, and since insertData and clearDb launch
            // independently, a clear started after an insert is not guaranteed to run after it.
            GlobalScope.launch(Dispatchers.IO) {
                loginDatabase!!.clearAllTables()
            }
        }


    }

    /**
     * Each call makes a new LiveData, so observers of an earlier login never see a later one;
     * until a callback fires the LiveData holds no value at all.
     */
    fun getLoginData(login_req: LoginModel.LoginRequest): MutableLiveData<ArrayList<LoginModel.Loginresponse>> {

        val data = MutableLiveData<ArrayList<LoginModel.Loginresponse>>()

        apiRequest.getLoginDetails(login_req).enqueue(object :
            Callback<ArrayList<LoginModel.Loginresponse>> {
            override fun onResponse(
                call: Call<ArrayList<LoginModel.Loginresponse>>,
                response: Response<ArrayList<LoginModel.Loginresponse>>
            ) {
                // When the body is null, as Retrofit leaves it for a non-2xx status, nothing is
                // emitted, so observers receive neither a list nor null.
                response.body()?.let {
                    // setValue notifies active observers synchronously, so an exception thrown
                    // inside an observer is caught and logged here.
                    try {
                        // The cached list and the emitted value are the same object, so changes an
                        // observer makes to it show up in login_res_obj too.
                        login_res_obj = it
                        data.value = login_res_obj
                    } catch (e: Exception) {
                        Log.e(TAG, "Login result handling failed", e)
                    }
                }


            }

            // On a network failure null is emitted, so observers must handle a null list.
            override fun onFailure(call: Call<ArrayList<LoginModel.Loginresponse>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }


    /**
     * Sends the same LoginRequest type as getLoginData, but to getLoginChangeDetails, and emits
     * LoginOnChangeresponse lists instead.
     */
    fun getLoginDataChange(login_req: LoginModel.LoginRequest): MutableLiveData<ArrayList<LoginModel.LoginOnChangeresponse>> {

        val data = MutableLiveData<ArrayList<LoginModel.LoginOnChangeresponse>>()

        apiRequest.getLoginChangeDetails(login_req).enqueue(object :
            Callback<ArrayList<LoginModel.LoginOnChangeresponse>> {
            override fun onResponse(
                call: Call<ArrayList<LoginModel.LoginOnChangeresponse>>,
                response: Response<ArrayList<LoginModel.LoginOnChangeresponse>>
            ) {

                // Same handling as getLoginData: only a non-null body emits, and exceptions raised
                // by observers are logged.
                response.body()?.let {
                    try {
                        login_res_obj_change = it
                        data.value = login_res_obj_change
                    } catch (e: Exception) {
                        Log.e(TAG, "Login change result handling failed", e)
                    }
                }

            }

            override fun onFailure(call: Call<ArrayList<LoginModel.LoginOnChangeresponse>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }



    /**
     * Unlike the other calls, a network failure emits nothing here, so an observer gets no signal
     * that registration failed and simply never receives a value.
     */
    fun registerLoginToken(login_req: LoginModel.FirebaseModel): LiveData<ArrayList<LoginModel.FirebaseModelResponse>> {

        val data = MutableLiveData<ArrayList<LoginModel.FirebaseModelResponse>>()

        apiRequest.insertFirebaseData(login_req).enqueue(object :
            Callback<ArrayList<LoginModel.FirebaseModelResponse>> {
            override fun onResponse(
                call: Call<ArrayList<LoginModel.FirebaseModelResponse>>,
                response: Response<ArrayList<LoginModel.FirebaseModelResponse>>
            ) {

                if (response.body() != null) {
                    val responseStr = response.body()
                    login_token_obj = responseStr!!
                    data.value = response.body()
                    // Logs the whole response list at debug level through its toString.
                    Log.d(TAG, "Token is: " + responseStr)
                }

            }

            override fun onFailure(call: Call<ArrayList<LoginModel.FirebaseModelResponse>>, t: Throwable) {

            }

        })

        return data
    }



    /**
     * On a non-null body the reply is emitted and also copied into the public validate_email; a
     * null body or a failure leaves validate_email at its previous value.
     */
    fun validateEmailId(to_req: ValidateEmail.Request): LiveData<String> {

        val data = MutableLiveData<String>()

        apiRequestwebinar.validateEmailid(to_req).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {

                if (response.body() != null) {
                    validate_email = response.body().toString()
                    data.value = response.body()
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                data.value = null
            }
        })

        return data
    }
    /**
     * The emitted ResponseBody is the same object kept in validate_duplicate; an OkHttp body is a
     * one-shot stream, so reading it through either reference uses it up for the other.
     */
    fun ValidateDuplicateNo(to_req: ValidateDuplicateContactDetailsOfDS.Request): LiveData<ResponseBody> {

        val data = MutableLiveData<ResponseBody>()

        apiRequestwebinar.validateDuplcateNumber(to_req).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.body() != null) {
                    validate_duplicate = response.body()!!
                    data.value = validate_duplicate

                }
            }

            // On failure null is emitted here, as in the fetch methods below.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                data.value = null
            }
        })

        return data
    }

    /**
     * Public, so callers can read the last non-null validateEmailId reply without observing the
     * LiveData; it is declared after the method that writes it, which Kotlin allows for class
     * members.
     */
    var validate_email:String=""

    private var getcontacts_data:List<GetContactDetails.Response> = ArrayList()
    fun getContactsData(to_req: GetContactDetails.Request): LiveData<ArrayList<GetContactDetails.Response>> {

        val data = MutableLiveData<ArrayList<GetContactDetails.Response>>()

        apiRequest.getContactDetails(to_req).enqueue(object :
            Callback<ArrayList<GetContactDetails.Response>> {
            override fun onResponse(call: Call<ArrayList<GetContactDetails.Response>>, response: Response<ArrayList<GetContactDetails.Response>>) {

                if (response.body() != null) {
                    getcontacts_data = response.body()!!
                    // The field is typed List, so it is cast back to ArrayList for the LiveData;
                    // the cast holds because the value assigned came from a body declared as
                    // ArrayList.
                    data.value = getcontacts_data as ArrayList<GetContactDetails.Response>?
                }

            }

            override fun onFailure(call: Call<ArrayList<GetContactDetails.Response>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }



    /**
     * Emits the Int the server returns and caches it in update_contacts; because a failure emits
     * 0, an observer cannot tell a failed call from a server reply of 0.
     */
    fun updateContactsDetails(to_req: UpdateContactDetails.Request): LiveData<Int> {

        val data = MutableLiveData<Int>()

        apiRequest.updateContactDetails(to_req).enqueue(object : Callback<Int> {
            override fun onResponse(call: Call<Int>, response: Response<Int>) {

                if (response.body() != null) {
                    // The cached value changes only on a non-null body, so after a failure
                    // update_contacts still holds the last successful reply.
                    update_contacts = response.body()!!
                    data.value = update_contacts

                }

            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                data.value = 0
            }

        })

        return data
    }


    // get customer support details

    private var customerSupport_data:ArrayList<CustomerSupportDetails.Response> = ArrayList()
    /**
     * A non-null but empty list is still emitted, so observers must handle zero entries separately
     * from the null a failure sends.
     */
    fun getCustomerSupportApiCall(to_req: CustomerSupportDetails.Request): LiveData<ArrayList<CustomerSupportDetails.Response>> {

        val data = MutableLiveData<ArrayList<CustomerSupportDetails.Response>>()

        apiRequest.getCustomerDetails(to_req).enqueue(object :
            Callback<ArrayList<CustomerSupportDetails.Response>> {
            override fun onResponse(call: Call<ArrayList<CustomerSupportDetails.Response>>, response: Response<ArrayList<CustomerSupportDetails.Response>>) {

                if (response.body() != null) {
                    customerSupport_data = response.body()!!
                    data.value = customerSupport_data
                    // Logs only the element count; for a body of 3 entries, observers get that
                    // list and the log shows 3.
                    Log.d(TAG, "articles title pos 0:: " + customerSupport_data.size)
                }

            }

            override fun onFailure(call: Call<ArrayList<CustomerSupportDetails.Response>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }

    private var splash_video_data:ArrayList<APIGetMobileAppflash.Response> = ArrayList()
    /**
     * Takes no request argument; otherwise it follows the same emit-and-cache path as the other
     * list calls, with splash_video_data keeping the last list.
     */
    fun getSplashVideo(): LiveData<ArrayList<APIGetMobileAppflash.Response>> {

        val data = MutableLiveData<ArrayList<APIGetMobileAppflash.Response>>()

        apiRequest.getSplashVideo().enqueue(object :
            Callback<ArrayList<APIGetMobileAppflash.Response>> {
            override fun onResponse(call: Call<ArrayList<APIGetMobileAppflash.Response>>, response: Response<ArrayList<APIGetMobileAppflash.Response>>) {

                if (response.body() != null) {
                    splash_video_data = response.body()!!
                    data.value = splash_video_data
                    Log.d(TAG, "articles title pos 0:: " + splash_video_data.size)
                }

            }

            override fun onFailure(call: Call<ArrayList<APIGetMobileAppflash.Response>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }


    private var birthday_video_data:ArrayList<LoginModel.BirthdayResponse> = ArrayList()
    /**
     * Sends a BirthdateRequest and emits the BirthdayResponse list as received; like the other
     * list calls, it logs only the list size.
     */
    fun getBirthdayVideo(to_req: LoginModel.BirthdateRequest): LiveData<ArrayList<LoginModel.BirthdayResponse>> {

        val data = MutableLiveData<ArrayList<LoginModel.BirthdayResponse>>()

        apiRequest.getBirthdayDate(to_req).enqueue(object :
            Callback<ArrayList<LoginModel.BirthdayResponse>> {
            override fun onResponse(call: Call<ArrayList<LoginModel.BirthdayResponse>>, response: Response<ArrayList<LoginModel.BirthdayResponse>>) {

                if (response.body() != null) {
                    birthday_video_data = response.body()!!
                    data.value = birthday_video_data
                    Log.d(TAG, "articles title pos 0:: " + birthday_video_data.size)
                }

            }

            override fun onFailure(call: Call<ArrayList<LoginModel.BirthdayResponse>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }


    // get Latest Version Binding

    private var current_version_data:ArrayList<GetCurrentVersion.Response> = ArrayList()
    /**
     * Only passes on the server's version list; no comparison with the installed version happens
     * here.
     */
    fun getLatestVerionApi(to_req: GetCurrentVersion.Request): LiveData<ArrayList<GetCurrentVersion.Response>> {

        val data = MutableLiveData<ArrayList<GetCurrentVersion.Response>>()

        apiRequest.getAppVersionLatest(to_req).enqueue(object :
            Callback<ArrayList<GetCurrentVersion.Response>> {
            override fun onResponse(call: Call<ArrayList<GetCurrentVersion.Response>>, response: Response<ArrayList<GetCurrentVersion.Response>>) {

                if (response.body() != null) {
                    current_version_data = response.body()!!
                    data.value = current_version_data
                    Log.d(TAG, "articles title pos 0:: " + current_version_data.size)
                }

            }

            override fun onFailure(call: Call<ArrayList<GetCurrentVersion.Response>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }


    // get DS achievement list

    private var current_version_data_OS:ArrayList<GetDSAchievementList.Response> = ArrayList()
    /**
     * The cache field current_version_data_OS holds achievement results and is separate from
     * current_version_data, which getLatestVerionApi writes.
     */
    fun getDSAchievementListApiCall(to_req: GetDSAchievementList.Request): LiveData<ArrayList<GetDSAchievementList.Response>> {

        val data = MutableLiveData<ArrayList<GetDSAchievementList.Response>>()

        apiRequest.getDSAchievementList(to_req).enqueue(object :
            Callback<ArrayList<GetDSAchievementList.Response>> {
            override fun onResponse(call: Call<ArrayList<GetDSAchievementList.Response>>, response: Response<ArrayList<GetDSAchievementList.Response>>) {

                if (response.body() != null) {
                    current_version_data_OS = response.body()!!
                    data.value = current_version_data_OS
                    Log.d(TAG, "articles title pos 0:: " + current_version_data_OS.size)
                }

            }

            override fun onFailure(call: Call<ArrayList<GetDSAchievementList.Response>>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }


    /**
     * Unlike the list calls, the body is a single GetCertificateSuper.Response, so the debug log
     * prints that object's toString rather than a size.
     */
    fun getCertificateApi(to_req: GetCertificateSuper.Request): LiveData<GetCertificateSuper.Response> {

        val data = MutableLiveData<GetCertificateSuper.Response>()

        apiRequest.getCertificate(to_req).enqueue(object :
            Callback<GetCertificateSuper.Response> {
            override fun onResponse(call: Call<GetCertificateSuper.Response>, response: Response<GetCertificateSuper.Response>) {

                if (response.body() != null) {
                    str_certificate_str = response.body()!!
                    data.value = str_certificate_str
                    Log.d(TAG, "articles title pos 0:: " + str_certificate_str)
                }

            }

            override fun onFailure(call: Call<GetCertificateSuper.Response>, t: Throwable) {
                data.value = null
            }

        })

        return data
    }



    /**
     * Emits the eligibility list and stores it in the lateinit
     * GetWe22EnrollmentDetlsForEligible_obj; if no reply has had a non-null body yet, that field
     * stays unassigned.
     */
    fun getwe22enrollmentdetlsforeligible(to_req: GetWe22EnrollmentDetlsForEligible.Request): LiveData<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>> {

        val data = MutableLiveData<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>>()

        apiRequest.getwe22enrollmentdetlsforeligible(to_req).enqueue(object :
            Callback<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>> {
            override fun onResponse(call: Call<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>>, response: Response<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>>) {

                if (response.body() != null) {
                    GetWe22EnrollmentDetlsForEligible_obj = response.body()!!
                    data.value = GetWe22EnrollmentDetlsForEligible_obj
                    Log.d(TAG, "articles title pos 0:: " + GetWe22EnrollmentDetlsForEligible_obj.size)
                }

            }

            override fun onFailure(call: Call<ArrayList<GetWe22EnrollmentDetlsForEligible.Response>>, t: Throwable) {
                // As in the other fetch methods, a network failure emits null and leaves the
                // cached list unchanged.
                data.value = null
            }

        })

        return data
    }

}
