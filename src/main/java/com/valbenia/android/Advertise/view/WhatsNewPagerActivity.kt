/*
 * Shows a swipeable pager of nine drawable slides with a row of bullet dots beneath it that marks
 * the current page, plus a skip control that leaves for either the KYC screen or the main drawer
 * screen. onCreate inflates the layout, finds the dot container, then calls init, which fills the
 * slide list, attaches the adapter, registers a page listener and draws the first dot row. Every
 * page selection rebuilds the dot row from the slide list. Skip reads the stored KYC value from
 * shared preferences to pick the next screen.
 */
package com.valbenia.android.Advertise.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.valbenia.android.Advertise.adapter.whatsnewadapter
import com.valbenia.android.BaseApplication
import com.valbenia.android.HomePage.KYC_Activity
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.adapter.EnhancedWrapContentViewPager

class WhatsNewPagerActivity : AppCompatActivity() {
    private lateinit var dots :  Array<TextView>
    /**
     * Drawable resource ids, one per page; its size also sets how many dots are drawn.
     */
    private var slider_image_list:  ArrayList<Int>   =   ArrayList();
    private var  ll_dots: LinearLayout? = null
    /**
     * Holds the KYC value last read by the skip handler; stays "0" until skip is tapped.
     */
    private var iskyccompeleted: String = "0"
    fun getIskyccompeleted() : String {
        return this.iskyccompeleted
    }
    fun setIskyccompeleted( new_isKycCompleted:String){
        this.iskyccompeleted=new_isKycCompleted
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whats_new_pager)
        ll_dots = findViewById<LinearLayout>(R.id.ll_dots)
        var  textView_pager_skip=findViewById<TextView>(R.id.textView_pager_skip);
        // Must run after ll_dots is assigned, because init ends with addBottomDots(0), which adds
        // views to ll_dots.
        init()
        textView_pager_skip.setOnClickListener {
            // A missing KYC entry reads back as "null": send the user to KYC first
            setIskyccompeleted(BaseApplication.SharedPref.read(AppConstant.KYC, null).toString())
            if (getIskyccompeleted()=="null")
            {
                startActivity(Intent(this, KYC_Activity::class.java))
                // Finishing removes this screen, so Back from the next screen does not return to
                // the slides.
                finish()
            }
            else {
                startActivity(Intent(this, MainDrawerActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Discards the old dots, creates one black_text bullet per slide, then recolors the one at
     * currentPage with gusetlist. With 9 slides and currentPage 3, nine dots are drawn and the
     * fourth is highlighted.
     */
    private fun  addBottomDots( currentPage:Int) {
        try {
            dots = Array<TextView>(slider_image_list.size) { TextView(this) }
            if (ll_dots!=null) ll_dots!!.removeAllViews()
            for (i in dots.indices) {
                dots[i] = TextView(this)
                dots[i].text = Html.fromHtml("&#8226;")
                dots[i].textSize = 48F
                dots[i].setTextColor(resources.getColor(R.color.black_text))
                ll_dots!!.addView(dots[i])
            }
            // The size check skips highlighting when the list is empty, where dots[currentPage]
            // would be out of range.
            if (dots.size > 0) dots[currentPage].setTextColor(resources.getColor(R.color.gusetlist))
        } catch (e: Exception) {
        }
    }
    private  fun  init () {

        var vp_slider=findViewById<EnhancedWrapContentViewPager>(R.id.vp_slider);
        // The order of these adds is the page order, and dot index i matches page i.
        slider_image_list.add(R.drawable.better_shareing);
        slider_image_list.add(R.drawable.my_consumers_page);
        slider_image_list.add(R.drawable.kyc_pan);
        slider_image_list.add(R.drawable.view_generation);
        slider_image_list.add(R.drawable.track_orders);
        slider_image_list.add(R.drawable.my_favourites);
        slider_image_list.add(R.drawable.locate_sp);
        slider_image_list.add(R.drawable.everyday_page);
        slider_image_list.add(R.drawable.current_achievement_page);


        // The adapter gets the same list, so pager positions line up with dot indices.
        vp_slider.adapter = whatsnewadapter(this, slider_image_list)
        vp_slider.setOnPageChangeListener(object  : ViewPager.OnPageChangeListener
        {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                addBottomDots(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Draws the dots for the first page here, because the listener above only runs when a page
        // is selected.
        addBottomDots(0)

    }


}
