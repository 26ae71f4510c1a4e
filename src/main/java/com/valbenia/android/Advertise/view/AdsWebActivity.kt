/*
 * Loads the URL extra in a WebView with JavaScript on, hides the spinner when a page finishes, and
 * lets Back walk the WebView history before leaving.
 */
package com.valbenia.android.Advertise.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.valbenia.android.R

/**
 * Shows the page given in the "URL" extra in a WebView. "url_id" tells which page the caller
 * opened (1: add a consumer).
 */
class AdsWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads_web)
        val url = "" + intent.getStringExtra("URL")
        // 0 when the caller sent no url_id; here it is only logged.
        val urlId = intent.getIntExtra("url_id", 0)
        Log.i("AdsWebActivity", "url_id $urlId $url")
        val progress = findViewById<ProgressBar>(R.id.progress_ads_web)
        val webView = findViewById<WebView>(R.id.web_view_ads)
        webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps links inside this WebView; its onPageFinished hides the
        // spinner, which stays visible until the first page ends.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
            }
        }
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.web_view_ads)
        // Back first steps through pages opened inside the WebView and closes the activity only
        // from the first page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
