/*
 * Hands an advertise request to AdsRepository and returns the LiveData that the repository gives
 * back.
 */
package com.valbenia.android.Advertise.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.valbenia.android.Advertise.model.AdvertiseDetailsModel.GetAdvertiseDetailsResponse
import com.valbenia.android.Advertise.model.AdvertiseDetailsModel.GetAdvertiseRequest
import com.valbenia.android.Advertise.repository.AdsRepository

class AdsViewModel(application: Application) : AndroidViewModel(application) {
    private lateinit var articleRepository: AdsRepository
    private lateinit var articleResponseLiveData:  LiveData<ArrayList<GetAdvertiseDetailsResponse>?>

    /**
     * Each call creates a new repository and replaces the stored LiveData, so callers should
     * observe the object returned by their latest call.
     */
    fun getArticleResponseLiveData(log_req: GetAdvertiseRequest) : LiveData<ArrayList<GetAdvertiseDetailsResponse>? >
    {
        articleRepository= AdsRepository()
        articleResponseLiveData =articleRepository.getAdvertiseData(log_req)
        return articleResponseLiveData
    }
    fun btnViewCall(){

    }
}
