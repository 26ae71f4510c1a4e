/*
 * Wraps seven Retrofit endpoints from APIInterface so that each can be observed as LiveData. Each
 * public method builds a new MutableLiveData, enqueues an asynchronous call, and returns the
 * LiveData at once, before any result has arrived. The Retrofit callback fills it in later. A
 * non-null response body is first stored in that endpoint's own lateinit field and then set as the
 * value. A transport failure sets null. A response whose body is null sets nothing at all. Using
 * setValue relies on Retrofit's Android default of delivering callbacks on the main thread.
 */
package com.valbenia.android.EveryDayRecommended.EretailerRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.EveryDayRecommended.model.GetColumnDropDownValues
import com.valbenia.android.EveryDayRecommended.model.GetDailyEtailingCommission
import com.valbenia.android.EveryDayRecommended.model.GetETailerTargetAchivedTO
import com.valbenia.android.EveryDayRecommended.model.SubmitEtailerRegistration
import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.HomePage.model.ValidateCustPswdDueForChange
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import com.valbenia.android.RNR_New.model.StopRnREntry

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance keeps only the most recent body of each endpoint. Calling the same method twice
 * gives two separate LiveData objects, and each of them receives only its own call's result.
 */
class EretailerRepositoryClass {
    /**
     * This field is public, unlike the others. Reading it before any validateEretailer response
     * with a body has arrived throws UninitializedPropertyAccessException.
     */
    lateinit var valideretailer_res_obj:ArrayList<ValidateEtailer.ValidateEtailerResponse>
    private lateinit var all_details_res_obj:ArrayList<GetColumnDropDownValues.Response>
    private lateinit var submit_res_obj: ArrayList<SubmitEtailerRegistration.Response>
    /**
     * The !! makes construction throw if APIService has no Retrofit instance yet, so that instance
     * must exist before this repository is created.
     */
    private val apiRequest = APIService.retrofitInstance!!.create(APIInterface::class.java)
    private lateinit var eTailerTargetAchivedTO_obj:ArrayList<GetETailerTargetAchivedTO.Response>
    private lateinit var commission_obj:ArrayList<GetDailyEtailingCommission.Response>
    private lateinit var validateCustPswdDueForChange: ArrayList<ValidateCustPswdDueForChange.Response>
    private lateinit var stop_obj: ArrayList<StopRnREntry.Response>

    /**
     * A second proxy is built from the same Retrofit instance. The methods below use apiRequest
     * and apiRequestProduct with no difference in behaviour.
     */
    private val apiRequestProduct = APIService.retrofitInstance!!.create(APIInterface::class.java)
    /**
     * Sends the validation request and exposes the result list. For example, a body of two
     * ValidateEtailerResponse items becomes the LiveData value with both items.
     */
    fun validateEretailer(to_req:ValidateEtailer.ValidateEtailerRequest): LiveData<ArrayList<ValidateEtailer.ValidateEtailerResponse>> {
        val mutableLiveData = MutableLiveData<ArrayList<ValidateEtailer.ValidateEtailerResponse>>()
        // The safe call means that if the interface method returns a null Call, nothing is sent
        // and the LiveData never receives a value.
        apiRequest.validateEretailer(to_req)?.enqueue(object : Callback<ArrayList<ValidateEtailer.ValidateEtailerResponse>> {
            override fun onResponse(call: Call<ArrayList<ValidateEtailer.ValidateEtailerResponse>>?, response: Response<ArrayList<ValidateEtailer.ValidateEtailerResponse>>) {
                // Retrofit gives a null body for non-2xx responses. For example, an HTTP 500 emits
                // nothing, so observers cannot tell it apart from a call that is still pending.
                if (response.body()!=null)
                {
                    valideretailer_res_obj = response.body()!!
                    mutableLiveData.value = (valideretailer_res_obj)
                }
            }

            // A network or conversion failure emits null. Observers must therefore accept a null
            // list, which marks a failure, as distinct from an empty list returned by the server.
            override fun onFailure(call: Call<ArrayList<ValidateEtailer.ValidateEtailerResponse>>?, t: Throwable?) {
                mutableLiveData.value = (null)
            }
        })
        // The caller gets the LiveData immediately and must observe it. Reading its value right
        // after this call gives null.
        return mutableLiveData
    }

    /**
     * Fetches drop-down values for the request's columns. It shares the same emit rules: a body is
     * emitted, a failure emits null, and a null body emits nothing.
     */
    fun getAllColumnsData(to_req: GetColumnDropDownValues.Request): LiveData<ArrayList<GetColumnDropDownValues.Response>> {
        val mutableLiveData = MutableLiveData<ArrayList<GetColumnDropDownValues.Response>>()
        apiRequest.getAllDropDownValues(to_req)?.enqueue(object : Callback<ArrayList<GetColumnDropDownValues.Response>> {
            override fun onResponse(call: Call<ArrayList<GetColumnDropDownValues.Response>>?, response: Response<ArrayList<GetColumnDropDownValues.Response>>) {
                if (response.body()!=null)
                {
                    // The stored copy is overwritten by every successful call and is never read
                    // except on the next line.
                    all_details_res_obj = response.body()!!
                    mutableLiveData.value = (all_details_res_obj)
                }
            }
            override fun onFailure(call: Call<ArrayList<GetColumnDropDownValues.Response>>?, t: Throwable?) {
                mutableLiveData.value = (null)
            }
        })
        return mutableLiveData
    }
    /**
     * Submits a registration. Because there is no retry, a failure only emits null and the request
     * is not resent.
     */
    fun getSubmitEtailerRegistrationDetails(to_req: SubmitEtailerRegistration.Request): LiveData<ArrayList<SubmitEtailerRegistration.Response>> {
        val mutableLiveData = MutableLiveData<ArrayList<SubmitEtailerRegistration.Response>>()
        apiRequestProduct.submitEtailerRegistration(to_req)?.enqueue(object : Callback<ArrayList<SubmitEtailerRegistration.Response>> {
            override fun onResponse(call: Call<ArrayList<SubmitEtailerRegistration.Response>>?, response: Response<ArrayList<SubmitEtailerRegistration.Response>>) {
                if (response.body()!=null)
                {
                    submit_res_obj = response.body()!!
                    mutableLiveData.value = (submit_res_obj)
                }
            }
            override fun onFailure(call: Call<ArrayList<SubmitEtailerRegistration.Response>>?, t: Throwable?) {
                mutableLiveData.value = (null)
            }
        })
        return mutableLiveData
    }

