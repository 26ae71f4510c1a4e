/*
 * Displays a list of cards in a RecyclerView, one card_item row per entry in cards.
 * onCreateViewHolder inflates a row and ViewHolder caches its title, subtitle and image views.
 * onBindViewHolder then fills the title and either shows the subtitle text or hides it.
 */
package com.valbenia.android.ChatBoat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.NetworkImageView
import com.valbenia.android.ChatBoat.model.Cards
import com.valbenia.android.R

import java.util.ArrayList

/**
 * cards may be reassigned, but it must be non-null whenever the RecyclerView asks for the count or
 * binds a row, since both use !!.
 */
class CardsAdapter(private val context: Context, var cards: ArrayList<Cards>?) : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle)
        val image: NetworkImageView = itemView.findViewById(R.id.image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val r = cards!![position]
        holder.title.text = r.title
        // Visibility is set in both branches because holders are recycled. A row reused from a
        // card with no subtitle would otherwise stay GONE.
        if (r.subtitle != null) {
            holder.subtitle.visibility = View.VISIBLE
            holder.subtitle.text = r.subtitle
        } else {
            holder.subtitle.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return cards!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false, so the parent supplies the layout params while the RecyclerView
        // does the attaching itself.
        val v: View = LayoutInflater.from(context)
                .inflate(R.layout.card_item, parent, false)
        return ViewHolder(v)

    }
}
