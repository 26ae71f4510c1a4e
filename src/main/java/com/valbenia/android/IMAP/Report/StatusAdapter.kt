/*
 * Shows quarterly retailer status rows in a RecyclerView, adding ETL status and a next-level
 * message to the retailer fields. onCreateViewHolder inflates row_status_item, MyViewHolder finds
 * nine TextViews once, and onBindViewHolder fills them from the Response at the given position.
 * The adapter keeps the list by reference, so getItemCount follows its current size.
 */
package com.valbenia.android.IMAP.Report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.IMAP.model.IMAP_Report_RetailStatus_Qtr
import com.valbenia.android.R

import java.util.ArrayList

class StatusAdapter internal constructor(
    var context: Context,
    var cycleitemlists: ArrayList<IMAP_Report_RetailStatus_Qtr.Response>
) : RecyclerView.Adapter<StatusAdapter.MyViewHolder>() {
    /**
     * The row is not attached to parent here; RecyclerView adds it when it places the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_status_item, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        var obj = cycleitemlists[position]


        // Every field is set on each bind, so a recycled holder never keeps text from the row it
        // showed before.
        holder.txt_sr_no.setText(obj.SrNo.toString());
        holder.txt_ref_no.setText(obj.RetailerRefNo.toString());
        holder.txt_ret_name.setText("" + obj.RetailerName)
        holder.txt_ret_ref_no.setText("" + obj.RetailerRefNo)
        holder.txt_ret_pds_name.setText(obj.PDSName.toString())
        holder.txt_ret_tl_name?.setText(obj.TLName.toString())
        holder.txt_status_to.setText(obj.QtrTO.toString())
        // toString() on a null value gives "null", so a missing status shows as that text rather
        // than failing.
        holder.txt_statusETL.setText(obj.ETLStatus.toString())
        holder.txt_status_nxtlevel.setText(obj.NextLvlMessage.toString())

    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_sr_no: TextView
        var txt_ref_no: TextView
        var txt_ret_name: TextView
        var txt_ret_ref_no: TextView
        var txt_ret_pds_name: TextView
        var txt_ret_tl_name: TextView
        var txt_status_to: TextView
        var txt_statusETL: TextView
        var txt_status_nxtlevel: TextView


        /**
         * A missing id makes findViewById return null, and the cast to TextView then throws while
         * the holder is being created.
         */
        init {
            txt_sr_no = view.findViewById<View>(R.id.imap_status_srno) as TextView
            txt_ref_no = view.findViewById<View>(R.id.imap_status_refno) as TextView
            txt_ret_name = view.findViewById<View>(R.id.imap_status_name) as TextView
            txt_ret_ref_no = view.findViewById<View>(R.id.imap_status_refno) as TextView
            txt_ret_pds_name = view.findViewById<View>(R.id.imap_status_pdsname) as TextView
            txt_ret_tl_name = view.findViewById<View>(R.id.imap_status_tlname) as TextView
            txt_status_to = view.findViewById<View>(R.id.imap_statusto) as TextView
            txt_statusETL = view.findViewById<View>(R.id.ETLStatus_imap) as TextView
            txt_status_nxtlevel = view.findViewById<View>(R.id.ETLStatus_NextLvlMessage) as TextView
        }
    }

    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return cycleitemlists!!.size
    }

}
