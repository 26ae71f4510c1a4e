/*
 * Shows the monthly autoship consumer report as a RecyclerView list, with one row per element of
 * cycleitemlists. RecyclerView calls onCreateViewHolder to inflate a row and cache its six
 * TextViews in MyViewHolder. It then calls onBindViewHolder to fill those views from the element
 * at a position, and getItemCount limits which positions it asks for.
 */
package com.valbenia.android.IMAP.Report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.IMAP.model.IMAP_Report_MonthAutoShipConsumerList
import com.valbenia.android.R

import java.util.ArrayList

class AutoshipConsumerAdapter(var context: Context, var cycleitemlists: ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>) :
    RecyclerView.Adapter<AutoshipConsumerAdapter.MyViewHolder>() {

    /**
     * Each TextView is looked up once, when the row is created, so rebinding a recycled row needs
     * no further findViewById calls.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var srno: TextView = view.findViewById(R.id.txt_autoshipcon_srno)
            var txt_imap_con_ref_no: TextView = view.findViewById(R.id.txt_autoshipcon_refno)
            var txt_imap_con_name: TextView = view.findViewById(R.id.txt_autoshipcon_name)
            var txt_autoship_started: TextView = view.findViewById(R.id.txt_autoshipcon_started)
            var txt_autoship_status: TextView = view.findViewById(R.id.txt_autoshipcon_status)
            var txt_autoshipcon_pending_autoship: TextView = view.findViewById(R.id.txt_autoshipcon_pending)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoshipConsumerAdapter.MyViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to RecyclerView, because adding a view that already has a parent
        // throws.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_autoship_consumer_report, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AutoshipConsumerAdapter.MyViewHolder, position: Int) {
        val response = cycleitemlists[position]
        // The !! throws NullPointerException if the list holds null at this position; each field
        // then goes through toString, so a null field shows as the text null instead of failing.
        holder.srno.text = response!!.srNo.toString()
        holder.txt_imap_con_ref_no.text = "" + response!!.autoShipConsumerNo.toString()
        holder.txt_imap_con_name.text = "" + response!!.consumerName.toString()
        holder.txt_autoship_started.text = response!!.autoShipStarted.toString()
        holder.txt_autoship_status.text = response!!.autoShipStatus.toString()
        holder.txt_autoshipcon_pending_autoship.text = response!!.autoShipRemainingOrders.toString()
    }

    override fun getItemCount(): Int {
         // The adapter keeps the caller's list by reference, so this count follows that list's
         // current contents.
         return cycleitemlists.size
    }
}
