@file:JvmName("VideoAdapterKt")

package com.valbenia.android.MediaLibrary.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.valbenia.android.MediaLibrary.model.VideoVisitedPage

private fun <T> LiveData<T>.observe(
    activity: Activity?,
    bottomsheet: Observer< List<VideoVisitedPage.Response>>
) {

}

/**
 * Member functions take precedence over extensions, so calls that pass an Int resource id still
 * reach View.setBackgroundResource.
 */
private fun ImageView.setBackgroundResource(drawable: Drawable) {

}
