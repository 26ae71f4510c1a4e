package com.valbenia.android.MyRegion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.valbenia.android.BaseApplication
import com.valbenia.android.Utility.AppConstant

/**
 * My Region's super-track tab: the sales site's region-wise super-track achievers page for the
 * signed-in customer and team.
 */
class RegionWiseSuperTrackAchieverFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        // Links open inside the tab rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(AppConstant.REGIONWISE_SUPER_TRACK_ACHIEVERS_URL + BaseApplication.SharedPref.readCustId() +
                AppConstant.TEAM_ID + BaseApplication.SharedPref.read(AppConstant.LOGIN_TEAM_ID, 0))
        return webView
    }
}
