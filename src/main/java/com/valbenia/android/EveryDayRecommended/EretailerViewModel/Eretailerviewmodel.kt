/*
 * Forwards each request to one EretailerRepositoryClass and hands back the LiveData it returns, so
 * the UI observes the result instead of getting it directly. Every method works the same way: it
 * calls the repository, stores the returned LiveData in its own lateinit field, then returns that
 * field. The ViewModel holds no other state. Each field is set by its own method before it is
 * read, and a repeated call replaces whatever LiveData was stored before.
 */
package com.valbenia.android.EveryDayRecommended.EretailerViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.EveryDayRecommended.EretailerRepository.EretailerRepositoryClass
import com.valbenia.android.EveryDayRecommended.model.GetColumnDropDownValues
import com.valbenia.android.EveryDayRecommended.model.GetDailyEtailingCommission
import com.valbenia.android.EveryDayRecommended.model.GetETailerTargetAchivedTO
import com.valbenia.android.EveryDayRecommended.model.SubmitEtailerRegistration
import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.HomePage.model.ValidateCustPswdDueForChange
import com.valbenia.android.RNR_New.model.StopRnREntry

import java.util.ArrayList

class Eretailerviewmodel : ViewModel() {

    /**
     * Created once with the ViewModel and shared by all methods, so it lives as long as the
     * ViewModel does.
     */
    private val recommendEretailerRepository = EretailerRepositoryClass()

    /**
     * Each lateinit field is read only in the method that assigns it, right after the assignment,
     * so none is read uninitialised.
     */
    private lateinit var recommend_dashboarddata: LiveData<ArrayList<ValidateEtailer.ValidateEtailerResponse>>
    /**
     * Set by submitRegistration with the registration result, not by any column lookup.
     */
    private lateinit var recommend_all_columns: LiveData<ArrayList<SubmitEtailerRegistration.Response>>
    /**
     * Set by getAllSpinnerbyName with the drop-down values for a column.
     */
    private lateinit var recommend_submit: LiveData<ArrayList<GetColumnDropDownValues.Response>>
    private lateinit var etailer_commission_submit: LiveData<ArrayList<GetDailyEtailingCommission.Response>>
    private lateinit var etailerAchived_to: LiveData<ArrayList<GetETailerTargetAchivedTO.Response>>
    private lateinit var validate_pwd: LiveData<ArrayList<ValidateCustPswdDueForChange.Response>>
    private lateinit var stop_entry: LiveData<ArrayList<StopRnREntry.Response>>

    fun validateEretailerApi(to_req:ValidateEtailer.ValidateEtailerRequest):LiveData<ArrayList<ValidateEtailer.ValidateEtailerResponse>>{
        recommend_dashboarddata = recommendEretailerRepository.validateEretailer(to_req)
        return recommend_dashboarddata
    }

    fun submitRegistration(to_req:SubmitEtailerRegistration.Request):LiveData<ArrayList<SubmitEtailerRegistration.Response>>
    {
        recommend_all_columns = recommendEretailerRepository.getSubmitEtailerRegistrationDetails(to_req)
        return recommend_all_columns
    }

    fun getAllSpinnerbyName(to_req:GetColumnDropDownValues.Request):LiveData<ArrayList<GetColumnDropDownValues.Response>>{
        recommend_submit = recommendEretailerRepository.getAllColumnsData(to_req)
        return recommend_submit
    }

    fun apitogetEtailerCommission(to_req:GetDailyEtailingCommission.Request):LiveData<ArrayList<GetDailyEtailingCommission.Response>>{
        etailer_commission_submit = recommendEretailerRepository.getEtailerCommission(to_req)
        return etailer_commission_submit
    }

    fun apitogetEtailerAcivedTo(to_req:GetETailerTargetAchivedTO.Request):LiveData<ArrayList<GetETailerTargetAchivedTO.Response>>{
        etailerAchived_to = recommendEretailerRepository.getEtailerAchivedTo(to_req)
        return etailerAchived_to
    }

    fun apiValidatePassword(to_req:ValidateCustPswdDueForChange.Request):LiveData<ArrayList<ValidateCustPswdDueForChange.Response>>{
        validate_pwd = recommendEretailerRepository.validatePasswordChange(to_req)
        return validate_pwd
    }

    /**
     * Unlike the other methods, this one passes no request object to the repository.
     */
    fun apiStopEntry():LiveData<ArrayList<StopRnREntry.Response>>{
        stop_entry = recommendEretailerRepository.stop_RNrEntryRepo()
        return stop_entry
    }



}
