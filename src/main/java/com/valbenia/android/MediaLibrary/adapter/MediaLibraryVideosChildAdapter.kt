/*
 * Shows a list of child video models as cards, each with views, likes and share text, a rating bar
 * and an image loaded with Glide. MediaLibraryVideosParentAdapter creates one of these for each
 * parent row and passes it that row's children list. RecyclerView calls getItemCount for the card
 * count, onCreateViewHolder to inflate cards, and onBindViewHolder to fill a card for a position.
 */
package com.valbenia.android.MediaLibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesChildModel
import com.valbenia.android.R

import java.util.ArrayList

class MediaLibraryVideosChildAdapter(
    private val children: ArrayList<MediaLibraryVidoesChildModel>?) :
    RecyclerView.Adapter<MediaLibraryVideosChildAdapter.ViewHolder>() {
    /**
     * Looks up the card's views once, when the card is inflated, so rebinding a recycled card
     * reuses them without calling findViewById again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewstextView: TextView = itemView.findViewById(R.id.viewstextView)
        val likestextView: TextView = itemView.findViewById(R.id.likestextView)
        val sharetextView: TextView = itemView.findViewById(R.id.sharetextView)
        val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        val mediaLibraryimageView: ImageView = itemView.findViewById(R.id.mediaLibraryimageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.media_library_videos_child_card_view, parent, false))
        return holder
    }

    override fun getItemCount(): Int {
        // The list must be non-null, and its size is the card count, so an empty list shows no
        // cards.
        return children!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = children!![position]

        holder.viewstextView.text = model!!.views
        holder.likestextView.text = model.likes
        holder.sharetextView.text = model.share
        holder.ratingBar.rating = model.rating

        // Every card loads the same image whatever its model holds; the logo drawable shows while
        // loading, when loading fails and when the source is null.
        Glide.with(holder.mediaLibraryimageView)
            .load("https://banners.example/offerBanners/Offerbanner.jpg")
            .centerCrop()
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)
            .fallback(R.drawable.logo)
            .into(holder.mediaLibraryimageView)

    }
}
