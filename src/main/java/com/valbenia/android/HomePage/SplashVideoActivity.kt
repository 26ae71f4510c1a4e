/*
 * Plays a splash video at launch and then sends the user to the next screen. At creation it checks
 * the storage permission. Once that is granted and a network is present, it shows a progress
 * dialog and asks LoginViewModel for the video URL. The file name from that URL goes into
 * videoPath and is looked up in the app's external "Netsurf" folder. A match plays at once;
 * otherwise DownloadManager saves it there and the onComplete receiver starts playback. When the
 * video ends, the saved login name and KYC values choose among LoginActivity,
 * WhatsNewPagerActivity and AdsActivity.
 */
package com.valbenia.android.HomePage

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import com.valbenia.android.Advertise.view.AdsActivity
import com.valbenia.android.Advertise.view.WhatsNewPagerActivity
import com.valbenia.android.BaseApplication
import com.valbenia.android.Login.LoginActivity
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.Login.LoginViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts

import java.io.File
import java.io.IOException
import java.net.URL

class SplashVideoActivity : AppCompatActivity() {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results carrying any
     * other code are ignored there.
     */
    private val RECORD_REQUEST_CODE = 106


    lateinit var videoView: VideoView
    /**
     * Bare file name of the video. playVideo and downloadFromUrl both join it to the Netsurf
     * folder, so the download lands where playback reads. Reading it before the observer assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var videoPath: String

    private lateinit var loginViewModel: LoginViewModel

    var username: String? = null
    var progressDialog: Dialog? = null

    /**
     * Overwritten in playVideo from the IS_BIRTHDAY intent extra; only the value "1" selects the
     * bundled raw video.
     */
    var isbirth: String? = "0"
    /**
     * Holds the KYC preference after toString, so an absent value becomes the text "null".
     */
    var iskyccompeleted: String = "0"


    /**
     * Returns true only when an active network exists and is both available and connected; any
     * exception while asking counts as offline.
     */
    fun isConnected(): Boolean {
        return try {
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
        } catch (e: Exception) {
            false
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_video)

        setupPermissions()

        // Listens for every DownloadManager completion broadcast without checking the download id,
        // so any finished download reaches onComplete and playVideo.
        registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    fun loadingDialog() {

        // The dialog stays up until the video is prepared (playVideo cancels it) or the lookup
        // fails (the observer's catch cancels it).
        progressDialog = Dialog(this)
        //no title bar on the dialog
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //setting the layout
        progressDialog?.setContentView(R.layout.custom_dialog_progress)

        //to change the text from default msg
        val progressTv: TextView = progressDialog?.findViewById<TextView>(R.id.progress_tv)!!
        progressTv.text = resources.getString(R.string.loading)
        progressTv.setTextColor(ContextCompat.getColor(this, R.color.gusetlist))
        progressTv.textSize = 19f
        // A transparent window background leaves only the custom layout visible.
        progressDialog?.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        );

        //allow dismissing with the back button
        progressDialog?.setCancelable(true)

        //to display the dialog
        progressDialog?.show()
        Log.i("DDDD", " TT 0")

        // Called after show(), so the later cancel calls always find a dialog that is already
        // showing.
        getSplashVideo()

        Log.i("DDDD", " TT 01")

    }

