/*
 * Requests the voucher redemption history once, when the ViewModel is built, using the
 * constructor's request. getRedeemHistoryData then returns that same LiveData on every call.
 */
package com.valbenia.android.NetsurfEveryday.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.NetsurfEveryday.model.EverydayModel
import com.valbenia.android.view.NetsurfEveryday.repository.RedeemHistoryRepository

class RedeemHistoryViewModel(val get_product_req: EverydayModel.RedeemHistoryRequest):ViewModel() {
    private val redeemHistoryRepository: RedeemHistoryRepository
    private val redeemHistoryResponse: LiveData<ArrayList<EverydayModel.RedeemHistoryResponse>>

    init {
       redeemHistoryRepository= RedeemHistoryRepository()
        // At runtime the cast only checks that the result is a LiveData; the list's element type
        // is not verified.
        redeemHistoryResponse = redeemHistoryRepository.getVoucherHistoryApi(get_product_req) as LiveData<ArrayList<EverydayModel.RedeemHistoryResponse>>

    }
    fun getRedeemHistoryData(): LiveData<ArrayList<EverydayModel.RedeemHistoryResponse>>? {

        return redeemHistoryResponse

    }
}
