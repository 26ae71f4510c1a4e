/*
 * Shows social media posts grouped into one tab per product category. onCreate sets the title and
 * back button, then asks the view model for post content. When that LiveData emits, getCategory
 * fetches the categories. When those arrive, it builds the tabs and a pager with one
 * MediaPostFragment per tab. The category list and the last selected tab name live in the
 * companion object, so the nested pager adapter can read the list, and a later instance of this
 * screen can reopen the category the user last picked.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseActivity
import com.valbenia.android.BaseApplication
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.MediaLibraryPost
import com.valbenia.android.MediaLibrary.view.fragment.MediaPostFragment
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.R
import kotlinx.android.synthetic.main.layout_post_tab.*

class MediaLibraryPostActivity : BaseActivity() {

    private var linearLayoutManager: LinearLayoutManager? = null
    // Assigned in initializeMediaList; getMediaDetails and getCategory read it, so they must run
    // after that call.
    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel
    lateinit var recyclerView_club_netsurf: RecyclerView

    // Companion values outlive any one activity instance, so tabitem_name and tabitem_id carry the
    // last selection into the next visit.
    companion object {
        private var productCategoryList = ArrayList<MediaLibraryModel.ProductCategory>()
        var tabitem_id:Int = 0
        var tabitem_name = ""
    }

    var mediaLibraryList = ArrayList<MediaLibraryPost>()
    // Replaced wholesale with each list the content LiveData emits.
    private var mediaLibraryListvideo = ArrayList<MediaLibraryModel.Response>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_post_tab)
        initlizeViews()
        initlizeViewsbtn()
        mediaLibraryList.add(MediaLibraryPost(3232))
        mediaLibraryList.add(MediaLibraryPost(3232))
        mediaLibraryList.add(MediaLibraryPost(3232))
        initializeMediaList()

    }

    fun initializeMediaList() {
        // The spinner is hidden only in getCategory, so it stays visible until categories arrive.
        progress_media.visibility = View.VISIBLE
        mediaLibraryViewModel = ViewModelProviders.of(this).get(MediaLibraryViewModel::class.java)
        getMediaDetails()
    }

    fun getMediaDetails() {
        val request = MediaLibraryModel.Request("Post", "" + BaseApplication.SharedPref.readCustId())

        val adDetailsList = mediaLibraryViewModel.getViewMediaContent(request)
        // The safe call means nothing is observed if the view model returns null, and then the
        // category request never starts.
        adDetailsList?.observe(this, Observer { adList ->
            adList?.let {
                var adDetails = it.firstOrNull()
                Log.d("video response is ", "" + adDetails?.contentHeading)
                mediaLibraryListvideo = it

                // Categories are requested only after content arrives, and each content emission
                // registers a fresh category observer.
                getCategory()
            }
        })

    }

    fun getCategory() {
        val adDetailsList = mediaLibraryViewModel.getProductCategory()
        adDetailsList?.observe(this, Observer { adList ->
            try {
                adList?.let {
                    // An empty category list gives a null first item here, and no tabs are added.
                    var adDetails = it.firstOrNull()
                    Log.d("video response is ", "" + adDetails?.categoryName)
                    // Must be assigned before the adapter below is created, because
                    // PlansPagerAdapter reads this shared list.
                    productCategoryList = it
                    progress_media.visibility = View.GONE
                    tab_post.visibility = View.VISIBLE
                        for (i in productCategoryList.indices) {
                            tab_post.addTab(
                                tab_post.newTab().setText(
                                    "" + productCategoryList[i]?.categoryName
                                )
                            )
                            tab_post.setupWithViewPager(view_pager_layout_post)
                            Log.d("tabitem_id data  ","" + tabitem_name+" "+productCategoryList[i]?.categoryName)
                            // remember the position of the previously selected category
                            if(tabitem_name==productCategoryList[i]?.categoryName){
                                Log.d("tabitem_id loop  ","" + i)
                                tabitem_id = i
                            }
                        }
                }
                // The page count equals the tab count, so pager position i maps to
                // productCategoryList[i].
                val adapter = PlansPagerAdapter(
                    supportFragmentManager, tab_post!!.tabCount
                )
                view_pager_layout_post.adapter = adapter
                view_pager_layout_post.offscreenPageLimit = 1
                view_pager_layout_post.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        tab_post
                    )
                )

                // Exactly two categories share the width evenly; one, three or more tabs scroll
                // instead.
                if (tab_post.tabCount == 2) {
                    tab_post.tabMode = TabLayout.MODE_FIXED
                }
                else {
                    tab_post.tabMode = TabLayout.MODE_SCROLLABLE
                }
                // For example, if the user last chose the category at index 2, tabitem_id is 2 and
                // the pager opens on that page. If no name matches, tabitem_id keeps its earlier
                // value.
                if(tabitem_id>0){
                    view_pager_layout_post.currentItem = tabitem_id
                }else{
                    view_pager_layout_post.currentItem = 0
                }
            }
            catch (e: java.lang.Exception) {
                // Failures while building tabs or the adapter are only logged, and the tab
                // listener below is still registered.
                Log.d("post error response is ", "" + e.message)
            }
            tab_post.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Stores the tab's label, not its index, so reselection on the next load works
                    // by name even if the order changes.
                    tabitem_name= tab.text.toString()

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        })

    }

    // A nested class holds no reference to the activity, so it reads categories from the companion
    // list.
    class PlansPagerAdapter(fm: FragmentManager?, var mNumOfTabs: Int) :
        FragmentStatePagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment {
            return MediaPostFragment.newInstance(
                position,
                productCategoryList?.get(position)?.categoryName!!
            )
        }

        override fun getCount(): Int {
            return mNumOfTabs
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Tab titles come from the same category names, so they match the labels added in
            // getCategory.
            return "" + productCategoryList?.get(position)?.categoryName!!
        }
    }


    private fun initlizeViews() {
        setScreenTitle("Social Media (Posts)")
    }

    private fun initlizeViewsbtn() {
        getBackButton().setOnClickListener {
            onBackPressed()
        }
    }
}
