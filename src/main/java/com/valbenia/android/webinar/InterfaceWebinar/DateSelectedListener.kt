/*
 * Single callback that hands over a chosen date as a string.
 */
package com.valbenia.android.webinar.InterfaceWebinar

interface DateSelectedListener {
    fun onDateSelected(date: String)
}
