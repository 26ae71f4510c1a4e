/*
 * Callback contract for four click actions: confirm, create link, verify and share link.
 */
package com.valbenia.android.webinar.InterfaceWebinar

interface AuthListener {
    fun onconfirmclicked()
    fun onCreateLinkClicked()
    fun onVerifyClicked()
    fun onShareLinkClicked()
}