    fun getSplashVideo() {

        Log.i("DDDD", " TT 1")

        // ViewModelProviders.of(this) hands back the same LoginViewModel instance for this
        // activity on repeated calls.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)


        // The observer is tied to this activity's lifecycle; each value it receives repeats the
        // whole cache check.
        loginViewModel.getSplashVideo()
            .observe(this, androidx.lifecycle.Observer { obj_login_list ->

                try {

                    // Example: ".../Mobileflashvideo/intro.mp4" gives "intro.mp4". A URL without
                    // that marker is kept whole. A null or empty list throws here, and the catch
                    // below handles it.
                    videoPath =
                        obj_login_list?.get(0)?.videoURL?.substringAfterLast("Mobileflashvideo/")!!

                    //chk file exists on phone file or not

                    val targetPdf: String = this.getExternalFilesDir(null)!!.absolutePath + "/Netsurf"

                    val directory = File(targetPdf)
                    if (!directory.exists()) {
                        // mkdir creates only the final level, which is enough because
                        // getExternalFilesDir returned an existing parent.
                        directory.mkdir()
                    }
                    val files = directory.listFiles()

                    Log.i("QQQQ", "UUU 0.1 = " + files.size)

                    // An empty folder means nothing is cached yet, so the download starts without
                    // a name comparison.
                    if (files.size == 0) {
                        Log.i("QQQQ", "UUU 1 ")
                        downloadFromUrl(obj_login_list?.get(0)?.videoURL!!)
                    } else {
                        Log.i("QQQQ", "UUU 2 ")
                        // Each plain file is compared with videoPath. A match plays; every other
                        // file is deleted and triggers its own download. So a folder holding two
                        // old files enqueues two downloads of the same URL.
                        for (file in directory.listFiles()) {
                            if (file.isFile) {
                                var name = file.name
                                Log.i("QQQQ", "UUU 2.1 name=" + name)

                                if (name == videoPath) {
                                    Log.i("QQQQ", "UUU 3 ")
                                    playVideo()
                                } else {
                                    file.delete()
                                    Log.i("QQQQ", "UUU 4 Deleted file ")
                                    downloadFromUrl(obj_login_list?.get(0)?.videoURL!!)
                                }
                            }
                        }


                    }

                } catch (e: Exception) {

                    // Any failure in the lookup closes the dialog and shows the exception message
                    // as a toast.
                    progressDialog?.cancel()
                    Log.i("DDDD", " TT 6 " + e.message)
                    Toast.makeText(this@SplashVideoActivity, "" + e.message, Toast.LENGTH_LONG).show()

                }

            })

    }


    fun getBirthVideo() {

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        var obj_Req = LoginModel.BirthdateRequest(BaseApplication.SharedPref.toString())

        loginViewModel.getBirthdayVideo(obj_Req)
            .observe(this, androidx.lifecycle.Observer { obj_login_list ->

                try {

                    // Uses the same name extraction as the splash video. Exceptions are swallowed,
                    // so videoPath keeps whatever value it had before.
                    videoPath =
                        obj_login_list?.get(0)?.filepath?.substringAfterLast("Mobileflashvideo/")!!
                    Log.i(" Birth videoPath", " " + obj_login_list?.get(0)?.filepath)

                } catch (e: Exception) {


                }

            })

    }

    override fun onResume() {
        super.onResume()

    }


