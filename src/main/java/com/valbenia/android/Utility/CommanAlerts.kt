package com.valbenia.android.Utility

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import java.text.DecimalFormat

object CommanAlerts {

    var title: String = "KotlinApp"

    private var progressDialog: ProgressDialog? = null

    fun showToast(activitys: Activity, title: String) {
        KCustomToast.infoToast(activitys, title, KCustomToast.GRAVITY_BOTTOM)
    }

    fun showProgress(activitys: Activity, title: String, isShow: Boolean) {
        // dismiss any dialog shown by an earlier call
        progressDialog?.dismiss()
        progressDialog = null
        if (!isShow)
            return
        // prepare the dialog box
        val dialog = ProgressDialog(activitys)
        // set the title and message to display
        dialog.setTitle("" + title)
        dialog.setMessage("Application is loading, please wait")

        // show it
        dialog.show()
        // With isShow true the dialog stays on screen until a call with false dismisses it.
        progressDialog = dialog
    }

    fun getFormatedCumulativeIncome(cummulativeincome: Double): String {
        try {
            // DecimalFormat applies only the last grouping interval, so digits group by three and
            // decimals are rounded half-even: 1234567.5 gives "1,234,568".
            val formatter = DecimalFormat("##,##,##0")
            return formatter.format(cummulativeincome)
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to the Double's own text, e.g. "1234567.5".
            return "" + cummulativeincome
        }
    }

    /** Opens the dialer with the number provided */
    fun startCalling(number:String , activity: Activity?){
        // A null activity makes this a no-op.
        activity?.let {
            // The trim drops spaces and control characters at both ends. ACTION_DIAL only fills in
            // the dialer, so no call is placed.
            val uri: Uri = Uri.parse("tel:" + number.trim { it <= ' ' })
            var intent : Intent= Intent(Intent.ACTION_DIAL, uri)
            it.startActivity(intent)
        }

    }
}
