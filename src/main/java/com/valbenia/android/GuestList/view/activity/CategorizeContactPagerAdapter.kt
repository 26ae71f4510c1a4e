package com.valbenia.android.GuestList.view.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

 class CategorizeContactPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
    // Returns the fragment to display for that page
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment =
            EditCategorizedContactFragment()
        val bundle = Bundle()
        bundle.putParcelable(
            "data",
            EditCategorizedContactActivity.Companion.mCategorizedContactModels?.get(position)
        )
        // Stored 1-based, so page 0 receives position 1.
        bundle.putInt("position", position + 1)
        fragment.arguments = bundle
        return fragment
    }

    // Returns total number of pages
    override fun getCount(): Int {
        // The count is taken from NUMBER_OF_PAGES, not from the list size. getItem reads the list
        // at every position below it.
        return EditCategorizedContactActivity.Companion.NUMBER_OF_PAGES
    }

    // Always recreates pages when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
