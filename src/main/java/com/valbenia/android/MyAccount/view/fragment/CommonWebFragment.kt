/*
 * Shows one web page in a single WebView, picked by a name read from shared preferences; most
 * pages are built by appending the stored login token to a base URL from AppConstant. onCreateView
 * first configures the view through initWebview, then loads the page, then installs a chrome
 * client that sends page file pickers through startActivityForResult. onActivityResult hands the
 * picked file back to whichever stored callback is pending, then clears it. Back presses step
 * through the WebView history, either through the key listener and the Handler or through
 * onBackPressed called by the host. SSL errors raise an alert dialog, and a finished page hides
 * the progress overlay.
 */
package com.valbenia.android.MyAccount.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.valbenia.android.BaseApplication
import com.valbenia.android.InterfaceHome.IOnBackPressed
import com.valbenia.android.MainRepositoiry.VisitedPageViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import kotlinx.android.synthetic.main.common_web_fragment.view.*

class CommonWebFragment : Fragment(), IOnBackPressed{

    // Callback for the single-Uri openFileChooser overloads; it is set there and answered and
    // cleared in onActivityResult when FILECHOOSER_RESULTCODE comes back.
    private var mUploadMessage: ValueCallback<Uri>? = null
    // Pending callback from onShowFileChooser; at most one is kept, and an older one is answered
    // with null before it is replaced, so the page is not left waiting.
    var uploadMessage: ValueCallback<Array<Uri>>? = null

    // These request codes tell onActivityResult which picker path produced a result.
    companion object {
        private const val FILECHOOSER_RESULTCODE = 1
        const val REQUEST_SELECT_FILE = 100
    }

    lateinit var url: String
    // Root view kept so getUrlForSpLocator, onBackPressed, onDestroyView and the web clients can
    // look up web_view and the progress overlay by id outside onCreateView.
    lateinit var viewl: View

    private lateinit var visitedLogModel: VisitedPageViewModel

    // Appended after the token in the "Add New E-Tailer" URL and followed by the stored team id,
    // whose default is 0.
    private val TEAM_ID: String = "&TeamId="
    private val RECORD_REQUEST_CODE: Int = 102

