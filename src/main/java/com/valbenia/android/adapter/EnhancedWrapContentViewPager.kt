package com.valbenia.android.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class EnhancedWrapContentViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Sizes the pager to its tallest child when the height is not fixed. An EXACTLY height goes
     * straight to super unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        var mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Unspecified means that the ViewPager is in a ScrollView WRAP_CONTENT.
        // At Most means that the ViewPager is not in a ScrollView WRAP_CONTENT.
            if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED) {
                // super has to be called in the beginning so the child views can be initialized.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                var height = 0
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    // An unspecified height lets each child report its natural height instead of
                    // being held to the pager's.
                    child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val h = child.measuredHeight
                    if (h > height) height = h
                }
                // Children of 120 and 300 px give AT_MOST 300. With no children this is AT_MOST 0.
                newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            heightMeasureSpec = newHeightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