    /**
     * Fetches the daily commission list for the request, with the same emit rules as the other
     * endpoints.
     */
    fun getEtailerCommission(to_req: GetDailyEtailingCommission.Request): LiveData<ArrayList<GetDailyEtailingCommission.Response>> {
        val mutableLiveData = MutableLiveData<ArrayList<GetDailyEtailingCommission.Response>>()
        apiRequestProduct.getEtailingCommission(to_req)?.enqueue(object : Callback<ArrayList<GetDailyEtailingCommission.Response>> {
            override fun onResponse(call: Call<ArrayList<GetDailyEtailingCommission.Response>>?, response: Response<ArrayList<GetDailyEtailingCommission.Response>>) {
                if (response.body()!=null)
                {
                    commission_obj = response.body()!!
                    mutableLiveData.value = (commission_obj)
                }
            }
            override fun onFailure(call: Call<ArrayList<GetDailyEtailingCommission.Response>>?, t: Throwable?) {
                mutableLiveData.value = (null)
            }
        })
        return mutableLiveData
    }

    /**
     * Fetches target and achieved figures through getEtailerAchived, with the same emit rules.
     */
    fun getEtailerAchivedTo(to_req: GetETailerTargetAchivedTO.Request): LiveData<ArrayList<GetETailerTargetAchivedTO.Response>> {
        val mutableLiveData = MutableLiveData<ArrayList<GetETailerTargetAchivedTO.Response>>()
        apiRequestProduct.getEtailerAchived(to_req)?.enqueue(object : Callback<ArrayList<GetETailerTargetAchivedTO.Response>> {
            override fun onResponse(call: Call<ArrayList<GetETailerTargetAchivedTO.Response>>?, response: Response<ArrayList<GetETailerTargetAchivedTO.Response>>) {
                if (response.body()!=null)
                {
                    eTailerTargetAchivedTO_obj = response.body()!!
                    mutableLiveData.value = (eTailerTargetAchivedTO_obj)
                }
            }
            override fun onFailure(call: Call<ArrayList<GetETailerTargetAchivedTO.Response>>?, t: Throwable?) {
                mutableLiveData.value = (null)
            }
        })
        return mutableLiveData
    }


    /**
     * Asks whether a password change is due and returns the server's response list.
     */
    fun validatePasswordChange(to_req: ValidateCustPswdDueForChange.Request): LiveData<ArrayList<ValidateCustPswdDueForChange.Response>> {
        val mutableLiveData = MutableLiveData<ArrayList<ValidateCustPswdDueForChange.Response>>()
        apiRequestProduct.validatePwdChange(to_req)?.enqueue(object : Callback<ArrayList<ValidateCustPswdDueForChange.Response>> {
            override fun onResponse(call: Call<ArrayList<ValidateCustPswdDueForChange.Response>>?, response: Response<ArrayList<ValidateCustPswdDueForChange.Response>>) {
                if (response.body()!=null)
                {
                    // Stored in a field that shares the response model's name but is still a list
                    // of responses.
                    validateCustPswdDueForChange =  response.body()!!
                    mutableLiveData.value = (validateCustPswdDueForChange)
                }
            }

            override fun onFailure(call: Call<ArrayList<ValidateCustPswdDueForChange.Response>>?, t: Throwable?) {
                mutableLiveData.value = (null)
            }
        })
        return mutableLiveData
    }

    /**
     * This is the only endpoint that takes no request object. The call carries no parameters from
     * this method.
     */
    fun stop_RNrEntryRepo():LiveData<ArrayList<StopRnREntry.Response>>{
        val mutablelivedata = MutableLiveData<ArrayList<StopRnREntry.Response>>()
        apiRequestProduct.stopRnREntry()?.enqueue(object :Callback<ArrayList<StopRnREntry.Response>>{
            // Here the Call parameter is non-nullable, unlike in the other callbacks. The
            // behaviour is the same for any call Retrofit delivers.
            override fun onResponse(call: Call<ArrayList<StopRnREntry.Response>>, response: Response<ArrayList<StopRnREntry.Response>>) {
                if (response.body()!=null)
                {
                    stop_obj = response.body()!!
                    mutablelivedata.value = (stop_obj)
                }
            }

            // As in the other methods, a failure clears the value to null rather than leaving it
            // unset.
            override fun onFailure(call: Call<ArrayList<StopRnREntry.Response>>, t: Throwable?) {
                mutablelivedata.value = null
            }

        })
        return mutablelivedata
    }
}
