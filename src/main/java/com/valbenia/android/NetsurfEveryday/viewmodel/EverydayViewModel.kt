/*
 * Holds the results of one membership-validation request. The validation result and the quarter
 * list are fetched once, at construction, through a single repository, and the getters return
 * those same LiveData objects on every call. Points data is fetched separately, through
 * getNLPoints, with its own request.
 */
package com.valbenia.android.NetsurfEveryday.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.NetsurfEveryday.model.EverydayModel
import com.valbenia.android.NetsurfEveryday.repository.EverydayRepository

class EverydayViewModel(val validmember_req: EverydayModel.ValidateAsNLPMemberRequest) : ViewModel() {
    private val everydayRepository: EverydayRepository
    private val validateAsNLPMemberResponse: LiveData<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>>

    private val getAsmitaEveryDayQtrListResponse: LiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>
    private lateinit var getNLPPointsCustWiseResponse: LiveData<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>>
    /**
     * Both repository calls run only here, with the constructor's request, so later reads through
     * the getters never query again.
     */
    init {
        everydayRepository = EverydayRepository()
        validateAsNLPMemberResponse = everydayRepository.validateNLPMember(validmember_req)
        getAsmitaEveryDayQtrListResponse = everydayRepository.getQuaterData(validmember_req)

    }

    fun getValidateNlpMember(): LiveData<ArrayList<EverydayModel.ValidateAsNLPMemberResponse>>? {

        return validateAsNLPMemberResponse

    }

    fun getQuaterList(): LiveData<ArrayList<EverydayModel.GetAsmitaEveryDayQtrListResponse>>? {
        return getAsmitaEveryDayQtrListResponse
    }

    /**
     * Each call replaces the stored LiveData with a new one for this request. A LiveData returned
     * by an earlier call is no longer held by the ViewModel.
     */
    fun getNLPoints(points_req: EverydayModel.RedeemHistoryRequest): LiveData<ArrayList<EverydayModel.GetNLPPointsCustWiseResponse>> {
        getNLPPointsCustWiseResponse = everydayRepository.getnlpPointsData(points_req)
        return getNLPPointsCustWiseResponse
    }
}
