/*
 * Loads the product list for one quarter request when the ViewModel is created and exposes it
 * through gerProductData. InsertredeemData sends a redemption whenever it is called. Both go
 * through the one RedeemVoucherRepository made in init.
 */
package com.valbenia.android.NetsurfEveryday.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.NetsurfEveryday.model.EverydayModel
import com.valbenia.android.view.NetsurfEveryday.repository.RedeemVoucherRepository

class RedeemVoucherViewModel(val get_product_req: EverydayModel.GetAsmitaEveryDayQtrProdListRequest) :
    ViewModel()
{
    private val redeemVoucherRepository: RedeemVoucherRepository
    /**
     * Only InsertredeemData assigns this field; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var insertRedeemVoucherDetailsResponse: LiveData<ArrayList<EverydayModel.InsertRedeemVoucherDetailsResponse>>

    private val getAsmitaEveryDayQtrProdListResponse: LiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrProdListResponse>>

    init {
        redeemVoucherRepository= RedeemVoucherRepository()
        getAsmitaEveryDayQtrProdListResponse = redeemVoucherRepository.getProductList(get_product_req) as LiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrProdListResponse>>

    }
    fun gerProductData(): LiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrProdListResponse>>? {

        return getAsmitaEveryDayQtrProdListResponse

    }
    /**
     * Each call sends a new insert through the repository and overwrites the stored LiveData, so
     * only the latest request's result is kept here.
     */
    fun InsertredeemData(set_product_req: EverydayModel.InsertRedeemVoucherDetailsRequset): LiveData<ArrayList<EverydayModel.InsertRedeemVoucherDetailsResponse>>? {
        insertRedeemVoucherDetailsResponse=redeemVoucherRepository.insertApiVoucherDetails(set_product_req) as LiveData<ArrayList<EverydayModel.InsertRedeemVoucherDetailsResponse>>

        return insertRedeemVoucherDetailsResponse

    }
}
