/*
 * Shows a list of quarterly retailer report rows in a RecyclerView. onCreateViewHolder inflates
 * one row layout, MyViewHolder looks up its six TextViews once, and onBindViewHolder copies the
 * fields of the Response at the given position into them. The list is kept by reference, and
 * getItemCount reads its live size.
 */
package com.valbenia.android.IMAP.Report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.IMAP.model.IMAP_Report_RetailPlusList_Qtr
import com.valbenia.android.R

import java.util.ArrayList

class RetailerReportAdapter internal constructor(
    var context: Context,
    var cycleitemlists: ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>
) : RecyclerView.Adapter<RetailerReportAdapter.MyViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is passed only so
     * the row gets its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_retails_plus_item, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // RecyclerView asks only for positions below getItemCount, so the index is in range while
        // the list is unchanged.
        var obj = cycleitemlists[position]


        holder.txt_sr_no.setText(obj.SrNo.toString());
        // String concatenation turns a null value into the text "null" instead of throwing, and
        // toString() on a nullable value does the same.
        holder.txt_ret_name.setText("" + obj.RetailerName)
        holder.txt_ret_ref_no.setText("" + obj.RetailerRefNo)
        holder.txt_ret_pds_name.setText(obj.PDSName.toString())
        holder.txt_ret_tl_name?.setText(obj.TLName.toString())
        holder.txt_ret_to.setText(obj.QtrTO.toString())

    }

    /**
     * Views are found once when the holder is created and reused on every later bind.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_sr_no: TextView
        var txt_ret_name: TextView
        var txt_ret_ref_no: TextView
        var txt_ret_pds_name: TextView
        var txt_ret_tl_name: TextView
        var txt_ret_to: TextView

        init {
            // If the id is missing from the layout, findViewById returns null and the cast throws,
            // so each id must exist in row_retails_plus_item.
            txt_sr_no = view.findViewById<View>(R.id.txt_srno_ret) as TextView
            txt_ret_name = view.findViewById<View>(R.id.imap_ret_name) as TextView
            txt_ret_ref_no = view.findViewById<View>(R.id.lin_imap_rrefno) as TextView
            txt_ret_pds_name = view.findViewById<View>(R.id.imap_ret_pds_name) as TextView
            txt_ret_tl_name = view.findViewById<View>(R.id.imap_ret_tlname) as TextView
            txt_ret_to = view.findViewById<View>(R.id.imap_ret_to) as TextView
        }
    }

    override fun getItemCount(): Int {
        return cycleitemlists!!.size
    }

}
