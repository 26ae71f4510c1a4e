/*
 * Shows redeem history entries as table rows in a RecyclerView. onCreateViewHolder inflates one
 * row layout and ItemViewHolder looks up its six text views once. onBindViewHolder then fills them
 * from the entry at that position, with a 1-based row number. Every position reports the same view
 * type, so a single holder type serves the whole list.
 */
package com.valbenia.android.NetsurfEveryday.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.NetsurfEveryday.model.EverydayModel.RedeemHistoryResponse
import com.valbenia.android.R

class RedeemHistoryAdapter(private val context: Activity, private val toitemlists: ArrayList<RedeemHistoryResponse>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This instance field hides the companion constant of the same name inside the class, so
     * getItemViewType returns 0, not 1.
     */
    private var TYPE_ITEM = 0

    inner class ItemViewHolder         // Hold a reference to the TextView in the layout
        (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var row_no: TextView
        var txt_brand: TextView
        var txt_denoimination: TextView
        var txt_date: TextView
        var txt_qty: TextView
        var txt_status: TextView
        init {
            row_no = itemView.findViewById(R.id.r_row_no_tv)
            txt_brand = itemView.findViewById(R.id.r_brand_name_tv)
            txt_denoimination = itemView.findViewById(R.id.r_demoniation_tv)
            txt_date = itemView.findViewById(R.id.r_date_tv)
           txt_qty = itemView.findViewById(R.id.r_quantity_tv)
            txt_status= itemView.findViewById(R.id.r_status_tv)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response= toitemlists?.get(position)
        if (holder is ItemViewHolder) {
            // Row numbers start at 1, so position 0 shows "1".
            holder.row_no.setText("" + (position + 1))
            // The !! makes a null entry list throw on bind; the "" prefix turns a null field into
            // the text "null".
            holder.txt_brand.setText("" + response!!.brandName)
            holder.txt_date.setText("" + response.requestDate)
            holder.txt_denoimination.setText("" + response.demonination)
            holder.txt_qty.setText("" + response.quantity)
            holder.txt_status.setText("" + response.redeemStatus)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // The list must be non-null, since its size is read with !!.
        return toitemlists!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attach set to false lets the row take its layout params from the
        // RecyclerView without being added to it here.
        val v : View? = LayoutInflater.from(parent.context).inflate(R.layout.row_redeem_history_table_layout, parent, false)
        return ItemViewHolder(v!!)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2

    }
}
