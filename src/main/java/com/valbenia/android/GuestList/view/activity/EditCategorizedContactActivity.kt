/*
 * Shows a swipeable pager of categorized contacts that the launching Intent passes in, opening at
 * a chosen page, and loads region names from a view model into a shared string list. onCreate sets
 * the layout and the back control, starts observing region data, then reads the "data" list and
 * the "position" extra into companion fields before building the pager adapter. All of this state
 * lives in the companion object, so it outlives any single instance, and onDestroy clears
 * mActivity only while it still refers to the instance being destroyed.
 */
package com.valbenia.android.GuestList.view.activity

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.valbenia.android.BaseActivity
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.GuestList.viewmodel.CategorizeContactViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts

import kotlinx.android.synthetic.main.activity_edit_categorized_contact.*

class EditCategorizedContactActivity : BaseActivity() {

    // Companion fields act as statics: every instance shares them and they keep their values after
    // the activity is destroyed, so a newer instance overwrites what an older one stored.
    companion object {
        var mActivity: EditCategorizedContactActivity? = null
        var mCategorizedContactModels: ArrayList<ContactsModel.CategorizedContactModel>? = null
        var positionToShow: Int = 0
        var NUMBER_OF_PAGES: Int = 0
        var regionList_str= ArrayList<String>()
        var articleViewModel: CategorizeContactViewModel? =null
    }

    private fun initlizeViews() {
        setScreenTitle("Categorised your Contacts")
    }

    private fun initlizeViewsbtn() {

        backButton.setOnClickListener { onBackPressed() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_categorized_contact)

        initlizeViews()
        initlizeViewsbtn()

        // Region loading starts before the Intent is checked, so it runs even when the activity
        // then finishes for lack of an Intent.
        initializeRegionList()

        if (intent != null) {
            mCategorizedContactModels =
                intent.getParcelableArrayListExtra("data")
            // If the "data" extra is absent, the pager is never set up and the activity stays on
            // its bare layout.
            if (mCategorizedContactModels != null) {
                positionToShow = intent.getIntExtra("position", 0)
                // The page count is the list size; for example, 5 categorized contacts give 5
                // pages.
                NUMBER_OF_PAGES = mCategorizedContactModels!!.size
                mActivity = this

                // Any exception while configuring the pager shows a toast and closes the activity.
                try {
                    pager_contact_list.pageMargin = 50

                    val pagerAdapter =
                        CategorizeContactPagerAdapter(supportFragmentManager)

                    pager_contact_list.adapter = pagerAdapter

                    // positionToShow is 0 when the Intent has no "position" extra, so the first
                    // page opens.
                    pager_contact_list.currentItem = positionToShow
                } catch (ex: Exception) {
                    Toast.makeText(
                        applicationContext,
                        "Something went wrong.. please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Something went wrong.. please try again",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    fun initializeRegionList() {
        articleViewModel = ViewModelProviders.of(this).get(CategorizeContactViewModel::class.java)

        getPopularBlog()
    }

    fun getPopularBlog(){
        articleViewModel?.getRegionData()?.observe(this, Observer<ArrayList<RegionModel.RegionListModel>> { regionList ->
            if (regionList != null) {
                // Clearing first means a re-emitted region list replaces the earlier names instead
                // of being appended after them as duplicates.
                regionList_str.clear()
                Log.d("response is ", "adssss 1")
                for (i in 0 until regionList!!.size) {
                    val region = regionList[i].region
                    regionList_str.add(region)
                }
            } else {
                CommanAlerts.showToast(this@EditCategorizedContactActivity, "Failed")
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The identity check means destroying an older instance does not wipe the reference a
        // newer instance has already stored.
        if (mActivity === this) {
            mActivity = null
        }
        super.onDestroy()
    }
}
