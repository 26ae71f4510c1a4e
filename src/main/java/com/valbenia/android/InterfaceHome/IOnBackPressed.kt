/*
 * Back-press hook whose Boolean result reports whether the press was handled.
 */
package com.valbenia.android.InterfaceHome

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
