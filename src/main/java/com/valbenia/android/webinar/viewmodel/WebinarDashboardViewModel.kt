/*
 * Drives the webinar dashboard: it loads account details through a WebinarDashboardRepository and
 * turns clicks into navigation or an informational dialog. The clicks lead to the scheduling,
 * live-video and hosted-list activities. Each click handler uses the clicked view's context both
 * to build the Intent and to start the activity. No Activity reference is kept in the ViewModel.
 */
package com.valbenia.android.webinar.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbenia.android.Utility.NetsurfDialog
import com.valbenia.android.webinar.model.WebinarGetAccountDetails
import com.valbenia.android.webinar.repository.WebinarDashboardRepository
import com.valbenia.android.webinar.view.activity.WebinarActivity
import com.valbenia.android.webinar.view.activity.WebinarListActivity
import com.valbenia.android.webinar.view.activity.WebinarScheduledActivity
import java.util.ArrayList

class WebinarDashboardViewModel : ViewModel() {


    private var webinarDashboardRepository: WebinarDashboardRepository? = null

    /**
     * Assigns a repository and ignores the Application; getWebinarAccountDetailsData replaces it
     * anyway.
     */
    fun WebinarDashboardViewModel(application: Application) {
        webinarDashboardRepository = WebinarDashboardRepository()
    }

    fun getWebinarAccountDetailsData(request: WebinarGetAccountDetails.Request): LiveData<ArrayList<WebinarGetAccountDetails.Response>> {

        webinarDashboardRepository = WebinarDashboardRepository()
        return webinarDashboardRepository!!.getWebinarAccountDetails(request)
    }

    fun onHostWebinarClicked(view: View) {

        val intent = Intent(view.context, WebinarScheduledActivity::class.java)
        // Passes IS_UPDATE as the string "NO" rather than a boolean, so the receiving screen has
        // to read it with getStringExtra.
        intent.putExtra("IS_UPDATE", "NO")
        view.context.startActivity(intent)
    }

    fun onImgLiveVideoClicked(view: View) {

        val intent = Intent(view.context, WebinarActivity::class.java)
        view.context.startActivity(intent)
    }

    fun onImgHostWebinarByMeClicked(view: View) {

        val intent = Intent(view.context, WebinarListActivity::class.java)
        view.context.startActivity(intent)
    }
    fun onImgGoLiveClicked(view: View) {

        showGoliveDialog(view)
    }
    /**
     * Shows a dialog whose accept label is "Ok" and whose cancel label is empty. Both listeners
     * only dismiss it, so closing the dialog triggers nothing else.
     */
    private fun showGoliveDialog(view: View) {
        val dialog = NetsurfDialog(view.context, "For Go live?", "Kindly Visit \n http://webinar.example\n on PC/Laptop to start your Acme Webinar.", "Ok", "")

        dialog.setOnAcceptButtonClickListener(View.OnClickListener {
            dialog.dismiss();
        })
        dialog.setOnCancelButtonClickListener(View.OnClickListener {
            dialog.dismiss();
        })

        dialog.show();

    }
}
