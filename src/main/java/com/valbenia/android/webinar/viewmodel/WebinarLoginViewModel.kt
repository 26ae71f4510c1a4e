/*
 * Requests an auth token through a new WebinarLoginRepository on each call. It returns LiveData
 * holding a single GetToken.Response rather than a list.
 */
package com.valbenia.android.webinar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbenia.android.webinar.model.GetToken
import com.valbenia.android.webinar.repository.WebinarLoginRepository

class WebinarLoginViewModel : ViewModel() {


    private var webinarLoginRepository: WebinarLoginRepository? = null

    fun getTokenDatasModel(request: GetToken.Request): LiveData<GetToken.Response> {
        webinarLoginRepository = WebinarLoginRepository()
        return webinarLoginRepository!!.getTokenDatas(request)
    }




}