    // Set to "Y" or "N" only on the PAN page, from the stored PAN_BY_KYC flag; on other pages it
    // stays empty.
    var is_pan_kyc:String = ""
    private var type_ref_no: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.common_web_fragment, null)
        viewl = rootView
        activity?.setTitle("Your Title")



        // Must run before any loadUrl so JavaScript, DOM storage and CustomWebviewClient are in
        // place for the first page.
        initWebview(rootView)
        var webname = (BaseApplication.SharedPref.read(AppConstant.WEB_NAME,null)).toString()

        // Each branch joins an AppConstant base with one stored value and adds no separator; for
        // example, SHOP_ONLINE with token abc loads SHOP_ONLINE_PAGE_URL followed directly by abc.
        // A name that matches no branch loads nothing.
        if (webname == "SHOP_ONLINE") {
            rootView.web_view.loadUrl(AppConstant.SHOP_ONLINE_PAGE_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        }else if (webname == "Add New E-Tailer") {
            // With token t and team id 7, this loads ADD_NEW_DISTRIBUTOR_URL followed by
            // t&TeamId=7.
            rootView.web_view.loadUrl(AppConstant.ADD_NEW_DISTRIBUTOR_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null) +TEAM_ID+BaseApplication.SharedPref.read(AppConstant.LOGIN_TEAM_ID, 0))
       }else if(webname == "MY_FAVOURITE"){
            var url = AppConstant.MY_FAVOURITES + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null)
            rootView.web_view.loadUrl(url)
        }else if(webname == "PAN"){

            var findPanByKYC =  BaseApplication.SharedPref.read(AppConstant.PAN_BY_KYC,null)

            // The flag only decides whether the extra toolbar and its title are shown; the PAN URL
            // below is the same either way.
            if(findPanByKYC=="Y"){
                rootView.toolbar2.visibility = View.VISIBLE

                is_pan_kyc="Y"

                rootView.toolbar_title.setText("Pan Update")
            }else{
                rootView.toolbar2.visibility = View.GONE
                is_pan_kyc="N"

            }

                rootView.web_view.loadUrl(AppConstant.PAN_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))

        }else if(webname == "NEFT"){
            var url =AppConstant.NEFT_URL+ BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null)

            rootView.toolbar_title.setText("REGISTER NEFT")
            rootView.web_view.loadUrl(url)
        }else if(webname == "TDS"){
            rootView.web_view.loadUrl(AppConstant.TDS_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        }else if(webname == "FPP"){
            rootView.web_view.loadUrl(AppConstant.FPP_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        }
        else if (webname == "HELP") {
            // The help page is a bundled asset and takes no token.
            rootView.web_view!!.loadUrl("file:///android_asset/netsurf_help.html")
        } else if (webname == "TREE_GENERATION") {
            // This page is keyed by the customer id, not the login token.
            rootView.web_view.loadUrl(AppConstant.TREE_GENERATION_URL + BaseApplication.SharedPref.readCustId())
        } else if (webname == "TRACK_MY_DELIVERY") {
            rootView.web_view.loadUrl(AppConstant.TRACK_PURCHASE_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        } else if (webname == "SP_LOCATOR") {

            rootView.web_view.loadUrl( AppConstant.SP_LOCATE_URL)
            // Swaps in the locator's own WebViewClient in place of CustomWebviewClient, so later
            // callbacks for this page show no SSL dialog and every link click is intercepted.
            getUrlForSpLocator()
        }else if(webname == "AUTO_SHIP"){
            rootView.web_view.loadUrl(AppConstant.AUTO_SHIP + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        }else if(webname == "RETAILER"){
            rootView.web_view.loadUrl(AppConstant.RETAIL_COMMISSION_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        }else if(webname == "GST"){

            rootView.web_view.loadUrl(AppConstant.GST_UPDATE_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        }
        else if(webname == "VOUCHER"){
            // The voucher page takes the login reference number instead of the token.
            rootView.web_view.loadUrl(AppConstant.VOUCHER_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, null))
        }
        else if(webname == "AADHAR"){
            rootView.web_view.loadUrl(AppConstant.AADHAR_UPDATE_URL + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
        }else if(webname == "Direct Seller Agreement"){
             rootView.web_view.loadUrl(AppConstant.NBOAGREEMENT + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN, null))
            // Only the base URL is logged; the token is not.
            Log.i("AADHAR_URL  ", AppConstant.NBOAGREEMENT
            )
        }


        // When the fragment is recreated, the WebView state in the bundle is restored on top of
        // the page just requested.
        if (savedInstanceState != null) {
            rootView.web_view.restoreState(savedInstanceState)
        }


        // Replaces the plain chrome client set in initWebview, so the file-picker hooks exist only
        // from this point on.
        rootView.web_view.setWebChromeClient(object : WebChromeClient() {

            //save reference of upload message

            protected fun openFileChooser(uploadMsg: ValueCallback<*>, acceptType: String) {
                mUploadMessage = uploadMsg as ValueCallback<Uri>
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE
                )
            }

            // WebView calls this for file inputs. Returning true promises that filePathCallback
            // will be answered later in onActivityResult; returning false tells WebView that no
            // picker opened.
            override fun onShowFileChooser(
                mWebView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                if (uploadMessage != null) {
                    uploadMessage!!.onReceiveValue(null)
                    uploadMessage = null
                }

                uploadMessage = filePathCallback

                val intent = fileChooserParams.createIntent()
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE)
                } catch (e: ActivityNotFoundException) {
                    // Cleared so that a later REQUEST_SELECT_FILE result finds no callback to
                    // answer.
                    uploadMessage = null
                    Toast.makeText(activity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                    return false
                }

                return true
            }

            // The older single-file path offers images only, and its result returns under
            // FILECHOOSER_RESULTCODE.
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String,
                capture: String
            ) {
                mUploadMessage = uploadMsg
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                startActivityForResult(
                        Intent.createChooser(intent, "File Browser"),
                        FILECHOOSER_RESULTCODE
                )
            }

            protected fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                mUploadMessage = uploadMsg
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                startActivityForResult(
                        Intent.createChooser(intent, "File Chooser"),
                        FILECHOOSER_RESULTCODE
                )
            }
        })

        //Adding Back button listener
        rootView.web_view.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && rootView.web_view.canGoBack()) {
                // Message 1 makes the handler call webViewGoBack; returning true consumes the key
                // so the host does not also react to it.
                handler.sendEmptyMessage(1)
                return@setOnKeyListener true
            }
            // With no history left, or for any other key, the event passes on to the host.
            false
        }


        // Every download is handed to an outside viewer. If no app can open it, an error toast is
        // shown instead.
        rootView.web_view!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            var is_tds = webname == "TDS"

            try {
                if(is_tds){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }else{
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }

            } catch (e: Exception) {
                Toast.makeText(activity, "Cannot Open File", Toast.LENGTH_LONG).show()
                return@setDownloadListener
            }

            // The log and the success toast run only when startActivity did not throw.
            Log.d("pdf url  ", "" + url)
            Toast.makeText(activity, "Downloading File", Toast.LENGTH_LONG).show()
        }


        return rootView
    }


    // Every navigation is cancelled inside the WebView; a URL containing "maps" is opened in an
    // outside app through ACTION_VIEW, and any other URL is simply dropped.
    @SuppressLint("SetJavaScriptEnabled")
    fun getUrlForSpLocator() {


        viewl.findViewById<WebView>(R.id.web_view)!!.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {


                Log.i("LKKLKL", "url=" + url)
                if (url != null && url.contains("maps")) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                }

                // Returning true stops the WebView from loading the URL itself, even for URLs that
                // were not forwarded.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // If the overlay cannot be found, the failed lookup throws and the exception is
                // swallowed, leaving the finished page as it is.
                try {

                    viewl.findViewById<RelativeLayout>(R.id.add_new_progress).visibility = View.GONE
                } catch (ne: Exception) {

                }
            }
        }
    }

    // Called only from the handler; it reads the fragment's current view, so the !! throws if the
    // view has already been destroyed.
    private fun webViewGoBack() {
        (view?.findViewById<WebView>(R.id.web_view))!!.goBack()

    }

    override fun onResume() {
        super.onResume()

    }

    // Sets JavaScript, DOM storage, popup windows, mixed content, image loading and zoom, and
    // attaches CustomWebviewClient plus a plain chrome client.
    private fun initWebview(rootView: View) {


        rootView.web_view!!.getSettings().setJavaScriptEnabled(true);
        rootView.web_view!!.getSettings().setDomStorageEnabled(true)
        rootView.web_view!!.getSettings().setJavaScriptEnabled(true)
        rootView.web_view!!.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources on API 21 and
            // above.
            rootView.web_view!!.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

         }

        rootView.web_view!!.setWebViewClient(CustomWebviewClient())


        // onCreateView later replaces this chrome client with the one that handles file pickers.
        rootView.web_view!!.setWebChromeClient(WebChromeClient())
        rootView.web_view!!.getSettings().setLoadsImagesAutomatically(true);
        rootView.web_view.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);

        rootView.web_view!!.getSettings().setJavaScriptEnabled(true);
        rootView.web_view!!.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        rootView.web_view.getSettings().setSupportZoom(true);
        rootView.web_view.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
        rootView.web_view.getSettings().setDisplayZoomControls(false);


    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Uses viewl, which still refers to the inflated root after the view is torn down.
        viewl.findViewById<RelativeLayout>(R.id.add_new_progress).visibility = View.GONE
    }

    // On API 21 and above only REQUEST_SELECT_FILE is handled, and other codes are ignored; below
    // that, FILECHOOSER_RESULTCODE is handled and any other code shows a failure toast. Any
    // exception is swallowed.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        try {



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return
                // parseResult returns null when the picker was cancelled, which tells the page
                // that no file was chosen.
                uploadMessage!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
                uploadMessage = null
            }
        } else



            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage) return
                var result: Uri?
                if (intent != null && resultCode == android.app.Activity.RESULT_OK) {
                    result = intent.data
                } else {
                    result = null
                }
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            } else {
                Toast.makeText(activity?.getApplicationContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show()
            }
        }catch (e: Exception){

        }
    }

    // Default client for every page except the locator: it reports SSL errors and hides the
    // progress overlay when a page finishes.
    private inner class CustomWebviewClient: WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            var message = "Alert"
            // The builder is null when the fragment has no activity, and then no dialog appears.
            val builder = activity?.let { AlertDialog.Builder(it) }

            // Any other error code keeps the generic "Alert" message.
            when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            }

            // The default WebViewClient implementation cancels the load, so the dialog only
            // informs the user; the page does not continue.
            super.onReceivedSslError(view, handler, error)

            builder?.setTitle("Alert")
            builder?.setMessage(message)
            builder?.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
            val dialog = builder?.create()
            dialog?.show()
        }


        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // The lookup is checked for null first because the overlay may be missing from the
            // view.
            if(viewl.findViewById<RelativeLayout>(R.id.add_new_progress)!=null)
                viewl.findViewById<RelativeLayout>(R.id.add_new_progress).visibility = View.GONE

        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

        }
    }


    // Handles only what == 1, by going back one page in the WebView; other message codes are
    // ignored.
    val handler = object: Handler() {

        override fun handleMessage(message: Message) {
            if (message.what == 1) {
                webViewGoBack()
            }


        }
    }

    override fun onDestroy() {



        super.onDestroy()

    }


    // Checks the read and write storage permissions separately and calls makeRequest once for each
    // one that is missing, so makeRequest can run twice.
    private fun setupPermissions() {
        val readPer = activity?.let{
            ContextCompat.checkSelfPermission(it,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val writePer = activity?.let { ContextCompat.checkSelfPermission(it,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) }
        if (readPer != PackageManager.PERMISSION_GRANTED) {
            makeRequest()
        }
        if (writePer != PackageManager.PERMISSION_GRANTED) {
            makeRequest()
        }
    }

    // Sends two separate requests, one for each permission, under the same RECORD_REQUEST_CODE.
    private fun makeRequest() {


        activity?.let {
            ActivityCompat.requestPermissions(it,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    RECORD_REQUEST_CODE)
        }
        activity?.let {
            ActivityCompat.requestPermissions(it,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    RECORD_REQUEST_CODE)
        }
    }

    // For RECORD_REQUEST_CODE only the first grant result is looked at, and both outcomes take no
    // action.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            RECORD_REQUEST_CODE -> {

                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                return
            }
        }
    }



    // Turns on wide viewport and overview mode, enables zoom without on-screen controls, and on
    // API 19 and above enables WebView content debugging for the whole app.
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewDefaults(webView: WebView) {
        val settings = webView.settings

        // Enable Javascript
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true;
        settings.loadWithOverviewMode = true;
        settings.builtInZoomControls = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.displayZoomControls = false;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // We set the WebViewClient to ensure links are consumed by the WebView rather
        // than passed to a browser if it can
        webView.webViewClient = WebViewClient()
    }

    // Returns true when the back press was used to step back in the WebView history, and false to
    // let the host carry on with its own back handling.
    override fun onBackPressed(): Boolean {
        return if (viewl.findViewById<WebView>(R.id.web_view).canGoBack()) {
            viewl.findViewById<WebView>(R.id.web_view).goBack()
            true
        } else {
            false
        }
    }
}
