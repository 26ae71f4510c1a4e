/*
 * Backs the webinar-creation screen: it fetches topic lists and topic details, submits a new
 * webinar, exposes two spinner selection listeners and forwards the confirm-booking click to an
 * AuthListener. The topic queries create their own repository. Webinar creation instead reuses
 * whichever repository is already stored, so it depends on an earlier call.
 */
package com.valbenia.android.webinar.viewmodel

import android.app.Application
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbenia.android.webinar.InterfaceWebinar.AuthListener
import com.valbenia.android.webinar.model.CreateWebinarModel
import com.valbenia.android.webinar.model.GetTopicDetails
import com.valbenia.android.webinar.model.TopicList
import com.valbenia.android.webinar.repository.WebinarCreationRepository
import java.util.ArrayList

class WebinarCreationViewModel : ViewModel() {

    var authListener: AuthListener? = null
    private var webinarCreationRepository: WebinarCreationRepository? = null

    /**
     * Stores the repository that createWebinars relies on; this method or one of the topic queries
     * has to run before createWebinars.
     */
    fun WebinarDashboardViewModel(application: Application) {

        webinarCreationRepository = WebinarCreationRepository()
    }

    fun getTopicListData(request: TopicList.Request): LiveData<ArrayList<TopicList.Response>> {
        webinarCreationRepository = WebinarCreationRepository()
        return webinarCreationRepository!!.getTopicList(request)
    }


    fun getTopicDetailscData(request: GetTopicDetails.Request): LiveData<ArrayList<GetTopicDetails.Response>> {
        webinarCreationRepository = WebinarCreationRepository()
        return webinarCreationRepository!!.getSubTopicData(request)
    }

    /**
     * Uses the stored repository without creating one, so the non-null assertion throws if no
     * method that assigns it has run yet.
     */
    fun createWebinars(request: CreateWebinarModel.Request):LiveData<ArrayList<CreateWebinarModel.Response>> {

        return webinarCreationRepository!!.createWebinars(request)
    }


    val speakerTypeClicksListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The spinner's adapter must hold String items and parent must be non-null, or this
            // line throws.
            val printname = parent!!.getItemAtPosition(position) as String


        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }


    val speakerTopicTypeClicksListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Same requirement as the other listener: String items and a non-null parent, or the
            // cast and assertion throw.
            val printname = parent!!.getItemAtPosition(position) as String


        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    fun onConfirmBookingBtnClicked(view: View) {

        authListener?.onconfirmclicked()

    }

}
