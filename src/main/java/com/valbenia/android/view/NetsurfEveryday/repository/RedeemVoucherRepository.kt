/*
 * Runs two Retrofit requests for the everyday voucher flow and exposes each result as LiveData:
 * one loads the quarterly product list, the other submits redeem-voucher details. Both methods
 * share one pattern: they make a new MutableLiveData, enqueue the call, and return at once, so the
 * value arrives later from the callback. The latest list of each kind is also stored in a lateinit
 * field of this repository. Both calls share one APIInterface built from the shared Retrofit
 * instance.
 */
package com.valbenia.android.view.NetsurfEveryday.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.GetAsmitaEveryDayQtrProdListRequest
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.GetAsmitaEveryDayQtrProdListResponse
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.InsertRedeemVoucherDetailsRequset
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.InsertRedeemVoucherDetailsResponse
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemVoucherRepository {
    /**
     * Holds the last product list with a non-null body; reading it before any such response throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getAsmitaEveryDayQtrProdListRequest: ArrayList<GetAsmitaEveryDayQtrProdListResponse?>
    /**
     * Holds the last insert result; it is unset until an insert gets a non-null body.
     */
    private lateinit var insert_voucher_req: ArrayList<InsertRedeemVoucherDetailsResponse?>
    /**
     * The !! throws while the repository is being built if the shared Retrofit instance is null.
     */
    private  val apiRequest: APIInterface = APIService.retrofitInstance!!.create(APIInterface::class.java)

    fun getProductList(to_req: GetAsmitaEveryDayQtrProdListRequest): LiveData<ArrayList<GetAsmitaEveryDayQtrProdListResponse?>?> {
          // A new LiveData per call keeps a later request from pushing its result to observers of
          // an earlier one.
          val Products = MutableLiveData<ArrayList<GetAsmitaEveryDayQtrProdListResponse?>?>()

          (apiRequest.getAsmitaProdlist(to_req) as Call<ArrayList<GetAsmitaEveryDayQtrProdListResponse?>?>).enqueue(object :
              Callback<ArrayList<GetAsmitaEveryDayQtrProdListResponse?>?> {
              override fun onFailure(
                  call: Call<java.util.ArrayList<GetAsmitaEveryDayQtrProdListResponse?>?>,
                  t: Throwable
              ) {
                  // Observers must treat null as a failed request.
                  Products.value = null
              }

              override fun onResponse(
                  call: Call<ArrayList<GetAsmitaEveryDayQtrProdListResponse?>?>,
                  response: Response<ArrayList<GetAsmitaEveryDayQtrProdListResponse?>?>
              ) {
                  Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                  // A response with no body sets nothing, so the returned LiveData keeps no value.
                  if (response.body() != null) {

                      getAsmitaEveryDayQtrProdListRequest   = response.body()!!
                      Products.value = getAsmitaEveryDayQtrProdListRequest
                      // For an empty list getOrNull yields null and the log shows "null" rather
                      // than throwing.
                      Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + getAsmitaEveryDayQtrProdListRequest.getOrNull(0)?.product.toString() )
                  }
              }
          })
          return Products
      }

    /**
     * Callers observe the returned LiveData to learn whether the voucher details were stored.
     */
    fun insertApiVoucherDetails(to_req: InsertRedeemVoucherDetailsRequset): LiveData<ArrayList<InsertRedeemVoucherDetailsResponse?>?> {
        val Products = MutableLiveData<ArrayList<InsertRedeemVoucherDetailsResponse?>?>()

        (apiRequest.inertVoucherDetails(to_req) as Call<ArrayList<InsertRedeemVoucherDetailsResponse?>?>).enqueue(object :
            Callback<ArrayList<InsertRedeemVoucherDetailsResponse?>?> {
            override fun onFailure(
                call: Call<java.util.ArrayList<InsertRedeemVoucherDetailsResponse?>?>,
                t: Throwable
            ) {
                // Null marks a network or conversion failure; it is not an empty result.
                Products.value = null
            }

            override fun onResponse(
                call: Call<ArrayList<InsertRedeemVoucherDetailsResponse?>?>,
                response: Response<ArrayList<InsertRedeemVoucherDetailsResponse?>?>
            ) {
                Log.d(MyAccountRepository.TAG, "onResponse response:: $response")
                // Only a non-null body updates the field and the LiveData; otherwise observers are
                // not called.
                if (response.body() != null) {

                    insert_voucher_req   = response.body()!!
                    Products.value = insert_voucher_req
                    // Logs the message of the first result, or "null" when the list is empty.
                    Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + insert_voucher_req.getOrNull(0)?.retu_Message.toString() )
                }
            }
        })
        return Products
    }
}
