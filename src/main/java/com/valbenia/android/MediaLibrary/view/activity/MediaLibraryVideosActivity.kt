/*
 * Shows video media as a tab strip with one tab per product category, each page being a
 * MediaVideoFragment built for that category. onCreate stores the category name passed under
 * "PARAM2", sets the title and back button, shows the progress bar and creates the view model. Two
 * requests then run in order: video content first, and once it arrives, the product categories.
 * When the categories arrive, the code builds the tabs and the pager adapter and selects the tab
 * whose name matches the passed one. The category list lives in the companion object so the nested
 * pager adapter can read names by position.
 */
package com.valbenia.android.MediaLibrary.view.activity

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
import com.valbenia.android.BaseApplication
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesChildModel
import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesParentModel
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.NetsurfEveryday.model.MLVSpinnerItem
import com.valbenia.android.R
import com.valbenia.android.view.MediaLibrary.view.fragment.MediaVideoFragment
import kotlinx.android.synthetic.main.activity_media_library_videos_layout.*

class MediaLibraryVideosActivity : BaseActivity(){

    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel
    lateinit var recyclerView : RecyclerView;
    var mediaLibraryList: ArrayList<MediaLibraryVidoesParentModel>?  = ArrayList()
    var mediaLibrarychildList: ArrayList<MediaLibraryVidoesChildModel>?  = ArrayList()
    var mediaLibrarySpinnerItemList: ArrayList<MLVSpinnerItem>  = ArrayList()



    // Index of the tab selected once the tabs are built; it stays 0, the first tab, when no
    // category name matches tabitem_name.
    var tabitem_id: Int=0
    // Shared state: PlansPagerAdapter is a nested class, not an inner one, so the companion's
    // productCategoryList is how it reaches the category names.
    companion object {
        var tabitem_name: String = ""
        private var productCategoryList: ArrayList<MediaLibraryModel.ProductCategory>? = ArrayList()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_library_videos_layout)
        // Concatenating with "" keeps the type a non-null String; a missing extra becomes the text
        // "null", which matches no normal category name, so the first tab is selected.
        tabitem_name= "" + intent.getStringExtra("PARAM2")
        Log.d("intent sent fies",tabitem_name)
        initlizeViews()
        initlizeViewsbtn()
        initializeMediaList()


    }


    private fun initlizeViews() {
        setScreenTitle("Media Library (Videos)")
    }

    private fun initlizeViewsbtn() {

        getBackButton().setOnClickListener { onBackPressed() }

    }
    fun initializeMediaList() {
        progress_media.visibility=View.VISIBLE
        // The view model must be assigned before getMediaDetails runs, because that method reads
        // this lateinit field.
        mediaLibraryViewModel =ViewModelProviders.of(this).get(MediaLibraryViewModel::class.java)
        getMediaDetails()
    }
    private var mediaLibraryListvideo: ArrayList<MediaLibraryModel.Response> = ArrayList()

    // Requests "Video" content for the stored customer id and keeps the list; each non-null
    // emission then calls getCategory, so categories are only requested after video content has
    // arrived.
    fun getMediaDetails() {
        val request = MediaLibraryModel.Request("Video","${BaseApplication.SharedPref.readCustId()}")
        val responseObserver = mediaLibraryViewModel.getViewMediaContent(request)
        responseObserver?.observe(this, Observer {
            if (it != null) {
                val response = it.firstOrNull()
                Log.d("video response is ",""+response?.contentHeading)
                mediaLibraryListvideo = it
                getCategory()

            }

        })
    }
    fun getCategory() {

        val responseObserver = mediaLibraryViewModel.getProductCategory()
        responseObserver?.observe(this, Observer {
            if (it != null) {
                val response = it.firstOrNull()

                Log.d("video response is ",""+response?.categoryName)
                productCategoryList = it


                progress_media.visibility=View.GONE
                tab.visibility=View.VISIBLE
                Log.d("intent sent fiesnew ",MediaLibraryVideosActivity.tabitem_name)
                // One tab per category; remember the tab whose category was passed in the intent
                for (i in productCategoryList?.indices!!) {
                    tab?.addTab(
                        tab!!.newTab().setText(""+productCategoryList!![i]?.categoryName))
                    tab!!.setupWithViewPager(view_pager_layout)

                    Log.d("tabitem_id data  ","${tabitem_name} ${productCategoryList!![i]?.categoryName.toString()}")
                    // equals returns false for a null category name; if names repeat, the last
                    // match wins because the loop keeps overwriting the index. Example: categories
                    // [News, Demos, Events] with tabitem_name "Demos" gives tabitem_id 1.
                    if(tabitem_name.equals( productCategoryList!![i]?.categoryName))
                    {
                        Log.d("tabitem_id loop  ","${i}")
                        tabitem_id = i
                    }

                }
            }

            // This block runs on every emission, even a null one; the page count is the tab count
            // after the loop, so three categories give three pages.
            val customPagerAdapter = PlansPagerAdapter(supportFragmentManager, tab.tabCount)
            view_pager_layout.adapter = customPagerAdapter
            // Keeps one page on each side of the current page alive, so the fragment next to the
            // visible one is already built.
            view_pager_layout.offscreenPageLimit = 1
            // Together with setupWithViewPager, this keeps the tab strip and the pager in step
            // when the user swipes.
            view_pager_layout.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab))
            Log.d("tabitem_id sent  ","${tabitem_id}")
            view_pager_layout.currentItem = tabitem_id

  // Exactly two tabs share the width in fixed mode; any other count, including one or three or
  // more, scrolls.
  if (tab.tabCount==2 ){

      tab.tabMode = TabLayout.MODE_FIXED

  } else {

      tab.tabMode = TabLayout.MODE_SCROLLABLE
  }

                // The handlers do nothing; switching pages is already handled by the pager and tab
                // linkage above.
                tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(p0: TabLayout.Tab) {
                    }

                    override fun onTabUnselected(p0: TabLayout.Tab) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {



                    }

                })





        })
    }
    // The page count is fixed when the adapter is built; fm!! throws if a null manager is passed.
    class PlansPagerAdapter(fm: FragmentManager?,var mNumOfTabs :Int) :
        FragmentStatePagerAdapter(fm!!) {

        /**
         * The position is used directly as the index into the category list; the !! throws if the
         * list or the category name at that index is null.
         */
        override fun getItem(position: Int): Fragment {

            return MediaVideoFragment.newInstance(position,
                productCategoryList?.get(position)?.categoryName!!
            )
        }

        override fun getCount(): Int {
            return mNumOfTabs

        }
        override fun getPageTitle(position: Int): CharSequence? {

            return ""+productCategoryList?.get(position)?.categoryName!!
        }
    }




}
