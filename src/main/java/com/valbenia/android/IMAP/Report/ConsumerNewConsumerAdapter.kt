/*
 * Shows the monthly new-consumer report as a RecyclerView list, with one row per element of
 * cycleitemlists. Rows are inflated from row_new_consumer_list, and their five TextViews are
 * cached in MyViewHolder. onBindViewHolder copies the element's serial number, reference, name and
 * last-receipt amount and date into those views.
 */
package com.valbenia.android.IMAP.Report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsumerList
import com.valbenia.android.R

import java.util.ArrayList

class ConsumerNewConsumerAdapter(
    var context: Context,
    var cycleitemlists: ArrayList<IMAP_Report_MonthNewConsumerList.Response>)
   : RecyclerView.Adapter<ConsumerNewConsumerAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each cast fails with an exception when the row is created if an id is missing from the
         * layout or is not a TextView.
         */
        var srno = view.findViewById(R.id.txt_impnewcon_srno) as TextView
        var txt_imap_con_ref_no = view.findViewById(R.id.txt_impnewcon_conrefno) as TextView
        var txt_imap_con_name = view.findViewById(R.id.txt_impnewcon_conname) as TextView
        var txt_imap_lstrecipt_amt = view.findViewById(R.id.txt_impnewcon_lstreceipt_amt) as TextView
        var txt_impnewcon_lstreceipt_date = view.findViewById(R.id.txt_impnewcon_lstreceipt_date) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumerNewConsumerAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_new_consumer_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ConsumerNewConsumerAdapter.MyViewHolder, position: Int) {
        val response = cycleitemlists[position]
        holder.srno.text = response!!.srNo.toString()
        // The reference number is assigned as it is, with no toString, so its value goes to
        // setText directly.
        holder.txt_imap_con_ref_no.text = response!!.newConsumerRefNo
        holder.txt_imap_con_name.text = "" + response!!.newConsumerName.toString()
        // The amount is shown as its toString output, with no number or currency formatting
        // applied.
        holder.txt_imap_lstrecipt_amt.text = "" + response!!.lastReceiptNetAmount.toString()
        holder.txt_impnewcon_lstreceipt_date.text = response!!.lastReceiptDate.toString()
    }

    override fun getItemCount(): Int {
        return cycleitemlists.size
    }
}
