/*
 * Displays a single banner image on a screen titled for product catalogues, with a back button.
 * onCreate inflates the layout, sets the title and back action, looks up the ImageView, then has
 * Glide load a fixed remote image into it, centre-cropped.
 */
package com.valbenia.android.MediaLibrary.view.activity

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valbenia.android.BaseActivity
import com.valbenia.android.R

class MediaLibraryPostDetailActivity : BaseActivity() {


    lateinit var mediaLibraryimageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_library_post_details)

        initlizeViews()
        initlizeViewsbtn()
        // Has to run after setContentView, or the view is not found and the non-null assignment
        // fails.
        mediaLibraryimageView = findViewById(R.id.mediaLibraryimageView)

        // The logo drawable is shown while loading, when loading fails and when the load model is
        // null.
        Glide.with(mediaLibraryimageView)
            .load("https://media.example/offerBanners/Offerbanner.jpg")
            .centerCrop()
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)
            .fallback(R.drawable.logo)
            .into(mediaLibraryimageView)

    }


    private fun initlizeViews() {
        setScreenTitle("Media Library (Product Catalogues)")
    }

    private fun initlizeViewsbtn() {

        getBackButton().setOnClickListener {
            onBackPressed()
        }
    }

}
