/*
 * Binds media-library video entries to RecyclerView rows. Taps on a row's thumbnail, share icon
 * and like icon are reported to the caller through clickListener. Each item is paired with the
 * YouTube video code at the same index in videocode_list. ViewHolder.bindItems fills the row
 * texts, loads the thumbnail with Picasso and wires the three listeners. Thumbnail taps open the
 * watch URL. Share taps go through shareProfile, which asks for storage permissions with Dexter,
 * saves the thumbnail as a PNG through getLocalBitmapUri and offers it in a share chooser.
 */
package com.valbenia.android.MediaLibrary.adapter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.view.activity.VideoPlayMediaActivity
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * product_list must be non-null when the adapter is built, because the initializer and
 * getItemCount use !!. videocode_list needs at least as many entries as product_list, since
 * onBindViewHolder indexes it by the same position.
 */
class VideoAdapter(
        private val clickListener: (Int, String, Int, Int, String, String, Int) -> Unit,
        var context: Activity,
        private var product_list: ArrayList<MediaLibraryModel.Response>?,
        private var videocode_list: ArrayList<String>,
        private var mediaLibraryViewModel: MediaLibraryViewModel
) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {

    /**
     * Holds one flag per item, all false at first. It is sized once from product_list, so it does
     * not follow later changes in that list's length.
     */
    var itemChecked: BooleanArray = BooleanArray(product_list!!.size)

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): VideoAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_video_media, parent, false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The row count comes only from product_list, so videocode_list is read only up to this
        // size.
        return product_list!!.size
    }

    override fun onBindViewHolder(holder: VideoAdapter.ViewHolder, position: Int) {
        val pos = product_list!![position]
        // The item and its video code are looked up by the same index, which keeps them paired.
        holder.bindItems(pos, clickListener, position, videocode_list[position])
    }

    override fun getItemId(position: Int): Long {
        // The adapter position is the stable id, so an item's id follows where it sits in the list
        // rather than its content.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for a row at that same position.
        return position
    }

    companion object {
        /**
         * Lives in the companion object, so one list is shared by every VideoAdapter instance.
         */
        var checklist = arrayListOf<MediaLibraryModel.Response>()
    }

    /**
     * A holder looks up its views again on each bind rather than caching them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every listener sends clickListener seven values: content id, customer id, 1, an action
         * code, "Android", login token and itemposition. Only the action code differs: 1 for a
         * thumbnail tap, 4 for share and 3 for like.
         */
        fun bindItems(
                user: MediaLibraryModel.Response, clickListener: (Int, String, Int, Int, String, String, Int) -> Unit,
                itemposition: Int,
                video_code: String
        ) {
            var video_heading = itemView.findViewById(R.id.video_heading) as TextView
            var textView_description_video =
                    itemView.findViewById(R.id.textView_description_video) as TextView
            var textView_total_views = itemView.findViewById(R.id.textView_like) as TextView
            var textView_total_likes_video =
                    itemView.findViewById(R.id.textView_total_likes_video) as TextView
            var textView_share = itemView.findViewById(R.id.textView_share) as TextView
            var textView_like = itemView.findViewById(R.id.textView_total_likes_video) as TextView
            var share = itemView.findViewById(R.id.imageView25) as ImageView
            var like = itemView.findViewById(R.id.imageView24) as ImageView
            val progress_wheel =
                    itemView.findViewById(R.id.progress_wheel) as ProgressBar
            val ratingBar = itemView.findViewById(R.id.ratingBar) as RatingBar
            val video_image = itemView.findViewById(R.id.video_img) as ImageView


            video_heading.text = user.contentHeading.toString()
            // This listener only starts VideoPlayMediaActivity and passes it no extras.
            video_heading.setOnClickListener { itemView.context.startActivity(Intent(itemView.context, VideoPlayMediaActivity::class.java)) }
            textView_description_video.text = user.contentDescription.toString()
            textView_total_views.text = user.viewCount.toString()
            textView_total_likes_video.text = user.likesCount.toString()
            textView_share.text = user.sharesCount.toString()

            // Picasso shows the placeholder until the image arrives and then sets it on
            // video_image. shareProfile later reads the image back from this view.
            Picasso.get()
                    .load(user.thumbnailPath)
                    .placeholder(R.drawable.ic_netsurf_logo)
                    .into(video_image)
            // The wheel is hidden right after the load is queued, not when the image arrives.
            progress_wheel.visibility = View.GONE

            // Only a value of exactly 1 shows the selected icon. Any other value gets the plain
            // like icon.
            if (user.selfLikesCnt == 1) {

                // The Int overload used here is View's own method; the Drawable extension at the
                // end of the file never handles it.
                like.setBackgroundResource(0)
                like.setBackgroundResource(R.drawable.like_selected)

            } else {
                like.setBackgroundResource(R.drawable.like_logo)

            }

            video_image.setOnClickListener {
                // The caller is notified before the external viewer is launched.
                clickListener(
                        user.mediaLibraryContentID,
                        "" + SharedPref.readCustId(),
                        1, 1, "Android", "" + SharedPref.read(
                        AppConstant.LOGIN_TOKEN,
                        null
                ), itemposition
                )

                // The ACTION_VIEW intent has no target package, so Android picks whichever
                // installed app handles the watch URL.
                val appIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + video_code)
                )

                itemView.context.startActivity(appIntent)
            }

            share.setOnClickListener {
                clickListener(
                        user.mediaLibraryContentID,
                        "" + SharedPref.readCustId(),
                        1, 4, "Android", "" + SharedPref.read(
                        AppConstant.LOGIN_TOKEN,
                        null
                ), itemposition
                )

                // Concatenating the stored login name into the string turns whatever read returns
                // into text.
                val videocontent =
                        "Your Friend, " + SharedPref.read(
                                AppConstant.LOGIN_NAME,
                                null
                        ) + " is sharing " + (user.contentHeading) + " to you.\n" +
                                "Click here to know more."

                // If downloadShareFilePath is empty, shareProfile takes its text-only branch;
                // otherwise it shares the image.
                shareProfile(
                        user.downloadShareFilePath,
                        video_image,
                        "" + videocontent + " https://www.youtube.com/watch?v=" + video_code
                )

            }



            like.setOnClickListener {

                // The like is reported only while selfLikesCnt is 0. This method does not change
                // the count or the icon; both are refreshed only on the next bind.
                if (user.selfLikesCnt == 0) {

                    clickListener(
                            user.mediaLibraryContentID,
                            "" + SharedPref.readCustId(),
                            1, 3, "Android", "" + SharedPref.read(
                            AppConstant.LOGIN_TOKEN,
                            null
                    ), itemposition
                    )

                }


            }
        }


        fun shareProfile(imageUrl: String, imageView: ImageView, contentDescription: String) {
            // A non-empty URL leads to the permission check and an image share.
            if ("" != imageUrl) {
                // Casts the row's context to Activity, which Dexter needs for the permission
                // request.
                Dexter.withActivity(itemView.context as Activity?)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                // If any permission is refused nothing happens, because
                                // onPermissionRationaleShouldBeShown is also empty.
                                if (report.areAllPermissionsGranted()) {
                                    // Glide fetches the bitmap asynchronously and puts it in
                                    // imageView when it is ready. onLoadCleared is left empty.
                                    Glide.with(itemView.context).asBitmap()
                                            .load(imageUrl)
                                            .into(object : CustomTarget<Bitmap>() {
                                                override fun onResourceReady(
                                                        resource: Bitmap,
                                                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                                                ) {
                                                    imageView.setImageBitmap(resource)
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {}
                                            })
                                    // Reads whatever drawable imageView holds at this moment. If
                                    // it is not a BitmapDrawable, the uri is null and EXTRA_STREAM
                                    // carries null.
                                    val uri: Uri? = getLocalBitmapUri(imageView)
                                    val intent = Intent(Intent.ACTION_SEND)
                                    intent.type = "image/*"
                                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Saring is Caring")
                                    intent.putExtra(Intent.EXTRA_TEXT, "" + contentDescription)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                                    itemView.context.startActivity(
                                            Intent.createChooser(
                                                    intent,
                                                    "Share Image Using"
                                            )
                                    )
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                    list: List<PermissionRequest>,
                                    permissionToken: PermissionToken
                            ) {
                            }
                        }).check()
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Saring is Caring")
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Sharing to share how to share the sharing!"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
        }

        /**
         * Returns a content Uri for a PNG copy of the view's current bitmap, or null if the view
         * holds no BitmapDrawable or writing the file throws IOException.
         */
        private fun getLocalBitmapUri(imageView: ImageView): Uri? {
            var bmpUri: Uri? = null
            if (imageView.drawable is BitmapDrawable) {
                val bmpDrawable = imageView.drawable as BitmapDrawable
                val bmp = bmpDrawable.bitmap
                try {
                    // The time in milliseconds makes each name unique, so every share writes a new
                    // file in the app's external Pictures directory.
                    val file = File(
                            itemView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "share_image_" + System.currentTimeMillis() + ".png"
                    )
                    val out = FileOutputStream(file)
                    // The quality value 90 has no effect here, because the PNG format ignores it.
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                    out.close()
                    // The authority string must match a FileProvider declared for this app. The
                    // file must also sit under one of that provider's configured paths, or
                    // getUriForFile throws.
                    bmpUri = FileProvider.getUriForFile(
                            itemView.context,
                            "com.valbenia.android.provider",
                            file
                    )
                } catch (e: IOException) {
                    // Only IOException is caught. The failure is printed and null is returned.
                    e.printStackTrace()
                }
            }
            return bmpUri
        }

        /**
         * Looks up a drawable by name in this app's resources. getIdentifier returns 0 when no
         * drawable has that name.
         */
        fun getImage(imageName: String): Int {
            val drawableResourceId: Int = itemView.context.resources.getIdentifier(
                    imageName,
                    "drawable",
                    itemView.context.packageName
            )
            return drawableResourceId
        }
    }
}

/**
 * Private to this file, so it applies only here. Given an Activity and an Observer of
 * VideoVisitedPage responses, its body does nothing.
 */
private fun <T> LiveData<T>.observe(
    activity: Activity?,
    bottomsheet: Observer< List<VideoVisitedPage.Response>>
) {

}

/**
 * Takes a Drawable, so calls in this file that pass an Int resource id resolve to View's member
 * method and never reach this body.
 */
private fun ImageView.setBackgroundResource(drawable: Drawable) {

}
