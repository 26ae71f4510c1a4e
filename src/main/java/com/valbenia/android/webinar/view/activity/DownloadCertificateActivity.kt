/*
 * Shows the page given in the LINK intent extra in a WebView and turns any download the page
 * starts into a confirmation dialog that queues the file with the system DownloadManager. On API
 * 23 through 28 the download needs WRITE_EXTERNAL_STORAGE. If that permission is missing, the
 * download arguments are kept in pendingDownload and the permission is requested with code 1.
 * onRequestPermissionsResult then replays them into downloadDialog once the permission is granted.
 * Either button in the dialog finishes the activity, and SSL errors on the page are reported in an
 * alert whose buttons both cancel the load.
 */
package com.valbenia.android.webinar.view.activity

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.valbenia.android.BaseActivity
import com.valbenia.android.R

class DownloadCertificateActivity : BaseActivity() {
    var toolbar: Toolbar? = null
    private var custId = 0
    private var status_val: String? = null
    /**
     * Holds url, user agent, content disposition and mime type, in that order, between the
     * permission request and its result; it is cleared before the replay, so a second result does
     * not reopen the dialog.
     */
    private var pendingDownload: Array<String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_certificate)

        // LINK must be present: the !! passed to loadUrl throws if the extra is missing.
        status_val = intent.getStringExtra("LINK")
        var WebView_download:WebView? = findViewById(R.id.webView_download)

        WebView_download?.webChromeClient = WebChromeClient()
        WebView_download!!.settings.setSupportZoom(true)

        WebView_download!!.settings.javaScriptEnabled = true
        WebView_download!!.loadUrl(status_val!!)
        WebView_download!!.webViewClient = WebViewClient()

        // Replaces the plain WebViewClient assigned on the previous statement, so only this
        // client's SSL handling is in effect.
        WebView_download!!.webViewClient = CustomWebviewClient()
        // The WebView calls this when the page starts a download it will not display itself;
        // contentLength is not used.
        WebView_download!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->

            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.v("TAG", "Permission is granted")

                        downloadDialog(url, userAgent, contentDisposition, mimetype)
                    } else {
                        Log.v("TAG", "Permission is revoked")
                        // Saved before asking for the permission, so the result callback can
                        // resume the same download.
                        pendingDownload = arrayOf(url, userAgent, contentDisposition, mimetype)
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                    }
                }
            } else {
                // Reached below API 23, where permissions are granted at install time, and on Q
                // and later; in both cases the dialog opens without a permission check.
                Log.v("Ds", "Permission is granted")
                downloadDialog(url, userAgent, contentDisposition, mimetype)
            }

        }
    }

    private inner class CustomWebviewClient : WebViewClient() {
        /**
         * Both buttons cancel the handler, so a page with a certificate error never loads; the
         * dialog only tells the user why.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@DownloadCertificateActivity)
            val positiveButtonClick = { dialog: DialogInterface, which: Int ->
                handler.cancel()
            }
            val negativeButtonClick = { dialog: DialogInterface, which: Int ->
                handler.cancel()
            }
            var message = "Alert"
            // Any other error code keeps the message "Alert".
            when (error.primaryError) {
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                SslError.SSL_EXPIRED       -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH    -> message = "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID   -> message = "The certificate is not yet valid."
            }
            builder.setTitle("Alert")
            builder.setMessage(message)
            builder.setPositiveButton("OK", DialogInterface.OnClickListener(function = positiveButtonClick))
            builder.setNegativeButton("cancel", DialogInterface.OnClickListener(function = negativeButtonClick))
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

    }

    /**
     * guessFileName uses the Content-Disposition header, else the last part of the URL path, else
     * a default name with an extension taken from the mime type; for example, a URL ending in
     * cert.pdf with no disposition gives cert.pdf.
     */
    fun downloadDialog(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?) {
        //getting filename from url
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        //alertDialog title details
        builder.setTitle("Download?\nDo you want to save\n$filename")
        // Back and outside taps cannot dismiss the dialog, so the user must pick one of the two
        // buttons, and both of them finish the activity.
        builder.setCancelable(false)
        builder.setMessage("Do you want to save $filename")
        builder.setPositiveButton("Yes") { dialog, which ->

            val request1 = DownloadManager.Request(Uri.parse(url))
            // Passes the WebView's cookies and user agent, so the DownloadManager request goes out
            // with the same session as the page.
            request1.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            request1.addRequestHeader("User-Agent", userAgent) //Add the user agent in the request
            request1.allowScanningByMediaScanner() //If the file's file type is MediaScanner enabled, then scan the file
            request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) //Indicate that download is in progress and completed notifications will be shown
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename) //Save the file into the public Downloads folder
            // enqueue returns at once; the system service carries out the download even after this
            // activity finishes.
            downloadManager.enqueue(request1)
            finish()
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.cancel()
            finish()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val pending = pendingDownload
        // Checks only the first result, which matches the single permission requested; on denial
        // pendingDownload stays set and no dialog opens.
        if (requestCode == 1 && pending != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingDownload = null
            downloadDialog(pending[0], pending[1], pending[2], pending[3])
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is the action bar's up button, which setToolBar turns on; pressing it
            // behaves like Back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    // method for toolbar
    private fun setToolBar(tiltr: String) {
        // The cast fails if the view with this id is missing or is not a Toolbar.
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar!!.setBackgroundColor(resources.getColor(R.color.colorwebinar_btn))
        toolbar!!.setTitleTextColor(resources.getColor(android.R.color.white))
        toolbar!!.setTitle(tiltr)
        setSupportActionBar(toolbar)

        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
