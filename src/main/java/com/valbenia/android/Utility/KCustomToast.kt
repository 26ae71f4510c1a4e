/*
 * Shows short toasts at a gravity the caller chooses, lifted 100 pixels on the y axis;
 * GRAVITY_BOTTOM gives the bottom-centre placement.
 */
package com.valbenia.android.Utility

import android.app.Activity
import android.view.Gravity
import android.widget.Toast

/**
 * The app's toast messages, shown at the given gravity.
 */
object KCustomToast {

    const val GRAVITY_BOTTOM = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    fun infoToast(activity: Activity, message: String, gravity: Int) {
        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        toast.setGravity(gravity, 0, 100)
        toast.show()
    }
}
