/*
 * Requests the ads through AdsViewModel while the spinner shows. It then either leaves for
 * MainDrawerActivity on a null or empty list, or adds one row per ad to ll_ads. Every way onward,
 * the Continue text or an empty answer, goes through openDashboard, which also finishes this
 * screen.
 */
package com.valbenia.android.Advertise.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.valbenia.android.Advertise.model.AdvertiseDetailsModel
import com.valbenia.android.Advertise.viewmodel.AdsViewModel
import com.valbenia.android.BaseApplication
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

/**
 * Shown after login/KYC: the current advertisements from Others/GetAdvertiseDetailWithParameters,
 * each with its image and a button that opens its page. "Continue" goes on to the dashboard, as
 * does an empty or failed answer.
 */
class AdsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads)
        findViewById<TextView>(R.id.textView_ads_continue).setOnClickListener {
            openDashboard()
        }
        getAdvertiseDetails()
    }

    private fun getAdvertiseDetails() {
        val progress = findViewById<ProgressBar>(R.id.progress_ads)
        progress.visibility = View.VISIBLE
        // ViewModelProviders.of(this) keeps the same AdsViewModel for this activity across
        // configuration changes.
        val adsViewModel = ViewModelProviders.of(this).get(AdsViewModel::class.java)
        // The request carries the stored login reference number and customer id; readCustId gives
        // 0 when no one is logged in.
        val request = AdvertiseDetailsModel.GetAdvertiseRequest(
            "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, ""),
            "" + BaseApplication.SharedPref.readCustId()
        )
        // Observed with this activity as owner, so results arrive only while it is started and the
        // observer goes away when it is destroyed.
        adsViewModel.getArticleResponseLiveData(request).observe(this,
            Observer<ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>?> { adsList ->
                progress.visibility = View.GONE
                if (adsList == null || adsList.isEmpty()) {
                    openDashboard()
                } else {
                    showAds(adsList)
                }
            })
    }

    private fun showAds(adsList: ArrayList<AdvertiseDetailsModel.GetAdvertiseDetailsResponse>) {
        val container = findViewById<LinearLayout>(R.id.ll_ads)
        // Cleared first, so a second emission from the LiveData replaces the rows instead of
        // adding them again.
        container.removeAllViews()
        for (ad in adsList) {
            // Inflated with attachToRoot false so the row gets the container's layout params but
            // is added only by addView below.
            val row = LayoutInflater.from(this).inflate(R.layout.row_ads, container, false)
            Glide.with(this)
                .load(ad.image_path)
                .placeholder(R.drawable.placeholder)
                .into(row.findViewById<ImageView>(R.id.imageView_ad))
            val button = row.findViewById<Button>(R.id.button_ad)
            button.text = ad.ButtonText
            button.setOnClickListener {
                val intent = Intent(this, AdsWebActivity::class.java)
                // AdsWebActivity reads these two extras by the same keys.
                intent.putExtra("URL", ad.WebURL)
                intent.putExtra("url_id", ad.NotifCategoryId)
                startActivity(intent)
            }
            container.addView(row)
        }
    }

    private fun openDashboard() {
        startActivity(Intent(this, MainDrawerActivity::class.java))
        // finish() takes this screen off the back stack, so Back from the dashboard does not
        // return to the ads.
        finish()
    }
}
