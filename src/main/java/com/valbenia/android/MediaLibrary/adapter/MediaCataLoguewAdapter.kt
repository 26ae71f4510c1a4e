/*
 * Binds media library items into catalogue rows showing description, like and share counts, and a
 * Picasso thumbnail. A download tap passes the item's file path, with backslashes turned into
 * slashes, to the PDF listener. Like and share taps call the seven-argument listener with the
 * content ID, customer ID, login token and holder position. The list must be non-null when the
 * adapter is built, since the checked-item array is sized from it. getItemViewType returns the
 * position, so each row has its own view type and a holder is reused only for the same position.
 */
package com.valbenia.android.MediaLibrary.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.BaseApplication
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel.Response
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.DownloadTask
import com.squareup.picasso.Picasso

class MediaCataLoguewAdapter(
    private val clickListener: (Int, String, Int, Int, String, String, Int) -> Unit,
    var context: Activity,
    private var product_list: ArrayList<Response>?,
    videocode_list: ArrayList<String>,
    private val clickListenerPdf: (String) -> Unit
) :
    RecyclerView.Adapter<MediaCataLoguewAdapter.ViewHolder>() {

    /**
     * Sized once from the list at construction, so it does not grow if the list changes later.
     */
    var itemChecked: BooleanArray = BooleanArray(product_list!!.size)
    companion object {
        // Lives in the companion object, so all adapter instances share it.
        var checklist = ArrayList<Response?>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.row_catalogue_details, parent, false)
        return ViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return product_list!!.size

    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! throws if the item at this position is null.
        holder.bindItems(product_list!![position]!!, clickListener, position, clickListenerPdf)
    }

    /**
     * IDs equal positions, so they only stay stable while items are never inserted, removed or
     * moved.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            user: Response,
            clickListener: (Int, String, Int, Int, String, String, Int) -> Unit,
            itemposition: Int,
            clickListenerPdf: (String) -> Unit
        ) {
            val button_download: Button = itemView.findViewById(R.id.button_download)
            val material_image = itemView.findViewById(R.id.imageView_post) as ImageView
            val shareBtn = itemView.findViewById(R.id.imageView25_catalogue) as ImageView
            val like_btn = itemView.findViewById(R.id.imageView_cataloues) as ImageView

            val description_textView: TextView = itemView.findViewById(R.id.textView_description)
            val textView_shareCnt: TextView = itemView.findViewById(R.id.sharetextView_post)
            val textView_likes: TextView = itemView.findViewById(R.id.likestextView_post)


            textView_shareCnt.text = "" + user.sharesCount
            textView_likes.text = "" + user.likesCount
            description_textView.text = "" + user.contentDescription

            // Only a self-like count of exactly 1 shows the selected icon; any other value shows
            // the plain one.
            if (user.selfLikesCnt == 1) {
                like_btn.setBackgroundResource(0)
                like_btn.setBackgroundResource(R.drawable.like_selected)
            } else {
                like_btn.setBackgroundResource(R.drawable.like_logo)
            }
            Picasso.get().load(user.thumbnailPath).placeholder(R.drawable.ic_netsurf_logo)
                .into(material_image)

            button_download.setOnClickListener {

                // Backslashes become forward slashes, so a stored path such as docs\x.pdf reaches
                // the listener as docs/x.pdf.
                clickListenerPdf(user.downloadShareFilePath.replace("\\","/"))
            }

            // Only an item not yet liked by this user can be liked
            like_btn.setOnClickListener {

                // A count of 1, or any value other than 0, ignores the tap.
                if (user.selfLikesCnt == 0) {
                    // Like sends 3 in the fourth slot where share sends 4; the other arguments are
                    // built the same way. this.position is read at tap time, not taken from the
                    // itemposition passed to bindItems.
                    clickListener(
                        user.mediaLibraryContentID,
                        "" + BaseApplication.SharedPref.readCustId(),
                        1,
                        3,
                        "Android",
                        "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN,null),
                        this.position
                    )
                }
            }

            shareBtn.setOnClickListener {
                // Share is reported whatever the self-like state, and before the download task is
                // built.
                clickListener(
                    user.mediaLibraryContentID,
                    "" + BaseApplication.SharedPref.readCustId(),
                    1,
                    4,
                    "Android",
                    "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_TOKEN,null),
                    this.position
                )

                val string = user.downloadShareFilePath.replace("\\", "/")
                val downloadTask = DownloadTask(itemView.context, string, "PDF", 1)
            }

        }

    }
}
