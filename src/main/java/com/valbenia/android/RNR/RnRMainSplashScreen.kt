/*
 * Shows a full-screen splash layout, then after three seconds opens RnrWelcomeActivity and
 * finishes itself so back does not return here. The delayed launch is posted on a Handler that
 * onDestroy clears.
 */
package com.valbenia.android.RNR

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.valbenia.android.R

class RnRMainSplashScreen : AppCompatActivity() {
    private val splashHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rn_rmain_splash_screen)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        splashHandler.postDelayed({

            startActivity(Intent(this, RnrWelcomeActivity::class.java))
            finish()

        },3000)


    }

    override fun onDestroy() {
        // Passing null removes every pending callback, so leaving before the delay ends cancels
        // the navigation.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
