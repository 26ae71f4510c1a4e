/*
 * Shows a dashboard of media-library cards in a RecyclerView and opens one of four screens when a
 * card is tapped. onCreateViewHolder inflates a card, and onBindViewHolder hands the item at that
 * position to ViewHolder.bindItems, which fills in the counts and rating, picks the image and sets
 * the tap handler. The image and the tap target depend only on the adapter position, not on the
 * item data. So positions 0 to 3 have fixed meanings, and the list order decides which screen each
 * card opens.
 */
package com.valbenia.android.MediaLibrary.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryCataloguesActivity
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryPostActivity
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryTestimonyActivity
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryVideosActivity
import com.valbenia.android.R

/**
 * product_list must be non-null when the adapter is built, because itemChecked and getItemCount
 * dereference it with !!, which throws a NullPointerException on null.
 */
class MediaLibraryDashboardAdapter(
    var context: Activity,

    private var product_list: ArrayList<MediaLibrary.Response>?
):
    RecyclerView.Adapter<MediaLibraryDashboardAdapter.ViewHolder>() {

    companion object {
        /**
         * Held in the companion object, so every adapter instance shares one list, which lasts as
         * long as the process.
         */
        var checklist = ArrayList<MediaLibrary.Response>()
    }

    /**
     * One flag per item, sized from product_list at construction and not resized if the list later
     * changes.
     */
    var itemChecked = BooleanArray(product_list!!.size)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            user: MediaLibrary.Response
        ) {
          var textView_total_views =  itemView.findViewById(R.id.textView_total_views) as TextView
          var textView_num_likes =  itemView.findViewById(R.id.textView_num_likes) as TextView
          var textView_num_shares =  itemView.findViewById(R.id.textView_num_shares) as TextView
          var rating =  itemView.findViewById(R.id.rating) as RatingBar
          var card_offer_image =  itemView.findViewById(R.id.card_offer_image) as ImageView

            textView_total_views.text =   user.total_views.toString()
            textView_num_likes.text =   user.likes.toString()
            textView_num_shares.text =   user.share_count.toString()
            rating.rating =   user.rating.toFloat()



            // The banner is requested first, with the logo as placeholder, error and fallback
            // image. For positions 0 to 3 the load below targets the same view, and Glide cancels
            // the earlier request on that view, so only positions 4 and above keep the banner.
            Glide.with(card_offer_image)
                .load("https://sales.shop.example/offerBanners/Offerbanner.jpg")
                .centerCrop()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .fallback(R.drawable.logo)
                .into(card_offer_image)


            if(adapterPosition==0){
                Glide.with(itemView.context)
                    .load(getImage("videos"))
                    .into(card_offer_image)
            }else if(adapterPosition==1){
                Glide.with(itemView.context)
                    .load(getImage("social_media_post"))
                    .into(card_offer_image)
            }else if(adapterPosition==2){
                Glide.with(itemView.context)
                    .load(getImage("producttestimonies"))
                    .into(card_offer_image)
            }else if(adapterPosition==3){
                Glide.with(itemView.context)
                    .load(getImage("product_catalogues"))
                    .into(card_offer_image)
            }




            // The position is read when the card is tapped, not captured at bind time. If
            // adapterPosition is -1 (no position, for example while the item is being removed), no
            // branch matches and the tap does nothing.
            card_offer_image.setOnClickListener{

                if(adapterPosition==0){
                    val intent = Intent(
                        itemView.context,
                        MediaLibraryVideosActivity::class.java
                    )
                    itemView.context.startActivity(intent)
                }else if(adapterPosition==1){
                    val intent = Intent(
                        itemView.context,
                      MediaLibraryPostActivity::class.java
                    )
                    itemView.context.startActivity(intent)
                }else if(adapterPosition==2){
                    val intent = Intent(
                        itemView.context,
                        MediaLibraryTestimonyActivity::class.java
                    )
                    // Only the testimony screen gets an extra; the other three screens start from
                    // a bare intent.
                    intent.putExtra("PARAM2","Biofit")

                    itemView.context.startActivity(intent)
                }else if(adapterPosition==3){
                    Log.d("PPPPP","" + adapterPosition)

                    val intent = Intent(
                        itemView.context,
                        MediaLibraryCataloguesActivity::class.java
                    )
                    itemView.context.startActivity(intent)
                }

            }


        }

        public  fun getImage(imageName:String):Int{
            // Looks the name up among this app's drawables at run time; Resources.getIdentifier
            // returns 0 when no drawable has that name, and that 0 goes straight to Glide.
            val drawableResourceId: Int =itemView.context.resources.getIdentifier(imageName,"drawable",itemView.context.getPackageName())
            return  drawableResourceId
        }
    }

    // Creates and inflates the card view and returns a ViewHolder for it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaLibraryDashboardAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.media_library_home_card_layout, parent, false)
        return MediaLibraryDashboardAdapter.ViewHolder(view)
    }

    // Gets the number of items in the list
    override fun getItemCount(): Int {
        return product_list!!.size
    }

    // Binds each item in the ArrayList to a view
    override fun onBindViewHolder(holder: MediaLibraryDashboardAdapter.ViewHolder, position: Int) {
        holder.bindItems(this.product_list!![position]!!)
    }


    /**
     * The stable ID is the position itself, so it identifies a slot rather than an item and
     * changes when items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView never reuses a holder built for one
     * position at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
