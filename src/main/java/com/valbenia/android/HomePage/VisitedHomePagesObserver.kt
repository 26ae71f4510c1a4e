/*
 * Logs the page name together with the first response's ReturnMessage each time the observed
 * visited-page log data changes.
 */
package com.valbenia.android.HomePage

import android.util.Log

import androidx.lifecycle.Observer

import com.valbenia.android.MainRepositoiry.InsertMobileAppVisitedLogModel
import com.valbenia.android.MyAccount.repository.MyAccountRepository

class VisitedHomePagesObserver(private val  pagename: String) : Observer<List<InsertMobileAppVisitedLogModel.Response>> {

    override fun onChanged(t: List<InsertMobileAppVisitedLogModel.Response>?) {

        Log.i(MyAccountRepository.TAG, "ViewModel: userObjects size is $pagename ${t?.get(0)?.ReturnMessage}")
    }
}