    fun playVideo() {
        videoView = findViewById(R.id.videoView)

        videoView.setBackgroundColor(Color.WHITE);
        // The surface is drawn above the window. The white background hides it until the prepared
        // listener makes it transparent.
        videoView.setZOrderOnTop(true);

        isbirth = intent.getStringExtra("IS_BIRTHDAY")


        // Kotlin's String?.equals returns false for null, so a missing extra falls through to the
        // downloaded file.
        if (isbirth.equals("1")) {
            var videoPath = "android.resource://" + packageName + "/" + R.raw.restration_google
            var myuri = Uri.parse(videoPath)

            videoView.setVideoURI(myuri)
        } else {

            val targetPath: String =
                this.getExternalFilesDir(null)!!.absolutePath + "/Netsurf/" + videoPath

            val file = File(targetPath);
            // getUriForFile needs the authority and folder to match a FileProvider declared for
            // the app; otherwise it throws IllegalArgumentException.
            val path = FileProvider.getUriForFile(
                this,
                "com.valbenia.android.provider", file
            );
            videoView.setVideoURI(path)

        }


        videoView.setOnPreparedListener {
            videoView.setBackgroundColor(Color.TRANSPARENT);
            progressDialog?.cancel()
        }

        // when the video completes, move on to the next screen
        videoView.setOnCompletionListener {
            try {
                // Routing happens only after playback ends. When offline, the dialog's OK
                // recreates the activity, which restarts the permission and download flow.
                if (isConnected()) {

                    // read returns null when the key is missing, and toString turns that into the
                    // text "null". The check below treats that text as not logged in.
                    username =
                        BaseApplication.SharedPref.read(AppConstant.LOGIN_NAME, null).toString()
                    Log.d("USERNAME is", "" + username)

                    if (username.equals("null") || username == null) {

                        var intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                        finish()


                    } else {
                        iskyccompeleted =
                            BaseApplication.SharedPref.read(AppConstant.KYC, null).toString()

                        // No stored KYC value leads to the What's New pager; any stored value
                        // leads to AdsActivity.
                        if (iskyccompeleted.equals("null")) {
                            var intent = Intent(this, WhatsNewPagerActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {

                            var intent = Intent(this, AdsActivity::class.java)
                            startActivity(intent)
                            finish()
                        }

                    }

                } else {
                    CommanAlerts.showToast(this, "No Internet Connection")

                    var builder = AlertDialog.Builder(this)

                    builder.setTitle("No Internet Connection")
                        .setMessage("Please try again")

                        .setPositiveButton("OK") { dialog, id ->
                            this.recreate()
                        }
                    builder.show()

                    CommanAlerts.showToast(this, "No Internet Connection")
                }

            } catch (e: Exception) {

                // The catch repeats the routing without the connectivity check, so an exception
                // above still moves the user off the splash screen.
                username = BaseApplication.SharedPref.read(AppConstant.LOGIN_NAME, null).toString()
                Log.d("USERNAME is", "" + username)

                if (username.equals("null") || username == null) {

                    var intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                    finish()


                } else {
                    iskyccompeleted =
                        BaseApplication.SharedPref.read(AppConstant.KYC, null).toString()

                    if (iskyccompeleted.equals("null")) {
                        var intent = Intent(this, WhatsNewPagerActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {

                        var intent = Intent(this, AdsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                }

            }

        }

        // Called right after setVideoURI; playback begins once the video is prepared.
        videoView.start()

    }


    private fun downloadFromUrl(url: String) {

        try {

            val uri: Uri = Uri.parse(url)

            val request: DownloadManager.Request = DownloadManager.Request(uri)


            // Lets the download use either Wi-Fi or mobile data.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE);

            val targetPath: String = this.getExternalFilesDir(null)!!.absolutePath + "/Netsurf"

            // The target is Netsurf/videoPath, the same path playVideo reads after the completion
            // broadcast. Failures here are only logged, and the progress dialog stays open.
            request.setDestinationUri(Uri.fromFile(File(targetPath, videoPath)))

            var dManager: DownloadManager =
                getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dManager.enqueue(request)

        } catch (ex: Exception) {

            Log.i("QQQQ", "error=" + ex.message)
        }

    }

    @Throws(IOException::class)
    fun download(link: String) {
        URL(link).openStream().use { input ->

        }
    }

    /**
     * Receives every DownloadManager completion. playVideo reads the file named by the current
     * videoPath.
     */
    var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {

            playVideo()

            Log.i("WWWWW", "Download Successfully")


        }
    }


    /**
     * When the permission is missing, it is requested and the flow continues in
     * onRequestPermissionsResult. When it is granted and the device is online, loading starts;
     * offline shows a retry dialog.
     */
    private fun setupPermissions() {

        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (permission != PackageManager.PERMISSION_GRANTED)

        {
            Log.i("spalsh", "Permission to record denied")
            makeRequest()
        } else {
            if (isConnected()) {
                loadingDialog()
            } else {
                CommanAlerts.showToast(this, "No Internet Connection")

                var builder = AlertDialog.Builder(this)

                builder.setTitle("No Internet Connection")
                    .setMessage("Please try again")
                    .setPositiveButton("OK") { dialog, id ->
                        this.recreate()
                    }
                builder.show()

            }}

        }




    private fun makeRequest() {

        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RECORD_REQUEST_CODE )


    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            RECORD_REQUEST_CODE -> {

                // An empty result array, which Android returns when the request is interrupted,
                // counts as a denial and closes the activity.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    Log.i("spalsh", "Permission has been denied by user")
                    finish()

                } else {
                    loadingDialog()
                }
            }
        }
    }

}
