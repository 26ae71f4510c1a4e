/*
 * Shows product categories as tabs over a view pager, with one page per category. It opens on the
 * category whose name came in through the launching intent. onCreate stores the intent extras in
 * companion fields, then observes the ViewModel's dashboard LiveData. Each list it receives is
 * copied into the companion list, turned into tabs and handed to a new pager adapter. The nested
 * adapter reads only that shared companion list, so the list must be filled before pages or titles
 * are requested.
 */
package com.valbenia.android.EveryDayRecommended

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseActivity
import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesChildModel
import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesParentModel
import com.valbenia.android.NetsurfEveryday.model.MLVSpinnerItem
import com.valbenia.android.R

import kotlinx.android.synthetic.main.activity_media_library_videos_layout.*

class RecommendProductActivity : BaseActivity() {

    // Companion values live as long as the process and are shared by every instance of this
    // activity; each onCreate overwrites the first two.
    companion object {
        var tabitem_name = 0
        var cat_name : String? = ""
        /**
         * PlansPagerAdapter reads this list because, as a nested class, it has no activity
         * reference; getCategory replaces it with each non-null list delivered.
         */
        private var productCategoryList: ArrayList<RecommendDashboard.Response>? = ArrayList()
    }


    lateinit var recyclerView: RecyclerView

    private lateinit var recommendProductViewModel: RecommendProductViewModel
    // Page index to open on; it stays 0 when no category name matches cat_name.
    var tabitem_id = 0
    var mediaLibraryList: ArrayList<MediaLibraryVidoesParentModel>? = ArrayList<MediaLibraryVidoesParentModel>()
    var mediaLibrarychildList: ArrayList<MediaLibraryVidoesChildModel>? = ArrayList<MediaLibraryVidoesChildModel>()
    var mediaLibrarySpinnerItemList: ArrayList<MLVSpinnerItem> = ArrayList<MLVSpinnerItem>()

    private var recommendDashboard : ArrayList<RecommendDashboard.Response>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_library_videos_layout)
        // A missing PARAM1 gives 0 and a missing PARAM2 gives null.
        tabitem_name = intent.getIntExtra("PARAM1",0)
        cat_name = intent.getStringExtra("PARAM2")
        Log.i("ddddd",""+tabitem_name)
        Log.i("ddddd",""+(cat_name))

        initlizeViews()
        initlizeViewsbtn()

        initializeMediaList()

    }

    private fun initlizeViews() {
       setScreenTitle("Recommend Product")
    }

    private fun initlizeViewsbtn() {
        getBackButton().setOnClickListener { view -> onBackPressed() }
    }

    fun initializeMediaList() {
        // The spinner stays visible until the observer receives a non-null list.
        progress_media.visibility = View.VISIBLE
        recommendProductViewModel =
            ViewModelProviders.of(this).get(RecommendProductViewModel::class.java)

        getCategory()

    }

    fun getCategory(){
        // If the ViewModel returns no LiveData, nothing is observed and the spinner keeps showing;
        // otherwise every delivery adds tabs and builds a fresh adapter.
        recommendProductViewModel.getDashboardDetailsLiveData()?.observe(this, Observer { adList->
            if (adList != null) {
                Log.d("video response is ", ""+ adList.firstOrNull()?.categoryName)
                recommendDashboard = adList
                productCategoryList = adList
                progress_media.visibility = View.GONE
                tab.visibility = View.VISIBLE

                for (data in recommendDashboard!!){
                    tab.addTab(tab.newTab().setText("" + data?.categoryName))
                    tab.setupWithViewPager(view_pager_layout)
                    // The comparison is case-sensitive, and a null cat_name matches only a null
                    // category name.
                    if (cat_name.equals(data?.categoryName) && data != null){
                        // srNo is treated as a 1-based position, so a matching category with srNo
                        // 3 opens page index 2; this holds only if srNo follows the list order.
                        tabitem_id = data.srNo-1
                    }
                }
            }

            // The page count is fixed at the current tab count; a null list also reaches this
            // point and builds an adapter from whatever tabs already exist.
            val adapter =
                RecommendProductActivity.PlansPagerAdapter(supportFragmentManager, tab.tabCount)
            view_pager_layout.adapter = adapter
            // Keeps one page on each side of the current page alive.
            view_pager_layout.offscreenPageLimit = 1
            view_pager_layout.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    tab
                )
            )
            view_pager_layout.currentItem = tabitem_id
            // Exactly two tabs share the full width, and any other count scrolls, so five
            // categories give a scrollable strip.
            if (tab.tabCount == 2) {
                tab.tabMode = TabLayout.MODE_FIXED
            } else {
                tab.tabMode = TabLayout.MODE_SCROLLABLE
            }
            tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
        })
    }




    // fm must be non-null or the !! throws; page data comes only from the companion list.
    class PlansPagerAdapter internal constructor(
        fm: FragmentManager?,
        var mNumOfTabs: Int
    ) : FragmentStatePagerAdapter(fm!!) {

        /**
         * position must index productCategoryList and that entry needs a non-null prodCategoryId,
         * otherwise get or !! throws.
         */
        override fun getItem(position: Int): Fragment {
            return RecommendSubProductFragment.newInstance(
                position,
                productCategoryList?.get(position)?.prodCategoryId!!
            )
        }

        /**
         * Comes from the constructor, so it does not follow later changes to the list.
         */
        override fun getCount(): Int {
            return mNumOfTabs
        }

        /**
         * The title is the category name, under the same index rule as getItem.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return ""+productCategoryList?.get(position)?.categoryName!!
        }
    }
}
