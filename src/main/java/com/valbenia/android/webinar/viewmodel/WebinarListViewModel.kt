/*
 * Fetches webinar details, guest registrations, meeting URLs and certificates from a
 * WebinarListRepository. It also publishes item-click positions as text through
 * posMessageLiveData. Each fetch creates a new repository and returns its LiveData directly, so
 * observers attach to a separate stream per request.
 */
package com.valbenia.android.webinar.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valbenia.android.webinar.adapter.WebinarDetailsAdapter
import com.valbenia.android.webinar.model.GetCertificate
import com.valbenia.android.webinar.model.RegistrationForGuestWebinarFromMobile
import com.valbenia.android.webinar.model.StartMeeting
import com.valbenia.android.webinar.model.Webinar_Details
import com.valbenia.android.webinar.repository.WebinarListRepository
import java.util.ArrayList

class WebinarListViewModel : ViewModel() {


    private var webinarListRepository: WebinarListRepository? = null
    /**
     * Observers get a message each time onItemClick runs and nothing before the first click.
     */
    var posMessageLiveData: MutableLiveData<String> = MutableLiveData()
    private lateinit var adapter: WebinarDetailsAdapter
    private lateinit var articleResponseLiveData: LiveData<ArrayList<Webinar_Details.Response>>
    fun WebinarListViewModel(application: Application) {
    }

    fun getWebinarListData(request: Webinar_Details.Request): LiveData<ArrayList<Webinar_Details.Response>> {
        webinarListRepository = WebinarListRepository()
        return webinarListRepository!!.getWebinarList(request)
    }    fun getRegisteredUser(request: RegistrationForGuestWebinarFromMobile.Request): LiveData<ArrayList<RegistrationForGuestWebinarFromMobile.Response>> {
        webinarListRepository = WebinarListRepository()
        return webinarListRepository!!.getRegisteredUser(request)
    }    fun getMeetingUrl(request: StartMeeting.Request): LiveData<ArrayList<StartMeeting.Response>> {
        webinarListRepository = WebinarListRepository()
        return webinarListRepository!!.getMeetingUrl(request)
    }    fun getCertificate(request: GetCertificate.Request): LiveData<ArrayList<GetCertificate.Response>> {
        webinarListRepository = WebinarListRepository()
        return webinarListRepository!!.getCertificate(request)
    }



    /**
     * Converts the zero-based index to a one-based label: index 0 posts "position : 1" and index 4
     * posts "position : 5". Setting value directly means this has to run on the main thread.
     */
    fun onItemClick(index: Int) {
        posMessageLiveData.value = "position : " + (index + 1)
    }


}
