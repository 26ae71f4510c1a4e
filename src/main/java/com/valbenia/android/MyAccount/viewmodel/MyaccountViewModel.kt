/*
 * Serves account screens with account info, turnover totals, cycle names and cycle-wise turnover
 * as LiveData, all taken from one repository instance. The account info and turnover totals are
 * requested once, when the ViewModel is built from acc_req, so every observer shares those two
 * LiveData objects. The cycle list and cycle-wise turnover are requested again on each getter
 * call.
 */
package com.valbenia.android.MyAccount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.MyAccount.model.AccountInfo
import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.MyAccount.repository.MyAccountRepository

class MyaccountViewModel (val acc_req: AccountInfo.AccountRequest, ) : ViewModel() {

    private val myaccountrepository: MyAccountRepository = MyAccountRepository()
    /**
     * Assigned only inside getCycleListModel, just before it is returned.
     */
    private lateinit var cycle_wise_list :LiveData<java.util.ArrayList<CycleWiseCustTurnOver.CycleName>>
    private lateinit var cycle_wise_accountdata :LiveData<java.util.ArrayList<CycleWiseCustTurnOver.Reponse>>

    /**
     * Built during construction, so this request runs as soon as the ViewModel is created, not
     * when first observed.
     */
    val accountResponseLiveData: LiveData<java.util.ArrayList<AccountInfo.AccountResponse>> = myaccountrepository.getAccountInfodata(acc_req)
    private val account_to_LiveData: LiveData<java.util.ArrayList<AccountInfo.TODetail>> = myaccountrepository.getAccountTurnOverdata(acc_req)

    fun getTotaltoResponseLiveData(): LiveData<ArrayList<AccountInfo.TODetail>> {
        return account_to_LiveData
    }

    fun getCyclewiseAccountResponseLiveData(to_req : CycleWiseCustTurnOver.Request): LiveData<java.util.ArrayList<CycleWiseCustTurnOver.Reponse>> {
        // Each call replaces the stored LiveData with a new one, and observers of an earlier
        // result stay attached to that older object.
        cycle_wise_accountdata = myaccountrepository.getCyclewiseAccountTurnOverdata(to_req)
        return cycle_wise_accountdata
    }

    fun getCycleListModel() : LiveData<java.util.ArrayList<CycleWiseCustTurnOver.CycleName>>{
        cycle_wise_list = myaccountrepository.getCycleListApi()
        return cycle_wise_list
    }

}
