/*
 * Callback contract delivering either a text message or a cycle id with position.
 */
package com.valbenia.android.InterfaceHome

interface CallbackInterface {
    fun passDataCallback(message: String)
    fun passDataCallbackCycleId(cycleid: Int,pos: Int)
}
