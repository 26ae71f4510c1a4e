/*
 * Lets a screen log a visited page through its own InsertMobileAppRepository and observe the
 * result. Each call replaces the stored LiveData with a fresh one from the repository.
 */
package com.valbenia.android.MainRepositoiry

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class VisitedPageViewModel : ViewModel() {

    /**
     * Reading this before the first log call throws UninitializedPropertyAccessException.
     */
    private lateinit var insertMobileAppVisitedLogModeldata: LiveData<ArrayList<InsertMobileAppVisitedLogModel.Response>>
    private val insertMobileAppVisitedLogModel = InsertMobileAppRepository()
    /**
     * Callers should observe the returned LiveData, because a later call replaces the reference
     * kept here.
     */
    fun InsertMobileAppVisitedLogtoView(log_req: InsertMobileAppVisitedLogModel.Request): LiveData<ArrayList<InsertMobileAppVisitedLogModel.Response>> {
        insertMobileAppVisitedLogModeldata =
            insertMobileAppVisitedLogModel.getInsertMobileAppVisitedLogModeldata(log_req)
        return insertMobileAppVisitedLogModeldata
    }

    override fun onCleared() {
        super.onCleared()

    }
}
