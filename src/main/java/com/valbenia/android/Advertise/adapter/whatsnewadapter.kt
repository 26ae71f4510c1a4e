/*
 * Pager adapter that shows one image per drawable id. instantiateItem adds the page to the
 * ViewPager and returns the view itself as the key, so isViewFromObject can compare by identity
 * and destroyItem can remove that same view.
 */
package com.valbenia.android.Advertise.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.valbenia.android.R

/**
 * One page per drawable id in image_list, in list order.
 */
class whatsnewadapter(private val context: Context, private val image_list: ArrayList<Int>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added with addView below.
        val view: View = LayoutInflater.from(context).inflate(R.layout.row_whats_new_pager, container, false)
        val imageView: ImageView = view.findViewById(R.id.imageView_whats_new)
        imageView.setImageResource(image_list[position])
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return image_list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
