/*
 * Shows a welcome slider of four fixed drawables with a row of page dots, and a floating button
 * that opens RNR_MainActivity and closes this screen. init fills the image list and adapter, wires
 * page selection to addBottomDots, and calls it once for page 0. Each addBottomDots call rebuilds
 * the dots and then fetches the club details for the logged-in reference number. While that fetch
 * runs, a loading dialog is shown; the result caches the club name, commission and RnR status in
 * SharedPref.
 */
package com.valbenia.android.RNR

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valbenia.android.Advertise.adapter.whatsnewadapter
import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.R
import com.valbenia.android.RNR.model.APIGetCNGCustDetailsRnR
import com.valbenia.android.RNR.viewmodel.RandRViewModel
import com.valbenia.android.RNR_New.RNR_MainActivity
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.adapter.EnhancedWrapContentViewPager

class RnrWelcomeActivity : AppCompatActivity()
{

    private var ll_dots: LinearLayout? = null
    /**
     * Drawable ids in display order; its size sets how many dots are drawn.
     */
    private var slider_image_list = ArrayList<Int>()
    private lateinit var dots: Array<TextView>
    private lateinit var randrViewModel : RandRViewModel
    var iskyccompeleted:String = "0";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rnr_welcome)
        ll_dots = findViewById<View>(R.id.ll_dots) as LinearLayout

        init(  )

        findViewById<FloatingActionButton>(R.id.textView_float_pager_skip)
            .setOnClickListener {
                // Skipping finishes this screen so back does not return to the slider.
                startActivity(Intent(this,  RNR_MainActivity::class.java))
                finish()


            }
    }

    private fun addBottomDots(currentPage: Int) {
        try {
            // New TextViews each call, since the old ones are removed from ll_dots just below.
            dots = Array(slider_image_list.size) { TextView(this) }

            ll_dots?.removeAllViews()
            for (i in dots.indices) {
                dots[i].text = Html.fromHtml("&#8226;")
                dots[i].textSize = 48f
                dots[i].setTextColor(resources.getColor(R.color.white))
                ll_dots!!.addView(dots[i])
            }
            // The dot of the current page is highlighted
            if (dots.isNotEmpty()) dots[currentPage].setTextColor(resources.getColor(R.color.gusetlist))
        } catch (e: Exception) {
        }

        // These run on every call, so each page change sends a new request with its own dialog and
        // observer; ViewModelProviders returns the same RandRViewModel for this activity each
        // time.
        initializationRandRClubWise();
        getClubWiseDetailsforRnR();
    }

    private fun initializationRandRClubWise() {
        randrViewModel =
            ViewModelProviders.of(this).get(RandRViewModel::class.java)
    }

    /**
     * Shows the shared loading dialog and sends the stored login reference number; on each emitted
     * list it cancels the dialog and saves fields of the first entry.
     */
    fun getClubWiseDetailsforRnR( ) {
            CommaontoOpenGallery.showProgessdialogAct(this, 0)
            val request = APIGetCNGCustDetailsRnR.Request("" + SharedPref.read(AppConstant.LOGIN_REFNO, ""))
            randrViewModel.getClubWiseDetailsApi(request).observe(
                this,
                Observer { obj_account: ArrayList<APIGetCNGCustDetailsRnR.Response> ->
                    CommaontoOpenGallery.showProgessdialogDismissAct(this)

                    // Only the first entry is used; an empty list throws IndexOutOfBoundsException
                    // here.
                    SharedPref.write(AppConstant.CLUB_NAME, obj_account[0].clubName)

                    SharedPref.write(AppConstant.CLUB_COMMISSION, obj_account[0].clubCommission)
                    SharedPref.write(AppConstant.CLUB_RNRPER,obj_account[0].rnRDoneStatus)

                })

    }

    private fun init( ) {


        var pager:EnhancedWrapContentViewPager = findViewById<View>(R.id.vp_slider) as EnhancedWrapContentViewPager
        slider_image_list.add(R.drawable.about_rnr_update)
        slider_image_list.add(R.drawable.rnr_imap_first)
        slider_image_list.add(R.drawable.rnr_imap_sec)
        slider_image_list.add(R.drawable.rnr_con_imap_update)

        // The adapter gets the list filled just above, the same list addBottomDots counts dots
        // from.
        val mMyDashIconAdapter: PagerAdapter = whatsnewadapter(
            this, slider_image_list
        )
        pager.setAdapter(mMyDashIconAdapter)

        pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) { addBottomDots(position) }
            override fun onPageScrollStateChanged(state: Int) {}

        })
        // Draws the initial dots and starts the first fetch, since no page selection has happened
        // yet.
        addBottomDots(0)
    }
}
