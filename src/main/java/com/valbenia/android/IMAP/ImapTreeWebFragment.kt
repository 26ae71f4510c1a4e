package com.valbenia.android.IMAP

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

/**
 * Tab 0 of ImapActivity: the user's I-Map tree, the web page at AppConstant.IMAP_TREE_URL with the
 * logged-in customer as ParentId, shown in a WebView. FragmentImapTree is the native status screen
 * the activity opens with.
 */
class ImapTreeWebFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_imap_tree_web, container, false)
        val webView = root.findViewById<WebView>(R.id.web_view_imap_tree)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links inside the tree open in this WebView rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(AppConstant.IMAP_TREE_URL + BaseApplication.SharedPref.readCustId())
        return root
    }
}
