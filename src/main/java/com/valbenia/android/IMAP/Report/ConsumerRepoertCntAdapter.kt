/*
 * Shows per-month consumer and autoship counts in a RecyclerView, one row per entry of
 * cycleitemlists. onCreateViewHolder inflates the row layout, MyViewHolder looks up its seven
 * TextViews once, and onBindViewHolder fills them from the entry at that position. Taps on the
 * new-consumer and active-autoship counts go through the ConsumerRepoertCntOnclick wrapper to the
 * caller's lambda, with a flag telling which count was tapped.
 */
package com.valbenia.android.IMAP.Report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsCountAndAutoShipCount
import com.valbenia.android.R

import java.util.ArrayList

class ConsumerRepoertCntAdapter(private var onClickCartListener: ConsumerRepoertCntOnclick,
                                var context: Context,
                                var cycleitemlists: ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>) : RecyclerView.Adapter<ConsumerRepoertCntAdapter.MyViewHolder>() {
    /**
     * Looks up the row's views once, when the holder is created, so that each later bind only sets
     * text and listeners.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_imap_monname: TextView
        var txt_total_retailer: TextView
        var txt_new_cons: TextView
        var txt_receipt_consumer: TextView
        var txt_autoship_consumer: TextView
        var txt_active_con: TextView
        var txt_inactive: TextView

        init {
            txt_imap_monname = view.findViewById<TextView>(R.id.month_name_con)
            txt_total_retailer = view.findViewById<TextView>(R.id.txt_total_retailer)
            txt_new_cons = view.findViewById<TextView>(R.id.txt_new_consumer)
            txt_receipt_consumer = view.findViewById<TextView>(R.id.txt_receipt_consumer)
            txt_autoship_consumer = view.findViewById<TextView>(R.id.txt_autoship_consumer)
            txt_active_con = view.findViewById<TextView>(R.id.txt_active_autoship_consumer)
            txt_inactive = view.findViewById<TextView>(R.id.txt_inactive_autoship_consumer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_consumerlist_autoship_cnt, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // RecyclerView passes a position from 0 up to getItemCount() minus one, so the index stays
        // in range as long as the list is not changed without notifying the adapter.
        val autoshipCntData = cycleitemlists[position]

        holder.txt_imap_monname.setText(autoshipCntData.NameOfMonth)
        // Joining the count to an empty string turns it into text; an Int passed straight to
        // setText would be read as a string resource id.
        holder.txt_total_retailer.setText("" + autoshipCntData.RTCustCount)
        holder.txt_new_cons.setText("" + autoshipCntData.NewCounsumerCount)
        holder.txt_receipt_consumer.setText(autoshipCntData.ReceiptCounsumerCount.toString())
        holder.txt_active_con.setText(autoshipCntData.ActiveAutoShipCount.toString())
        holder.txt_inactive.setText(autoshipCntData.InActiveAutoShipCount.toString())
        holder.txt_autoship_consumer.setText(autoshipCntData.AutoShipConsumerCount.toString())
        // flag 1: new consumer count tapped, flag 2: active autoship count tapped
        holder.txt_new_cons.setOnClickListener {
          onClickCartListener.onClick(autoshipCntData,1)
        }
        holder.txt_active_con.setOnClickListener {
            onClickCartListener.onClick(autoshipCntData,2)
        }
    }

    override fun getItemCount(): Int {
        return cycleitemlists.size
    }

    /**
     * Wraps a Kotlin function so callers can pass a lambda taking the tapped entry and the flag;
     * onClick only forwards both to it.
     */
    class ConsumerRepoertCntOnclick( val onClickCartListener: (pos:IMAP_Report_MonthNewConsCountAndAutoShipCount.Response,flag:Int) -> Unit) {

        fun onClick(cart_data: IMAP_Report_MonthNewConsCountAndAutoShipCount.Response,flag:Int) = onClickCartListener(cart_data,flag)

    }

}
