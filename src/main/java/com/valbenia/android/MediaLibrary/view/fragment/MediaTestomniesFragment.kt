/*
 * Shows a product's testimonies page in a WebView and lets the user share any page they navigate
 * to from it. newInstance puts the product name into the arguments. onCreateView inflates the
 * layout, asks the view model for media posts and sets up the WebView. When the posts arrive,
 * initalizeRecyclerView keeps the ones whose category matches that name, derives their video codes
 * and loads the product's testimony URL. A page counter is shared by the link handler and the
 * back-key listener, and it decides when the floating share button shows; the link handler also
 * stores the URL that button shares.
 */
package com.valbenia.android.MediaLibrary.view.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.MediaLibrary.adapter.MediaLibraryPostAdapter
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import kotlinx.android.synthetic.main.fragment_testimonies.view.*

import java.util.Timer

class MediaTestomniesFragment : Fragment() {
    var timer: Timer? = null
    val DELAY_MS: Long = 500
    val PERIOD_MS: Long = 3000

    /**
     * Only the posts whose category matches the ProductName argument go here, together with the
     * video code derived from each one; both are cleared before every rebuild so that repeated
     * responses do not add duplicates.
     */
    var mediaLibraryList = ArrayList<MediaLibrary.Response>()
    private var linearLayoutManager: LinearLayoutManager? = null
    lateinit var root: View


