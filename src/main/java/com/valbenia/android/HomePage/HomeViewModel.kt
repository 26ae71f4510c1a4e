/*
 * Starts the login request as soon as the view model is built and keeps the repository's LiveData
 * for observers. It also hands out LiveData on demand for registering a Firebase token and for the
 * current cycle details. Each call to those two methods asks its repository again and replaces the
 * stored field, so callers should observe the returned object.
 */
package com.valbenia.android.HomePage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.CycleComparision.model.CurrentCycleDetails
import com.valbenia.android.HomePage.HomeRepository.CycleRepository
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.Login.LoginModel.FirebaseModel
import com.valbenia.android.Login.LoginModel.FirebaseModelResponse
import com.valbenia.android.Login.LoginModel.Loginresponse
import com.valbenia.android.Login.LoginRepository

class HomeViewModel(val log_req:LoginModel.LoginRequest) : ViewModel() {

    private val loginrepository = LoginRepository()
    private val cycleRepository = CycleRepository()

    private val loginResponseLiveData: LiveData<ArrayList<Loginresponse>>
    private lateinit var strToken: LiveData<ArrayList<FirebaseModelResponse>>
    private lateinit var currentCycleDetails: LiveData<ArrayList<CurrentCycleDetails>>

    val articleResponseLiveData: LiveData<ArrayList<Loginresponse>>
        get() = loginResponseLiveData

    init {
        // This runs during construction, so log_req must be complete before the view model is
        // created, and getLoginData is called only once per instance.
        loginResponseLiveData = loginrepository.getLoginData(log_req)
    }


    fun setLoginTokenToAPI(log_req_token: FirebaseModel) : LiveData<ArrayList<FirebaseModelResponse>> {

        // The lateinit field is assigned here before it is returned, so it is only read after this
        // call.
        strToken =  loginrepository.registerLoginToken(log_req_token)

        return strToken
    }

    fun getCycleData() : LiveData<ArrayList<CurrentCycleDetails>> {

        currentCycleDetails =  cycleRepository.getCycleInfo()
        return currentCycleDetails
    }

    override fun onCleared() {
        super.onCleared()
    }
}
