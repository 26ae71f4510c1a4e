/*
 * Wraps three network calls from one shared Retrofit interface and turns each asynchronous reply
 * into LiveData. Each method makes a fresh MutableLiveData, enqueues its call and returns the
 * LiveData at once, before any reply arrives. The callback later sets that LiveData to the
 * response list, or to null on failure. The last list of each kind is also kept in a field, which
 * each later reply overwrites. Logs use MyAccountRepository's tag.
 */
package com.valbenia.android.NetsurfEveryday.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.NetsurfEveryday.model.EverydayModel
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EverydayRepository {

    /**
     * Built when the repository is constructed; if retrofitInstance is null, the !! throws and the
     * constructor fails.
     */
    private val apiRequest = APIService.retrofitInstance!!.create(APIInterface::class.java)
    /**
     * These lateinit fields are written only inside callbacks, so reading one before its first
     * non-null reply throws UninitializedPropertyAccessException.
     */
    private lateinit var quater_res_obj: ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>
    private lateinit var valid_nlp_req: ArrayList<EverydayModel.ValidateAsNLPMemberResponse>
    private lateinit var points_res_obj: ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>



    fun validateNLPMember(to_req: EverydayModel.ValidateAsNLPMemberRequest): LiveData<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>> {

        val nlpData: MutableLiveData<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>> = MutableLiveData<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>>()

        // The safe call means a null Call from validateNLP enqueues nothing, and the returned
        // LiveData never emits.
        apiRequest.validateNLP(to_req!!)?.enqueue(object : Callback<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>> {

            override fun onResponse(
                call: Call<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>>?,
                response: Response<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>>
            ) {
                Log.d(MyAccountRepository.TAG,"onResponse response:: "+response)
                // Retrofit gives a null body for non-2xx statuses as well, so error statuses leave
                // the LiveData unset and observers see nothing.
                if (response.body() != null ){
                    valid_nlp_req = response.body()!!
                    nlpData.value = valid_nlp_req
                    // getOrNull(0) keeps an empty list from throwing; it logs "null" instead.
                    Log.d(MyAccountRepository.TAG,"articles title pos 0:: "+valid_nlp_req.getOrNull(0)?.retu_Message)
                }
            }

            override fun onFailure(call: Call<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>>?, t: Throwable?) {
                // Unlike a null body, a transport failure does emit, as null, so observers must
                // null-check. Retrofit on Android runs enqueue callbacks on the main thread, which
                // setting value requires.
                nlpData.value = null
            }

        })

        return nlpData
    }


    /**
     * Same enqueue-and-return flow as validateNLPMember, with the same request type, but it yields
     * the quarter list.
     */
    fun getQuaterData(to_req: EverydayModel.ValidateAsNLPMemberRequest): LiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>{

        val qtrData: MutableLiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>> = MutableLiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>()
        apiRequest.getQuater(to_req!!)?.enqueue(object : Callback<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>> {
            override fun onResponse(
                call: Call<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>?,
                response: Response<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>
            ) {
                Log.d(MyAccountRepository.TAG,"onResponse response:: "+response)
                if (response.body() != null ){
                    quater_res_obj = response.body()!!
                    qtrData.value = quater_res_obj
                    Log.d(MyAccountRepository.TAG,"articles title pos 0:: "+quater_res_obj.getOrNull(0)?.qtrName)
                }
            }

            override fun onFailure(
                call: Call<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>?,
                t: Throwable?
            ) {
                qtrData.value = null
            }

        })

        return qtrData
    }

    /**
     * Same flow as the other two methods, but it takes a RedeemHistoryRequest.
     */
    fun getnlpPointsData(to_req: EverydayModel.RedeemHistoryRequest): LiveData<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>> {
        val pointsData: MutableLiveData<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>> = MutableLiveData<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>>()

        apiRequest.getnlpPoints(to_req!!)?.enqueue(object : Callback<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>> {

            override fun onResponse(
                call: Call<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>>?,
                response: Response<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>>
            ) {
                Log.d(MyAccountRepository.TAG,"onResponse response:: "+response)
                if (response.body() != null ){
                    points_res_obj = response.body()!!
                    pointsData.value = points_res_obj
                    Log.d(MyAccountRepository.TAG,"articles title pos 0:: "+points_res_obj.getOrNull(0)?.bonusPoints)
                }
            }

            override fun onFailure(
                call: Call<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>>?,
                t: Throwable?
            ) {
                pointsData.value = null
            }

        })

        return pointsData
    }

}
