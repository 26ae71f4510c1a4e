/*
 * Shows the product catalogue as one tab and pager page for each product category, opening on the
 * category named in the intent. onCreate reads that name and sets up the title and back button.
 * initializeMediaList then shows the progress bar and gets the ViewModel. getMediaDetails requests
 * the "Catalogues" content and, once it arrives, calls getCategory. getCategory loads the
 * categories, builds the tabs and attaches PlansPagerAdapter. The adapter reads categories from
 * the companion list, so that list must be filled before the adapter is set.
 */
package com.valbenia.android.MediaLibrary.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseActivity
import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.MediaLibraryPost
import com.valbenia.android.MediaLibrary.view.fragment.MediaCataloguesFragment
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.R
import kotlinx.android.synthetic.main.layout_catalogue_tab.*

class MediaLibraryCataloguesActivity : BaseActivity() {

    // Assigned in initializeMediaList, so getMediaDetails and getCategory must only run after that
    // call.
    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel
    lateinit var recyclerView_club_netsurf: RecyclerView
    private var linearLayoutManager: LinearLayoutManager? = null
    var mediaLibraryList = ArrayList<MediaLibraryPost>()
    // Replaced by each content emission; nothing else in this class reads it.
    private var mediaLibraryListvideo = ArrayList<MediaLibraryModel.Response>()

    companion object {

        // Companion fields are shared by every instance of this activity and outlive any single
        // one.
        var tabitem_id: Int = 0
        var tabitem_name: String = ""
        // Lives in the companion because the nested PlansPagerAdapter has no outer-instance
        // reference; pager position i reads element i.
        private var productCategoryList =ArrayList<MediaLibraryModel.ProductCategory>()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_catalogue_tab)
        // getStringExtra returns null when PARAM2 is absent, and the concatenation then yields the text
        // "null", so no category name will match it.
        tabitem_name = "" + intent.getStringExtra("PARAM2")
        tabitem_id = 0

        Log.d("intent sent fies", tabitem_name)

        initlizeViews()
        initlizeViewsbtn()

        mediaLibraryList.add(MediaLibraryPost(3232))
        mediaLibraryList.add(MediaLibraryPost(3232))
        mediaLibraryList.add(MediaLibraryPost(3232))

        initializeMediaList()
    }

    fun initializeMediaList() {
        progress_media.visibility = View.VISIBLE

        // For this activity, ViewModelProviders returns the same ViewModel instance across
        // configuration changes.
        mediaLibraryViewModel = ViewModelProviders.of(this).get(MediaLibraryViewModel::class.java)

        getMediaDetails()


    }

    fun getMediaDetails() {
        // The customer id is concatenated with "" so the request always receives a String.
        var request = MediaLibraryModel.Request("Catalogues","" + SharedPref.readCustId())

        var adResposeData = mediaLibraryViewModel.getViewMediaContent(request)
        // Category loading starts only after content has arrived, which chains the two requests; a
        // null list is ignored.
        adResposeData?.observe(this, androidx.lifecycle.Observer { adList ->
            adList?.let {
                val response = it.firstOrNull()
                Log.d("video response is ", "" + response?.contentHeading)
                mediaLibraryListvideo = it
                getCategory()
            }
        })
    }

    fun getCategory() {
        var adResposeData = mediaLibraryViewModel.getProductCategory()
        adResposeData?.observe(this, androidx.lifecycle.Observer { adList ->
            adList?.let {
                val category = it.firstOrNull()
                Log.d("video response is ", "" + category?.categoryName)
                productCategoryList = it
                progress_media.visibility = View.GONE
                tab_catalogue.visibility=View.VISIBLE
                // Tab i is added in category order, so tab index, pager position and list index
                // all refer to the same category.
                for (i in productCategoryList.indices) {
                    tab_catalogue.addTab(tab_catalogue.newTab().setText("" + productCategoryList[i]?.categoryName))
                    tab_catalogue.setupWithViewPager(view_pager_layout_catalogue)
                    Log.d("tabitem_id data  ", "" + tabitem_name+" "+productCategoryList[i]?.categoryName)
                    // Remember the tab of the category passed in the intent
                    if(tabitem_name==productCategoryList[i]?.categoryName)
                    {
                        Log.d("tabitem_id loop  ", "" + i)
                        tabitem_id=i
                    }
                }
            }
            // These steps sit outside the let block, so they also run on a null emission, using
            // whatever list the companion already holds. The page count comes from the tab count,
            // not from the list size.
            var adapter = PlansPagerAdapter(supportFragmentManager, tab_catalogue.tabCount)
            view_pager_layout_catalogue.adapter = adapter
            view_pager_layout_catalogue.offscreenPageLimit = 1
            view_pager_layout_catalogue.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_catalogue))
            // With exactly two categories, the tabs share the width equally. With one, three or
            // more, they scroll.
            if (tab_catalogue.tabCount == 2) {
                tab_catalogue.tabMode = TabLayout.MODE_FIXED
            } else {
                tab_catalogue.tabMode = TabLayout.MODE_SCROLLABLE
            }
            // Index 0 is the pager's default page, so only a later match needs to move it.
            // tabitem_id lives in the companion; it is cleared in onCreate, so it only holds a
            // match made during this visit.
            if(+ tabitem_id>0)
            {
                view_pager_layout_catalogue.currentItem = tabitem_id
            }

            tab_catalogue.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                     // Only the name follows the user's choice; tabitem_id keeps the index matched
                     // from the intent.
                     tabitem_name= tab.text.toString()

                }
            })

        })
    }
    private fun initlizeViews() {
        setScreenTitle("Product Catalogues")
    }

    private fun initlizeViewsbtn() {
        getBackButton().setOnClickListener {
            onBackPressed()
        }
    }

    // mNumOfTabs must not exceed productCategoryList.size, because getItem and getPageTitle index
    // that list directly.
    class PlansPagerAdapter(fm: FragmentManager?, var mNumOfTabs: Int) :
        FragmentStatePagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            Log.d("mwdmsm", MediaLibraryPostActivity.tabitem_name)
            // Each category needs a non-null name; a null one makes the !! throw a
            // NullPointerException.
            return MediaCataloguesFragment.newInstance(position, productCategoryList?.get(position)?.categoryName!!)
        }

        override fun getCount(): Int {
            return mNumOfTabs
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // A null category name produces the title "null" rather than an empty one.
            return "" + productCategoryList?.get(position)?.categoryName
        }

    }

}
