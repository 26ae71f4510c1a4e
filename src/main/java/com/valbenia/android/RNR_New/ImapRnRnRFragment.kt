/*
 * An empty class: it declares no properties or methods and extends nothing.
 */
package com.valbenia.android.RNR_New

class ImapRnRnRFragment {
}
