package com.valbenia.android.Utility

import android.app.Activity
import android.content.Intent

object Utils {

    /**
     * Opens the system share sheet with the text.
     */
    fun startShare(text: String, activity: Activity) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"))
    }

    /**
     * True for an Indian mobile number: ten digits starting with 6 to 9, optionally after +91, 91
     * or 0, with spaces and dashes ignored. "+91 98765-43210" passes, "022 2345 6789" does not.
     */
    fun validateMobileNumber(number: String): Boolean {
        val digits = number.replace(" ", "").replace("-", "")
        return digits.matches(Regex("^(\\+91|91|0)?[6-9]\\d{9}$"))
    }
}
