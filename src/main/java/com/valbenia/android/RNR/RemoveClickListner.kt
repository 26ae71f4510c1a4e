/*
 * Callback invoked with the index of an item to remove.
 */
package com.valbenia.android.RNR

interface RemoveClickListner {
    fun OnRemoveClick(index:Int)
}
