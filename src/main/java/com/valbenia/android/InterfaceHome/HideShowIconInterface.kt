/*
 * Lets a caller switch the toolbar between back and hamburger icons.
 */
package com.valbenia.android.InterfaceHome

interface HideShowIconInterface {
    fun showBackIcon()
    fun showHamburgerIcon()
}
