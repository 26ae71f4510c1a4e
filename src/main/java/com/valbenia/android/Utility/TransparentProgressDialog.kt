/*
 * Builds a borderless dialog whose only content is an image, and spins that image each time the
 * dialog is shown. The init block sets up the window once. show() starts a new endless rotation on
 * every call, so showing the dialog again restarts the turn from 0 degrees.
 */
package com.valbenia.android.Utility

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A progress indicator without a frame: the given drawable spins in the middle of the screen
 * while the dialog is shown. It cannot be cancelled by the user; call dismiss().
 */
class TransparentProgressDialog(context: Context, resourceIdOfImage: Int) : Dialog(context) {

    private val imageView: ImageView

    init {
        // The title feature is dropped before any content is added, because window features must
        // be requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the image visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.gravity = Gravity.CENTER_HORIZONTAL
        setTitle(null)
        setCancelable(false)
        setOnCancelListener(null)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        imageView = ImageView(context)
        imageView.setImageResource(resourceIdOfImage)
        layout.addView(imageView, params)
        addContentView(layout, params)
    }

    override fun show() {
        super.show()
        // The pivot sits at 0.5 of the image's own width and height, so the image turns about its
        // centre: one full turn every 3000 ms, at even speed, without end.
        val anim = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.duration = 3000
        imageView.animation = anim
        imageView.startAnimation(anim)
    }
}
