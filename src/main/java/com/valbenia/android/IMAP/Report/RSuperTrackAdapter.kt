/*
 * Lists quarterly track entries in a RecyclerView, one row per entry of cycleitemlists. Each row
 * shows the entry's own serial number, retailer name and reference, two associated names, turnover
 * and level. The adapter only displays the data and sets no click handling, so rows do not react
 * to taps.
 */
package com.valbenia.android.IMAP.Report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.IMAP.model.IMAP_Report_SuperTrackList_Qtr
import com.valbenia.android.R

import java.util.ArrayList

class RSuperTrackAdapter (var context: Context, var cycleitemlists: ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>
) : RecyclerView.Adapter<RSuperTrackAdapter.MyViewHolder>() {

    /**
     * Keeps references to the row's seven TextViews so they are found only once per inflated row.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_sr_no: TextView
        var txt_ret_name: TextView
        var txt_ret_ref_no: TextView
        var txt_ret_pds_name: TextView
        var txt_ret_tl_name: TextView
        var txt_supr_to: TextView
        var txt_supr_level: TextView

        init {
            txt_sr_no = view.findViewById<TextView>(R.id.txt_srno_super)
            txt_ret_name = view.findViewById<TextView>(R.id.imap_ret_name_super)
            txt_ret_ref_no = view.findViewById<TextView>(R.id.lin_imap_rrefno_super)
            txt_ret_pds_name = view.findViewById<TextView>(R.id.imap_ret_pds_name_super)
            txt_ret_tl_name = view.findViewById<TextView>(R.id.imap_ret_tlname_super)
            txt_supr_to = view.findViewById<TextView>(R.id.imap_ret_to_super)
            txt_supr_level = view.findViewById<TextView>(R.id.imap_ret_level_super)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_super_track_item, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val cycleData = cycleitemlists[position]

        // The serial number comes from the entry itself rather than from the row position, so a
        // reordered or filtered list keeps the numbers it was given.
        holder.txt_sr_no.setText(cycleData.SrNo.toString())
        // Concatenating with an empty string hands setText text even when the field is not a
        // String.
        holder.txt_ret_name.setText("" + cycleData.RetailerName)
        holder.txt_ret_ref_no.setText("" + cycleData.RetailerRefNo)
        holder.txt_ret_pds_name.setText(cycleData.PDSName.toString())
        holder.txt_ret_tl_name.setText(cycleData.TLName.toString())
        holder.txt_supr_to.setText(cycleData.Turnover.toString())
        holder.txt_supr_level.setText(cycleData.LevelName.toString())
    }

    /**
     * Row count follows the current list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return cycleitemlists.size
    }
}
