/*
 * Sends a voucher redeem OTP request through a Retrofit APIInterface and reports the reply through
 * LiveData. getOTP enqueues the call and returns its MutableLiveData, typed as read-only LiveData,
 * before any reply arrives. The Retrofit callback is the only code that writes to it.
 */
package com.valbenia.android.VoucherOTP.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import com.valbenia.android.VoucherOTP.model.ValidateVoucherRedeemOTPHistory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the voucher redeem OTP. Each call returns a new LiveData at once; it gets the reply
 * list later, or null when the request fails.
 */
class OTPRepository {

    /**
     * Built once per repository. The !! throws NullPointerException if APIService.retrofitInstance
     * is still null at construction.
     */
    private val apiRequest: APIInterface = APIService.retrofitInstance!!.create(APIInterface::class.java)

    fun getOTP(to_req: ValidateVoucherRedeemOTPHistory.Request): LiveData<ArrayList<ValidateVoucherRedeemOTPHistory.Response>> {
        val data = MutableLiveData<ArrayList<ValidateVoucherRedeemOTPHistory.Response>>()
        apiRequest.getRedeemOTPHistory(to_req).enqueue(object : Callback<ArrayList<ValidateVoucherRedeemOTPHistory.Response>> {
            override fun onResponse(
                call: Call<ArrayList<ValidateVoucherRedeemOTPHistory.Response>>,
                response: Response<ArrayList<ValidateVoucherRedeemOTPHistory.Response>>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                // An error status also lands in the else branch, since Retrofit's body() is null
                // for replies that are not 2xx.
                if (response.body() != null) {
                    // This uses setValue, not postValue, so the callback must run on the main
                    // thread.
                    data.value = response.body()
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<ArrayList<ValidateVoucherRedeemOTPHistory.Response>>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    companion object {
        private const val TAG = "OTPRepository"
    }
}
