/*
 * Extension that HomeFragment's refresh timer runs to fetch the current cycle again.
 */
package com.valbenia.android.HomePage

import android.util.Log

fun HomeFragment.autoRefreshCycle() {
    Log.d("in 1st is ", "Calling api ")
    getCurrentCycle()
}