    lateinit var productPostAdapter : MediaLibraryPostAdapter
    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel
    private var mediaLibraryListvideo = ArrayList<MediaLibraryModel.Response>()
    private val videoListFiltered = ArrayList<Int>()
    private var mediaLibraryListvideofiltered_post : ArrayList<MediaLibraryModel.Response>? = ArrayList()
    private val videoCodeList = ArrayList<String>()
    lateinit var recyclerView_club_netsurf : RecyclerView
    lateinit var share_testomonies_url: String
    /**
     * Counts link navigations inside the WebView. Links add one and handled back presses subtract
     * one. The first load through loadUrl does not go through shouldOverrideUrlLoading, so the
     * starting page counts as 0.
     */
    var currentPage=0
    companion object {
        private var videoPostList_page = ArrayList<VideoVisitedPage.Response>()

        /**
         * The ProductName argument later chooses both the category filter and the testimony URL to
         * load, so it has to match one of the names checked in initalizeRecyclerView exactly.
         */
        fun newInstance(productid: Int, name: String): MediaTestomniesFragment{

            // Initialize bundle and add data to bundle
            val args = Bundle().apply {
                putInt("ProductId", productid)
                putString("ProductName", name)
            }

            // Attach the above bundle to a new instance of this fragment
            return MediaTestomniesFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        root = inflater.inflate(R.layout.fragment_testimonies, container, false)
        initializeMediaList(root)
        initWebview(root)
        // The listener reacts only when the key is released (MotionEvent.ACTION_UP has the same
        // value as KeyEvent.ACTION_UP). If the WebView has history, it goes back one page and
        // consumes the key. Otherwise it returns false so the activity handles Back itself. For
        // example, after two link taps currentPage is 2, one Back makes it 1, and a second Back
        // makes it 0 and hides the share button.
        root.web_view_testimonies_pages.canGoBack()
        root.web_view_testimonies_pages.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == MotionEvent.ACTION_UP) {
                if (root.web_view_testimonies_pages.canGoBack()) {
                    currentPage -= 1
                    Log.d("TAG", "shouldOverrideUrlLoading: $currentPage")
                    if (currentPage==0){
                        root.floating_share_testomoines.visibility=View.GONE
                    }

                    root.web_view_testimonies_pages.goBack()
                    return@OnKeyListener true
                }
            }
            false
        })
        // This replaces the plain CustomWebviewClient set in initWebview, so initWebview must run
        // first. Because the subclass inherits the SSL, finish and error handling, that handling
        // still applies after the swap.
        root.web_view_testimonies_pages.webViewClient =
            object : CustomWebviewClient() {
                // Returning false lets the WebView load the link itself. Each intercepted link
                // raises the counter, shows the share button and records the URL, so the button
                // always shares the most recent link followed.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    try {
                        root.add_new_progress_testimony.visibility = View.GONE
                         currentPage+=1
                        Log.d("TAG", "shouldOverrideUrlLoading: $currentPage")
                        root.floating_share_testomoines.visibility=View.VISIBLE
                        share_testomonies_url = url
                    } catch (e: Exception) {
                        e.printStackTrace()
                        root.floating_share_testomoines.visibility=View.GONE

                    }

                    return false
                }
            }

        // The share text is the lateinit URL, which is only assigned at the moment the button is
        // made visible by a link tap.
        root.floating_share_testomoines.setOnClickListener(View.OnClickListener {
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("text/plain")
                .setChooserTitle("Share URL")
                .setText(share_testomonies_url)
                .startChooser()
        })
        return root
    }

    fun initializeMediaList(rootvie: View) {
        mediaLibraryViewModel =
            ViewModelProviders.of(this)[MediaLibraryViewModel::class.java]
        getMediaDetails(rootvie)
    }

    /**
     * The request sends the type "Post" and the customer id as a string. The observer is tied to
     * viewLifecycleOwner, so it stops when the view is destroyed. Each non-null list replaces the
     * stored posts, hides the progress view and rebuilds the filtered data. The activity?.let
     * skips the request while the fragment is detached.
     */
    fun getMediaDetails(rootview: View) {
        val mediaLibrary =
            MediaLibraryModel.Request("Post", "" + SharedPref.readCustId())
        activity?.let {
            mediaLibraryViewModel.getViewMediaContent(mediaLibrary)?.observe(viewLifecycleOwner, Observer { adList ->
                if (adList != null) {
                    val response = adList.firstOrNull()
                    Log.d("video response is ", "" + response?.contentHeading)
                    mediaLibraryListvideo = adList
                    root.add_new_progress_testimony.visibility = View.GONE
                    initalizeRecyclerView(rootview)
                }

            })
        }
    }


    /**
     * Runs again on every response. Its work is inside a try block, so a failure is only printed.
     */
    fun initalizeRecyclerView(rootviews: View) {

        // Keep the posts of the selected product and collect their video codes
        try {
            mediaLibraryListvideofiltered_post?.clear()
            videoCodeList.clear()
            for (mediaListitem in mediaLibraryListvideo) {
                Log.d("TTTT of testimonies", "" + arguments?.getString("ProductName"))
                // The nullable equals extension is false when the arguments or the name are
                // missing, so in that case no post is kept.
                if (mediaListitem?.category.equals(arguments?.getString("ProductName"))) {
                    mediaLibraryListvideofiltered_post?.add(mediaListitem)
                    val shareurls = mediaListitem?.downloadShareFilePath.toString()
                    // The code is the last path segment after "watch?v=" is removed. For example,
                    // a path ending in watch?v=abc becomes one ending in /abc, and "abc" is
                    // stored.
                    val url = shareurls.replace("watch?v=", "")
                    videoCodeList.add(Uri.parse(url).lastPathSegment ?: "")

                }
            }


            // The product name is matched exactly against fixed names, each mapped to its
            // AppConstant URL. A name outside this list loads nothing. If the view is already
            // gone, the !! throws and the catch below prints it.
            if (arguments?.getString("ProductName").equals("Naturamore")){
                Log.d("TTTT of testimonies", "" + arguments?.getString("ProductName"))
                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Naturamore)
            }

            else if (arguments?.getString("ProductName").equals("Herbs and More")){

                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Herbs_More)
                Log.d("TTTT of testimonies", "" + arguments?.getString("ProductName"))

            }
            else if (arguments?.getString("ProductName").equals("Biofit")){
                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Biofit)

            }
            else if (arguments?.getString("ProductName").equals("Clean & More")){
                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Clean_More)

            }
            else if (arguments?.getString("ProductName").equals("Rang De")){
                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Rang_De)

            }
            else if (arguments?.getString("ProductName").equals("Club Netsurf")){
                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Club_Netsurf)

            }
            else if (arguments?.getString("ProductName").equals("Biofit Aqua")){
                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Biofit_Aqua)

            }
            else if (arguments?.getString("ProductName").equals("Business")){
                getView()?.web_view_testimonies_pages!!.loadUrl(AppConstant.PRODUCT_TESTIMONY_Business)

            }



        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Turns on JavaScript, DOM storage and script-opened windows. On API 21 and later it allows
     * mixed content in compatibility mode. Pinch zoom is on while the on-screen zoom buttons are
     * hidden. All of this has to be in place before initalizeRecyclerView calls loadUrl.
     */
    private fun initWebview(root: View) {

        root.web_view_testimonies_pages!!.settings.javaScriptEnabled = true
        root.web_view_testimonies_pages!!.settings.domStorageEnabled = true
        root.web_view_testimonies_pages!!.settings.javaScriptEnabled = true
        root.web_view_testimonies_pages!!.settings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            root.web_view_testimonies_pages!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        root.web_view_testimonies_pages!!.webViewClient = CustomWebviewClient()
        root.web_view_testimonies_pages!!.webChromeClient = WebChromeClient()
        root.web_view_testimonies_pages!!.settings.loadsImagesAutomatically = true
        root.web_view_testimonies_pages.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NORMAL
        root.web_view_testimonies_pages!!.settings.javaScriptEnabled = true
        root.web_view_testimonies_pages!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY


        root.web_view_testimonies_pages.settings.setSupportZoom(true)
        root.web_view_testimonies_pages.settings.builtInZoomControls = true
        root.web_view_testimonies_pages.settings.setDisplayZoomControls(false)

    }
    /**
     * root is lateinit and keeps pointing at the old layout here, so the progress view can still
     * be hidden after the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        root.add_new_progress_testimony.visibility = View.GONE
    }


    /**
     * Inner so that it can reach the fragment's root view and activity. It is open so onCreateView
     * can subclass it to handle links.
     */
    private open inner class CustomWebviewClient : WebViewClient() {
        /**
         * A dialog is built only while the fragment has an activity. Its message comes from the
         * primary SSL error. Both buttons call cancel, so the failing load stops whichever one is
         * pressed.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val alertDialog = activity?.let { AlertDialog.Builder(it) }
            val sslErrorDescription =
                when (error.primaryError) {
                    SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
                    SslError.SSL_EXPIRED -> "The certificate has expired."
                    SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
                    SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
                    else -> "Alert"
                }
            val message = sslErrorDescription
            alertDialog?.setTitle("Alert")
            alertDialog?.setMessage(message)

            alertDialog?.setPositiveButton("OK") { _, _ ->
                handler.cancel()
            }
            alertDialog?.setNegativeButton("cancel") { _, _ ->
                handler.cancel()
            }

            val dialog = alertDialog?.create()
            dialog?.show()
        }

        /**
         * The progress view is hidden both when a page finishes and when a load error is reported,
         * so a failed load does not leave it spinning.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (root.add_new_progress_testimony != null) {
                root.add_new_progress_testimony.visibility = View.GONE
            }


        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)


        }


        /**
         * Android also calls this for failed sub-resources of a page, so one broken image is
         * enough to hide the progress view.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            root.add_new_progress_testimony.visibility = View.GONE
        }
    }

    /**
     * Observes the visited-video data for as long as the hosting activity's lifecycle is active,
     * rather than the fragment's view, and logs the review type of the first entry.
     */
    fun getVisitedVideoData() {

        activity?.let {
            mediaLibraryViewModel.getVisitedUserVideoPost()?.observe(it, Observer { adList ->
                if (adList != null) {
                    val response = adList[0]
                    Log.d("video response is ", "" + response?.reviewType)
                }

            })
        }


    }

    private fun filterData(category: String) {
        videoListFiltered!!.clear()
        for (data in mediaLibraryListvideo) {

        }

    }
}
