/*
 * Lists media-library posts in a RecyclerView, showing each post's thumbnail, description and like
 * and share counts, and reports likes and shares through the clickListener lambda.
 * onBindViewHolder passes the item, the lambda and the bind-time position to ViewHolder.bindItems,
 * which wires up the buttons. A share first runs shareProfile, which asks for storage permissions,
 * downloads the share image, writes it to a file and opens the system chooser, and then calls the
 * lambda with action type 4. A like calls the lambda with action type 3. Counts and the like icon
 * change only when the card is bound again.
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
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryPostDetailActivity
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The lambda takes, in order: content ID, customer ID, customer type, action type, app name, login
 * token and item position. Both calls in this file pass customer type 1 and app name Android.
 */
class MediaLibraryPostAdapter(
    private val clickListener: (
            mediaLibraryContentID: Int,
            customerId: String,
            custTypeId:Int,
            actionTypeId:Int,
            appName:String,
            loginToken:String,
            itemPosition:Int


    ) -> Unit,





    var context: Activity,

    private var product_list: ArrayList<MediaLibraryModel.Response>?,
    videocode_list: java.util.ArrayList<String>
):
    RecyclerView.Adapter<MediaLibraryPostAdapter.ViewHolder>() {

    /**
     * Sized once from product_list at construction, so product_list must be non-null by then or
     * the !! throws.
     */
    var itemChecked = BooleanArray(product_list!!.size)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            user: MediaLibraryModel.Response,
            clickListener: (
                    mediaLibraryContentID: Int,
                    customerId: String,
                    custTypeId:Int,
                    actionTypeId:Int,
                    appName:String,
                    loginToken:String,
                    itemPosition:Int) -> Unit,

            itemposition:Int
        ) {

            var media_library_imageView= itemView.findViewById(R.id.card_offer_image) as ImageView
            var share= itemView.findViewById(R.id.imageView25_post) as ImageView
            var like= itemView.findViewById(R.id.imageView24_post) as ImageView

            var imageView22= itemView.findViewById(R.id.imageView22) as ImageView

            var textView_description= itemView.findViewById(R.id.textView_description) as TextView
            var textView_shareCnt= itemView.findViewById(R.id.sharetextView_post) as TextView

            var textView_likesCnt= itemView.findViewById(R.id.likestextView_post) as TextView

            textView_description.text   =   "" + user.contentDescription
            textView_likesCnt.text   =   user.likesCount.toString()
            textView_shareCnt.text   =   user.sharesCount.toString()

            // Picasso shows the thumbnail here, but a later share puts the downloaded share image
            // into this same view, where it stays until the card is bound again.
            Picasso.get().load(user.thumbnailPath).placeholder(R.drawable.ic_netsurf_logo)
                .into(media_library_imageView)
            // The intent carries no extras, so every card opens the same detail screen with
            // nothing that identifies the post.
            media_library_imageView.setOnClickListener { itemView.context.startActivity(Intent(itemView.context, MediaLibraryPostDetailActivity::class.java)) }


            // Only a value of exactly 1 shows the selected icon. Any other value, such as 2, shows
            // the plain icon, while the like click below acts only on 0.
            if(user.selfLikesCnt==1){
                like.setBackgroundResource(0)
                like.setBackgroundResource(R.drawable.like_selected)
            }else{
                like.setBackgroundResource(R.drawable.like_logo)
            }





            share.setOnClickListener {

                val shareFrom = "Your Friend, "+ SharedPref.read(AppConstant.LOGIN_NAME, null) +" is sharing "+user.contentHeading+" to you.\n"

                shareProfile(user.downloadShareFilePath,media_library_imageView,shareFrom)


                // Runs as soon as shareProfile returns, while its permission check and image
                // download may still be pending, so action type 4 is reported whether or not the
                // chooser ever opens.
                clickListener(
                    user.mediaLibraryContentID,
                    "" + SharedPref.readCustId(),
                    1,
                    4,
                    "Android",
                    "" + SharedPref.read(AppConstant.LOGIN_TOKEN, null),
                    itemposition
                )


            }


            like.setOnClickListener {

                // Only a post not yet liked reports a like. selfLikesCnt is not changed here, so
                // each tap before the next bind reports again.
                if(user.selfLikesCnt==0){
                    clickListener(
                        user.mediaLibraryContentID,
                        "" + SharedPref.readCustId(),
                        1,
                        3,
                        "Android",
                        "" + SharedPref.read(AppConstant.LOGIN_TOKEN, null),
                        itemposition
                    )
                }




            }









        }


        // Shares the content image and text through the system chooser
        fun shareProfile(imageUrl: String,  imageView: ImageView,contentDescription: String) {
            // A non-empty URL takes the image path. An empty string skips the permission request
            // and shares fixed text, leaving the passed message unused.
            if ("" != imageUrl) {
                // The cast throws ClassCastException if the item view's context is not an
                // Activity; the adapter's context field is not used here.
                Dexter.withActivity(itemView.context as Activity?)
                    .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(object : MultiplePermissionsListener {
                        // If either permission is refused, no branch runs and the share ends
                        // without any message.
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {

                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                // This load is asynchronous, so the share starts only once the
                                // loaded bitmap is shown in the view.
                                Glide.with(itemView.context)
                                    .asBitmap()
                                    .load(imageUrl)
                                    .into(object : CustomTarget<Bitmap>(){
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                                        ) {
                                            //use the resource here
                                            imageView.setImageBitmap(resource)

                                            // Reads the bitmap back from the view just set, so the
                                            // drawable is a BitmapDrawable and a file can be
                                            // written. A null URI still opens the chooser, only
                                            // without an image attached.
                                            val uri = getLocalBitmapUri(imageView)
                                            val intent = Intent(Intent.ACTION_SEND)
                                            intent.type = "image/*"
                                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                                            intent.putExtra(
                                                Intent.EXTRA_SUBJECT, "Saring is Caring"
                                            )
                                            intent.putExtra(Intent.EXTRA_TEXT, ""+contentDescription)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                                            itemView.context.startActivity(Intent.createChooser(intent, "Share Image Using"))
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) {}
                                    })


                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                        }
                    }).check()
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_SUBJECT, "Saring is Caring"
                )
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Sharing to share how to share the sharing!"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                itemView.context.startActivity(Intent.createChooser(intent, "Share Using"))

            }
        }
        // Returns a content URI for the view's current image, or null when the view holds no
        // BitmapDrawable or the write fails with an IOException.
        private fun getLocalBitmapUri(imageView: ImageView): Uri? {
            var uri: Uri? = null
            if (imageView.drawable is BitmapDrawable) {
                val bitmapDrawable = imageView.drawable as BitmapDrawable
                val bitmap = bitmapDrawable.bitmap
                try {
                    // Each call writes a new file named share_image_ plus the current time in
                    // milliseconds plus .png in the app's external pictures directory. Earlier
                    // files are not removed here.
                    val file = File(
                        itemView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "share_image_" + System.currentTimeMillis() + ".png"
                    )
                    val out = FileOutputStream(file)
                    // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                    out.close()
                    // FileProvider turns the file into a content URI that the receiving app can
                    // read. The authority must match a declared provider, or getUriForFile throws
                    // IllegalArgumentException.
                    uri = FileProvider.getUriForFile(itemView.context, "com.valbenia.android.provider", file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return uri
        }


    }

    // Creates and inflates the post view and returns a ViewHolder for it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_media_library_post_details, parent, false)
        return ViewHolder(view)
    }

    // Gets the number of items in the list
    override fun getItemCount(): Int {
        return product_list!!.size
    }

    // Binds each item in the ArrayList to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bind-time position is passed on, so the click handlers report the position the item
        // had when it was last bound.
        holder.bindItems(this.product_list!![position]!!, clickListener,position)
    }


    /**
     * The stable ID is the position, so it follows the slot rather than the post.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
