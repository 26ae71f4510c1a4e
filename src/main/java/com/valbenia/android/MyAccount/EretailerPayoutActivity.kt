/*
 * Shows the My Account screen as two swipeable tabs, a profile page and a daily calling commission
 * page, backed by a ViewPager. onCreate sets the layout, title and back button, then builds the
 * pager adapter. Only after that does it link the TabLayout to the ViewPager, so the tab strip
 * reads its labels from the adapter's getPageTitle. The nested adapter keeps fragments and titles
 * in two parallel lists filled by addFragment.
 */
package com.valbenia.android.MyAccount

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseActivity
import com.valbenia.android.MyAccount.view.fragment.DailyCommissionFragment
import com.valbenia.android.MyAccount.view.fragment.MyAccountFragment
import com.valbenia.android.R

class EretailerPayoutActivity : BaseActivity() {
    var isEretailer = 0
    lateinit var tab_tablayout:TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eretailer_payout)
        initlizeViews()
        initlizeViewsbtn()
        val viewPager:ViewPager=findViewById(R.id.container_account);
        tab_tablayout=findViewById<TabLayout>(R.id.tab)
        tab_tablayout.visibility=View.VISIBLE
        // Setting the adapter before setupWithViewPager lets the tabs find the pages and their
        // titles at once.
        setupViewPager(viewPager)
        tab_tablayout.setupWithViewPager(viewPager)



    }
    private fun setupViewPager(viewpager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The order of insertion fixes the tab order: position 0 is Profile and position 1 is the
        // commission page.
        adapter.addFragment(MyAccountFragment(), "Profile")
        adapter.addFragment( DailyCommissionFragment(),"Daily Calling Commission")
        viewpager.adapter = adapter
    }
    private fun initlizeViews() {
        setScreenTitle("My Account")
    }
    private fun initlizeViewsbtn() {
        // The screen's back button acts like the system back key.
        backButton.setOnClickListener{
            onBackPressed()

        }

    }

    class ViewPagerAdapter(supportFragmentManager: FragmentManager) : FragmentPagerAdapter(supportFragmentManager) {
        private val fragmentList1: MutableList<Fragment> = ArrayList<Fragment>()
        /**
         * This list runs parallel to fragmentList1 because addFragment appends to both, so index i
         * in each list belongs to the same page.
         */
        private val fragmentTitleList1: MutableList<String> = ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            return fragmentList1[position]
        }
        override fun getCount(): Int {
            return fragmentList1.size
        }
        fun addFragment(fragment: Fragment, title: String) {
            fragmentList1.add(fragment)
            fragmentTitleList1.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentTitleList1[position]
        }
    }
}
