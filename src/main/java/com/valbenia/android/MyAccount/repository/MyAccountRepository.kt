/*
 * Fetches account data from a remote API through Retrofit and hands each result to callers as
 * LiveData. Every getter follows one path: create a fresh MutableLiveData, enqueue an asynchronous
 * call on the shared APIInterface, return the LiveData at once, and later set it to the response
 * list or to null. A null value therefore stands for both a transport failure and a response
 * without a body. Each call yields its own LiveData, so observers of one request never see the
 * results of another.
 */
package com.valbenia.android.MyAccount.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valbenia.android.LoginDatabase
import com.valbenia.android.MyAccount.model.AccountInfo
import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAccountRepository {

    /**
     * Each of these four fields keeps the body of the last successful response of its matching
     * getter; they are written only inside onResponse, and because they are lateinit, reading one
     * before that write would throw.
     */
    private lateinit var account_details_res_obj :ArrayList<AccountInfo.AccountResponse>
    private lateinit var account_cycle_turnover_res_obj :ArrayList<CycleWiseCustTurnOver.Reponse>
    private lateinit var account_turnover_res_obj :ArrayList<AccountInfo.TODetail>
    private lateinit var cycle_list:ArrayList<CycleWiseCustTurnOver.CycleName>
    /**
     * Created once per repository instance; the !! means constructing a MyAccountRepository throws
     * if APIService.retrofitInstance has not been set up yet.
     */
    private val apiRequest : APIInterface = APIService.retrofitInstance!!.create(
        APIInterface::class.java)


    /**
     * Companion members are shared by every instance of the repository rather than held per
     * instance.
     */
    companion object {
        var loginDatabase : LoginDatabase? = null
        val TAG: String? = "AdsRepository"
        var accountTableModel: ArrayList<AccountInfo.AccountResponse>?=null

        // Only returns the client from LoginDatabase.getDataseClient; loginDatabase above is not
        // assigned here.
        fun initializeDB(context: Context): LoginDatabase {
            return LoginDatabase.getDataseClient(context)
        }
    }

    /**
     * The returned LiveData starts with no value and receives at most one update when the request
     * ends: the list on success, null otherwise.
     */
    fun getAccountInfodata(to_req: AccountInfo.AccountRequest): LiveData<ArrayList<AccountInfo.AccountResponse>> {
        val data = MutableLiveData<ArrayList<AccountInfo.AccountResponse>>()
        val to_object = apiRequest.getAccountInfo(to_req)
        // If the interface hands back no Call, nothing is enqueued and the LiveData never gets a
        // value. setValue in the callbacks relies on Retrofit delivering them on the Android main
        // thread.
        to_object?.enqueue(object: Callback<ArrayList<AccountInfo.AccountResponse>> {
            override fun onResponse(call: Call<ArrayList<AccountInfo.AccountResponse>>?, response: Response<ArrayList<AccountInfo.AccountResponse>>) {
                // A response with no body posts null, so observers see it as the error case.
                if(response.body()!=null) {
                    account_details_res_obj = response.body()!!
                    data.setValue(account_details_res_obj)
                } else {
                    data.setValue(null)
                }
            }

            // Covers network errors and failed body conversion, so observers cannot tell this null
            // apart from the missing-body case above.
            override fun onFailure(call: Call<ArrayList<AccountInfo.AccountResponse>>?, t: Throwable?) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Same pattern as getAccountInfodata: null on failure or for an empty body.
     */
    fun getCyclewiseAccountTurnOverdata(to_req: CycleWiseCustTurnOver.Request): LiveData<ArrayList<CycleWiseCustTurnOver.Reponse>> {
        val data = MutableLiveData<ArrayList<CycleWiseCustTurnOver.Reponse>>()
        // The request object is passed unchanged to getAccountTurnOver, and the reply is handled
        // exactly as in getAccountInfodata.
        val to_object = apiRequest.getAccountTurnOver(to_req)
        to_object?.enqueue(object: Callback<ArrayList<CycleWiseCustTurnOver.Reponse>> {
            override fun onResponse(call: Call<ArrayList<CycleWiseCustTurnOver.Reponse>>?, response: Response<ArrayList<CycleWiseCustTurnOver.Reponse>>) {
                if(response.body()!=null) {
                    account_cycle_turnover_res_obj = response.body()!!
                    data.setValue(account_cycle_turnover_res_obj)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<CycleWiseCustTurnOver.Reponse>>?, t: Throwable?) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Takes the same request type as getAccountInfodata but calls getTODetails, so both can be
     * issued with one AccountRequest.
     */
    fun getAccountTurnOverdata(to_req: AccountInfo.AccountRequest): LiveData<ArrayList<AccountInfo.TODetail>> {
        val data = MutableLiveData<ArrayList<AccountInfo.TODetail>>()
        val to_object = apiRequest.getTODetails(to_req)
        to_object?.enqueue(object: Callback<ArrayList<AccountInfo.TODetail>> {
            override fun onResponse(call: Call<ArrayList<AccountInfo.TODetail>>?, response: Response<ArrayList<AccountInfo.TODetail>>) {
                if(response.body()!=null) {
                    account_turnover_res_obj = response.body()!!
                    data.setValue(account_turnover_res_obj)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<AccountInfo.TODetail>>?, t: Throwable?) {
                data.setValue(null)
            }
        })
        return data
    }

    /**
     * Needs no request parameter, since the cycle list comes from a call with no arguments, and it
     * follows the same list-or-null contract as the other getters.
     */
    fun getCycleListApi(): LiveData<ArrayList<CycleWiseCustTurnOver.CycleName>> {
        val data = MutableLiveData<ArrayList<CycleWiseCustTurnOver.CycleName>>()
        val to_object = apiRequest.getCycleList()
        to_object?.enqueue(object: Callback<ArrayList<CycleWiseCustTurnOver.CycleName>> {
            override fun onResponse(call: Call<ArrayList<CycleWiseCustTurnOver.CycleName>>?, response: Response<ArrayList<CycleWiseCustTurnOver.CycleName>>) {
                if(response.body()!=null) {
                    cycle_list = response.body()!!
                    data.setValue(cycle_list)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<CycleWiseCustTurnOver.CycleName>>?, t: Throwable?) {
                data.setValue(null)
            }
        })
        return data
    }
}
