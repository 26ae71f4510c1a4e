/*
 * Inflates a layout holding a ViewPager and a TabLayout, fills the pager with three child
 * fragments and links the tabs to it. The adapter keeps fragments and titles in two parallel
 * lists. The starting tab is chosen from a value read from shared preferences.
 */
package com.valbenia.android.MyConsumer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class MainConsumerFragment : Fragment () {
    lateinit var contextd: Context
    private var myConsumerViewModel: MyConsumerViewModel? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var dataaccountcycleArrayList_res = java.util.ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView: View =
            inflater.inflate(
                R.layout.activity_media_library_videos_layout,
                container,
                false
            )
        // The view's context is stored here; as a lateinit property, reading it before
        // onCreateView has run throws.
        this.contextd=rootView.context

        val viewPager: ViewPager = rootView.findViewById(R.id.viewpager)
        val tabs: TabLayout = rootView.findViewById(R.id.tabs)
        tabs.visibility = View.VISIBLE

        setupViewPager(viewPager)
        // This runs after setupViewPager so the tabs can take their labels from the adapter's page
        // titles.
        tabs.setupWithViewPager(viewPager)

        return rootView

    }
    override fun onResume() {
        super.onResume()


    }


    private fun setupViewPager(viewPager: ViewPager) {
        // The child fragment manager is used because these pages are nested inside this fragment.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(EnrollmentFragment(), "Add Consumer")
        adapter.addFragment(PageVisitsFragment(), "Page Visits")
        adapter.addFragment(MyConsumerFragment(), "Consumers Purchase")
        viewPager.adapter = adapter

        // Open the "Page Visits" tab when arriving from the "MY CONSUMERS" entry
        if(BaseApplication.SharedPref.read(AppConstant.WEB_NAME, null).toString() == "MY CONSUMERS"){
            // Index 1 is the second fragment added, Page Visits; tab indexes follow the order of
            // addFragment calls.
            viewPager.setCurrentItem(1)
        }else{
            // Any other stored value, including a missing one, opens index 0, the Add Consumer
            // tab.
            viewPager.setCurrentItem(0)
        }

    }

    /**
     * Each position indexes both lists, so a fragment and its title share the same index.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) :
        FragmentPagerAdapter(supportFragmentManager) {
        private val fragmentList1: MutableList<Fragment> = ArrayList()
        private val fragmentTitleList1: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return fragmentList1[position]
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentTitleList1[position]

        }
        override fun getCount(): Int {
            return fragmentList1.size
        }
        /**
         * Both lists grow together here, which keeps getItem and getPageTitle aligned for every
         * position.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragmentList1.add(fragment)
            fragmentTitleList1.add(title)
        }
    }

}
