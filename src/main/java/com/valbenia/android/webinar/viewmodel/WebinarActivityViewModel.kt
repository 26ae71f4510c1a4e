/*
 * Wraps four WebinarActivityRepository calls: the scheduled topic list, entry cancellation, the
 * source list and starting a meeting. Each returns the repository's LiveData list unchanged. Every
 * call logs a fixed info line, replaces the repository field with a new instance and then calls
 * it. The field therefore holds only the instance from the most recent request.
 */
package com.valbenia.android.webinar.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbenia.android.webinar.model.StartSalesMeeting
import com.valbenia.android.webinar.model.WebinarCancelEntry
import com.valbenia.android.webinar.model.WebinarGetListForSalesManagers
import com.valbenia.android.webinar.model.WebinarGetSourceList
import com.valbenia.android.webinar.repository.WebinarActivityRepository
import java.util.ArrayList

class WebinarActivityViewModel : ViewModel() {


    private var webinarActivityRepository: WebinarActivityRepository? = null

    /**
     * Takes an Application but does nothing with it and leaves the repository field null; the data
     * methods set it themselves.
     */
    fun WebinarDashboardViewModel(application: Application) {
    }

    fun getTopicListData(request: WebinarGetListForSalesManagers.Request): LiveData<ArrayList<WebinarGetListForSalesManagers.Response>> {
        Log.i("JJJJJ", "RERE= " + 2)
        // The repository is created just before use, so the non-null assertion on the next line
        // cannot fail.
        webinarActivityRepository = WebinarActivityRepository()
        return webinarActivityRepository!!.getWebinarScheduledList(request)
    }

    fun cancelWebinarEntryData(request: WebinarCancelEntry.Request): LiveData<ArrayList<WebinarCancelEntry.Response>> {
        Log.i("JJJJJ", "RERE= " + 2)
        webinarActivityRepository = WebinarActivityRepository()
        return webinarActivityRepository!!.cancelWebinarEntry(request)
    }

    fun getWebinarSourceListData(request: WebinarGetSourceList.Request): LiveData<ArrayList<WebinarGetSourceList.Response>> {
        Log.i("JJJJJ", "RERE= " + 2)
        webinarActivityRepository = WebinarActivityRepository()
        return webinarActivityRepository!!.getWebinarSourceList(request)
    }

    fun startmeetingData(request: StartSalesMeeting.Request): LiveData<ArrayList<StartSalesMeeting.Response>> {
        Log.i("JJJJJ", "RERE= " + 2)
        webinarActivityRepository = WebinarActivityRepository()
        return webinarActivityRepository!!.startmeeting(request)
    }

}
