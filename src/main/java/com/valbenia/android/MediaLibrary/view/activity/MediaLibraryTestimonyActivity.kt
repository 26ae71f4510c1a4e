/*
 * Fetches the product categories through the view model and shows one tab per category. onCreate
 * reads the wanted name, shows the progress view and calls getCategory. Each non-null list the
 * LiveData emits is stored in the companion, the progress view is swapped for the tabs and a new
 * adapter is attached. The adapter reads that companion list by position, so the list must be
 * stored before the adapter is built.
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
import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseActivity
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.view.fragment.MediaTestomniesFragment
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.R
import kotlinx.android.synthetic.main.layout_testimony_tab.*

/**
 * Product testimonies: one tab per product category, each showing that product's testimony pages
 * (MediaTestomniesFragment). The tab whose name equals the "PARAM2" extra opens first.
 */
class MediaLibraryTestimonyActivity : BaseActivity() {

    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel
    var tabitem_id: Int = 0

    companion object {
        var tabitem_name: String = ""
        // Kept in the companion so the nested PlansPagerAdapter can read the names by position.
        private var productCategoryList = ArrayList<MediaLibraryModel.ProductCategory>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_testimony_tab)
        // A missing extra becomes the text "null" here, so it matches no category unless one bears
        // that name, and the first tab opens.
        tabitem_name = "" + intent.getStringExtra("PARAM2")
        Log.d("intent sent fies", tabitem_name)
        setScreenTitle("Product Testimonies")
        getBackButton().setOnClickListener { onBackPressed() }
        progress_media.visibility = View.VISIBLE
        mediaLibraryViewModel = ViewModelProviders.of(this).get(MediaLibraryViewModel::class.java)
        getCategory()
    }

    fun getCategory() {
        mediaLibraryViewModel.getProductCategory().observe(this, Observer { adList ->
            adList?.let {
                productCategoryList = it
                progress_media.visibility = View.GONE
                tab_testimony.visibility = View.VISIBLE
                // The loop does not stop at a match, so with two categories of the same name the
                // later one is chosen; with no match tabitem_id keeps its earlier value, which is
                // 0 at first.
                for (i in productCategoryList.indices) {
                    // Remember the tab of the category passed in the intent
                    if (tabitem_name == productCategoryList[i].categoryName) {
                        tabitem_id = i
                    }
                }
                // The page count is fixed at the list size here; getItem and getPageTitle index
                // the companion list, so positions from 0 up to that size stay in range.
                view_pager_layout_testimony.adapter = PlansPagerAdapter(supportFragmentManager, productCategoryList.size)
                view_pager_layout_testimony.offscreenPageLimit = 1
                // One tab per page, titled by getPageTitle.
                tab_testimony.setupWithViewPager(view_pager_layout_testimony)
                // Two tabs share the width, any other count scrolls.
                if (tab_testimony.tabCount == 2) {
                    tab_testimony.tabMode = TabLayout.MODE_FIXED
                } else {
                    tab_testimony.tabMode = TabLayout.MODE_SCROLLABLE
                }
                // Set after setupWithViewPager, so the selected tab follows the pager; for
                // example, a match at index 3 opens the fourth tab.
                view_pager_layout_testimony.currentItem = tabitem_id
            }
        })
    }

    class PlansPagerAdapter(fm: FragmentManager, var mNumOfTabs: Int) :
        FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return MediaTestomniesFragment.newInstance(position, productCategoryList[position].categoryName)
        }

        override fun getCount(): Int {
            return mNumOfTabs
        }

        override fun getPageTitle(position: Int): CharSequence {
            return "" + productCategoryList[position].categoryName
        }
    }
}
