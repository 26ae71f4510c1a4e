/*
 * Passes reference-number validation and webinar-source insertion requests to a
 * NominateInviteeRepository and returns its LiveData results. It also forwards three button clicks
 * to an optional AuthListener. Each data method builds a fresh repository before calling it, so no
 * repository state carries over between calls. The screen must set authListener first; until then
 * the safe calls drop every click.
 */
package com.valbenia.android.webinar.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbenia.android.webinar.InterfaceWebinar.AuthListener
import com.valbenia.android.webinar.model.InsertWebinarSources
import com.valbenia.android.webinar.model.ValidateReferenceNo
import com.valbenia.android.webinar.repository.NominateInviteeRepository
import java.util.ArrayList

class NominateInviteeViewModel : ViewModel() {
    var authListener: AuthListener? = null

    private var nominateInviteeRepository: NominateInviteeRepository? = null

    /**
     * Only assigns a repository; the Application argument is not used.
     */
    fun WebinarDashboardViewModel(application: Application) {
        nominateInviteeRepository = NominateInviteeRepository()
    }

    fun validateRefNoData(request: ValidateReferenceNo.Request): LiveData<ArrayList<ValidateReferenceNo.Response>> {

        nominateInviteeRepository = NominateInviteeRepository()
        return nominateInviteeRepository!!.validateRefNo(request)
    }

    fun insertWebinarSrcData(request: InsertWebinarSources.Request): LiveData<ArrayList<InsertWebinarSources.Response>> {

        nominateInviteeRepository = NominateInviteeRepository()
        return nominateInviteeRepository!!.insertWebinarSrc(request)
    }


    fun onVerifyClicked(view: View) {

        authListener?.onVerifyClicked()

    }
    fun onCreateLinkClicked(view: View) {

        authListener?.onCreateLinkClicked()

    }
    fun onShareLinkClicked(view: View) {

        authListener?.onShareLinkClicked()

    }
}
