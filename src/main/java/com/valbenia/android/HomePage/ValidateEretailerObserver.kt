/*
 * Observer for the e-tailer check started from a dashboard card. A valid result opens the page
 * tied to the card; any other result shows the server's message as a toast and as a dialog. Only
 * the first response element is read.
 */
package com.valbenia.android.HomePage

import android.app.Activity
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.Utility.CommanAlerts

class ValidateEretailerObserver(clickId: Int,fragment    : HomeFragment) : Observer<List<ValidateEtailer.ValidateEtailerResponse>> {
    private var fragment: HomeFragment? = null
    private var clickId = 0
    /**
     * A null list does nothing; a non-null list must have an element, since index 0 is read
     * without a check.
     */
    override fun onChanged(objLogin: List<ValidateEtailer.ValidateEtailerResponse>?) {
        if (objLogin != null) {
            Log.d("RRRR ", "" + objLogin[0].isValid)
            Log.d("RRRR ", objLogin[0].retu_Message)
            Log.d("RRRR ", "" + objLogin[0].addInfoExists)
            // Only isValid 1 counts as valid; any clickId other than 0 opens Everyday.
            if (objLogin[0].isValid == 1) {
                if (clickId == 0) {
                    fragment!!.dashboardClickListener!!.onaddNewDistributorClicked()
                } else {
                    fragment!!.dashboardClickListener!!.onEveryDayClicked()
                }
            } else {
                var context: Activity? = null
                context = fragment!!.activity
                // The toast is skipped when the fragment has no activity.
                if (context != null) {
                    CommanAlerts.showToast(context!!, "" + objLogin[0].retu_Message)
                }
                // Unlike the toast, the dialog needs an attached activity: requireActivity throws
                // IllegalStateException otherwise.
                val builder = AlertDialog.Builder(
                        fragment!!.requireActivity())
                builder.setTitle("" + objLogin[0].retu_Message)
                        .setPositiveButton("ok") { dialog, id -> dialog.dismiss() }
                val alert = builder.show()
            }
        }
    }

    init {
        this.clickId = clickId
        this.fragment = fragment
    }
}
