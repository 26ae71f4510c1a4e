/*
 * KmCallback that only logs: success and failure both go to the ConversationTest log with an
 * "Error :" prefix.
 */
package com.valbenia.android.HomePage

import android.util.Log

import io.kommunicate.callbacks.KmCallback

class ConversationCallback : KmCallback {
    override fun onSuccess(message: Any) {
        message.toString()
        Log.d("ConversationTest", "Error : $message")
    }

    override fun onFailure(error: Any) {
        Log.d("ConversationTest", "Error : $error")
    }
}
