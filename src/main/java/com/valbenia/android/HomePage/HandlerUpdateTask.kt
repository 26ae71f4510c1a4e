/*
 * TimerTask that moves each tick onto a Handler's thread by posting the Runnable; with a null
 * handler, ticks are dropped.
 */
package com.valbenia.android.HomePage

import android.os.Handler

import java.util.TimerTask

class HandlerUpdateTask(private var handler: Handler?,  private val update: Runnable): TimerTask() {
    override fun run() {
        handler?.post(update)
    }
}
