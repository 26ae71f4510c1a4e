/*
 * Extension that HomeFragment's countdown timer runs each second to redraw the remaining time.
 */
package com.valbenia.android.HomePage

fun  HomeFragment.timerCountDownCycle() {
    populateCurrentCycleTimerValue()
}
