/*
 * Shows a splash screen with an animated icon, then sends the user on according to their saved
 * login state. onCreate posts a delayed task on splashHandler and starts the animation at once.
 * When the task runs, it checks connectivity and reads the login name and KYC flag from shared
 * preferences. It then opens KYC_Activity, MainDrawerActivity, AdsActivity or LoginActivity and
 * finishes this screen. onDestroy removes the pending task so it cannot fire after the activity is
 * gone.
 */
package com.valbenia.android.Login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.valbenia.android.Advertise.view.AdsActivity
import com.valbenia.android.BaseApplication
import com.valbenia.android.HomePage.KYC_Activity
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts

class SplashActivity : AppCompatActivity() {

    /**
     * Delay in milliseconds before the routing task runs, so 3000 means three seconds after
     * onCreate.
     */
    private val SPLASH_TIME_OUT:Long = 3000
    private var username:String? =null
    /**
     * Starts as "0", but after a read it holds "null" when preferences have no value, because the
     * read result is formatted through a string template.
     */
    private var iskyccompeleted:String="0"
    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity;
     * onDestroy empties its queue.
     */
    private val splashHandler = Handler()



    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; an exception or any other case gives false.
     */
    fun isConnected(): Boolean {
        var result = false
        try {
            val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            if (netInfo != null && netInfo.isAvailable && netInfo.isConnected)
                return true
        }catch (e:Exception){
            return false
        }
        return result
    }

    fun getUsername(): String? {
        return username
    }

    fun setUsername(username: String?) {
        this.username = username
    }

    fun getIskyccompeleted(): String {
        return iskyccompeleted
    }

    fun setIskyccompeleted(iskyccompeleted: String) {
        this.iskyccompeleted = iskyccompeleted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashHandler.postDelayed({
            try{
                if(isConnected()){
                    // The string template turns a missing (null) value into the text "null", which
                    // is why the checks below compare against that string.
                    setUsername("${BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_NAME, null)}")

                    Log.d("USERNAME is",""+getUsername())
                    if(!getUsername().equals("null") && getUsername()!=null){

                        setIskyccompeleted("${BaseApplication.Companion.SharedPref.read(AppConstant.KYC, null)}")

                        // Any stored KYC value skips this branch and leads to AdsActivity; only a
                        // missing one enters here.
                        if(getIskyccompeleted()=="null") {

                            // Reads the same key again; a still-missing value sends the user to
                            // KYC_Activity, any other to MainDrawerActivity.
                            setIskyccompeleted("${BaseApplication.Companion.SharedPref.read(AppConstant.KYC, null)}")

                        if (getIskyccompeleted()=="null") {
                            val startApp = Intent(this, KYC_Activity::class.java)
                            startActivity(startApp)
                            finish()
                        } else {
                            val startApp = Intent(this, MainDrawerActivity::class.java)
                            startActivity(startApp)
                            finish()
                        }
                        } else {
                            val startApp = Intent(this, AdsActivity::class.java)
                            startActivity(startApp)
                            finish()
                        }
                        } else {
                        // No saved login name, so the user is sent to sign in.
                        val startApp = Intent(this, LoginActivity::class.java)
                        startActivity(startApp)
                        finish()
                    }
                } else {
                    // The splash stays open here; the task is not posted again, so there is no
                    // retry.
                    CommanAlerts.showToast(this, "No Internet Connection")
                }

            } catch (e:Exception) {
            }


        }, SPLASH_TIME_OUT)


       // The icon animation starts immediately and runs while the delayed task waits.
       val image: ImageView = findViewById(R.id.imageView_splash)
       var anim:Animation = AnimationUtils.loadAnimation(this, R.anim.icon_anim)
       image.startAnimation(anim)

    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, so the routing task cannot
        // start an activity after this one is destroyed.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
