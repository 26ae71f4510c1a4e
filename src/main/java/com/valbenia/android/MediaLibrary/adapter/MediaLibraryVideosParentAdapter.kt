/*
 * Shows a list of parent cards, each with a heading, a spinner of options and a nested horizontal
 * RecyclerView of child video cards. Each bind builds a fresh horizontal layout manager and a
 * MediaLibraryVideosChildAdapter over that entry's children. It also attaches one view pool that
 * every row shares. The spinner options are the titles in the entry's spinnerItem list, rebuilt on
 * every bind.
 */
package com.valbenia.android.MediaLibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesParentModel
import com.valbenia.android.R

import java.util.ArrayList

class MediaLibraryVideosParentAdapter(
    private val parents: ArrayList<MediaLibraryVidoesParentModel?>?
) : RecyclerView.Adapter<MediaLibraryVideosParentAdapter.ViewHolder>() {
    /**
     * Every nested child list this adapter binds shares this pool, so child cards scrolled out of
     * one row can be recycled into another row instead of being inflated again.
     */
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_child)
        val textView: TextView = itemView.findViewById(R.id.textView)
        val spinner: Spinner= itemView.findViewById(R.id.spinner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.media_library_videos_parent_cardview, parent, false))
        return holder
    }

    override fun getItemCount(): Int {
        // The list must be non-null, and each entry gives one parent card.
        return parents!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = parents!![position]
        // If the parent list is null or shorter than this position, or the entry is null, the
        // text is set to null and the heading shows empty.
        holder.textView.text = model!!.parent?.getOrNull(position)?.contentHeading

        // Not reversed, so the child cards appear in list order from the start edge of the row.
        val layoutManager = LinearLayoutManager(
            holder.recyclerView.context,
            RecyclerView.HORIZONTAL,
            false
        )
        // When the outer list prefetches this row before it is visible, up to four child cards are
        // prepared with it.
        layoutManager.initialPrefetchItemCount = 4
        holder.recyclerView.layoutManager = layoutManager
        // Setting a new adapter on each bind drops the child cards bound for the row's previous
        // position, so a reused row never shows stale children.
        holder.recyclerView.adapter = MediaLibraryVideosChildAdapter(model.children)
        holder.recyclerView.setRecycledViewPool(viewPool)

//        Spinner-----------------------------------------------------------------------------------
        val array : ArrayList<String> = ArrayList()
        // Each title in spinnerItem becomes one spinner option.
        model.spinnerItem.forEach { array.add(it.title) }

        // Each title string is shown as it is, and an empty spinnerItem list gives a spinner with
        // no options.
        val adapter  = ArrayAdapter(
            holder.itemView.context,
            android.R.layout.simple_spinner_item,
            array
        )
        // The closed spinner shows the selected title in simple_spinner_item, while the opened
        // list uses the dropdown layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.spinner.adapter = adapter

    }
}
