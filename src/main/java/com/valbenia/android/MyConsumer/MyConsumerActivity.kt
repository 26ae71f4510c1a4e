/*
 * Builds a three-tab consumer screen. onCreate sets the layout, title and back button, fills a
 * ViewPager with Enrollment, Page Visits and Consumers fragments through ViewPagerAdapter, then
 * links the TabLayout, which reads tab labels from the adapter.
 */
package com.valbenia.android.MyConsumer

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseActivity
import com.valbenia.android.R

class MyConsumerActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_media_library_videos_layout)
        initlizeViews()
        initlizeViewsbtn()
        var viewPager = findViewById<ViewPager>(R.id.viewpager)
        var tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabLayout.visibility = View.VISIBLE
        setupViewPager(viewPager)
        // Runs after setupViewPager so the pager already has its adapter and the tabs can take
        // their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager)

    }

    private fun setupViewPager(viewpager: ViewPager) {
        var adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(EnrollmentFragment(), "Enrollment")
        adapter.addFragment(PageVisitsFragment(), "Page Visits")
        adapter.addFragment(MyConsumerFragment(), "Consumers")
        viewpager.adapter = adapter
    }


    private fun initlizeViews() {
        setScreenTitle("My Consumers")
    }

    private fun initlizeViewsbtn() {
        getBackButton().setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
    }




    /**
     * Fragments and titles are kept in two parallel lists at matching indexes, so getItem and
     * getPageTitle line up; all adds happen before the adapter is attached, and nothing here
     * notifies the pager of later changes.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) : FragmentPagerAdapter(supportFragmentManager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()


        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }


}
