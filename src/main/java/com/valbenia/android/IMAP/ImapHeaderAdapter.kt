/*
 * Shows one expandable row for each ImapDetailsMonthly, with header fields taken from its Table1
 * and a nested list of its month rows. Each bind fills the header texts, attaches a new
 * ImapMonthListAdapter over the item's Month_Data to the inner RecyclerView, and restores the open
 * or closed state from expandedPositions. Tapping the icon flips that state and records it, so the
 * row looks the same when its view is bound again.
 */
package com.valbenia.android.IMAP

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.R

class ImapHeaderAdapter(
    private val onClickCartListener: ImapHeaderAdapter.OnClickListenerTarget,
    var context: Context, var cycleitemlists: ArrayList<ImapDetailsMonthly>
) : RecyclerView.Adapter<ImapHeaderAdapter.MyViewHolder>() {
    /**
     * Positions whose month section is open. A position is in the set only while it is expanded.
     * This state is kept here because recycled views cannot hold it.
     */
    private val expandedPositions = HashSet<Int>()

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_imap_srno: TextView = view.findViewById(R.id.textView_imap_dsrno)
        var txt_imap_refno: TextView = view.findViewById(R.id.textView_imap_drefno)
        var txt_target_refname: TextView = view.findViewById(R.id.textView_imap_drefname)
        var txt_imap_total_to: TextView = view.findViewById(R.id.textView_imap_to)
        var txt_imap_pds_name: TextView = view.findViewById(R.id.textView_imap_pds_name)
        var txt_tl_name: TextView = view.findViewById(R.id.textView_imap_tl_name)
        var add_callapse_image: ImageView =
            view.findViewById(R.id.imageView_add_remove_imap_data)
        var imap_list_recyclerview: RecyclerView = view.findViewById(R.id.recycler_fastimap_monthlist_details)
        var lin_layout_fast_data: LinearLayout = view.findViewById(R.id.lin_imap_submonth_data)
    }

    override fun getItemCount(): Int {
        return cycleitemlists.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_imap_details_header, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var cycleitem = cycleitemlists[position]
        // The serial number is 1-based, so position 0 shows "1".
        holder.txt_imap_srno.setText("" + (position + 1))

        // Every item must have a non-null Table1, or the !! throws during bind. Each field is
        // shown through string concatenation.
        holder.txt_imap_refno.setText("" + cycleitem.Table1!!.refNo)
        holder.txt_target_refname.setText("" + cycleitem.Table1!!.name)
        // The turnover gets a rupee prefix, so a turnover of 1500 shows as "₹ 1500".
        holder.txt_imap_total_to.setText("₹ " + cycleitem.Table1!!.turnover)
        holder.txt_imap_pds_name.setText("" + cycleitem.Table1!!.PDSName)
        holder.txt_tl_name.setText("" + cycleitem.Table1!!.TLName)

        // A new inner adapter and layout manager are set on every bind, so a recycled holder
        // always lists this item's months rather than an earlier item's.
        val employeeAdapter = ImapMonthListAdapter(context, cycleitem.Month_Data, 1)
        holder.imap_list_recyclerview.layoutManager = LinearLayoutManager(context)
        holder.imap_list_recyclerview.adapter = employeeAdapter;
        // The icon and the visibility are set on every bind, whether the row is open or closed,
        // because a recycled holder may still show the previous row's expanded state.
        val expanded = expandedPositions.contains(position)
        holder.add_callapse_image.setImageResource(if (expanded) R.drawable.baseline_remove_circle_outline_24 else R.drawable.baseline_add_circle_outline_24)
        holder.lin_layout_fast_data.visibility = if (expanded) View.VISIBLE else View.GONE
        // Toggles the month details section
        holder.add_callapse_image.setOnClickListener(View.OnClickListener {

            // The section's visibility decides the toggle, and the new state is kept per position
            // for the next bind. The icon is swapped together with it so the two stay in step.
            if (holder.lin_layout_fast_data.visibility == View.VISIBLE) {
                expandedPositions.remove(position)
                holder.add_callapse_image.setImageResource(R.drawable.baseline_add_circle_outline_24)
                holder.lin_layout_fast_data.visibility = View.GONE
            } else {
                expandedPositions.add(position)
                holder.add_callapse_image.setImageResource(R.drawable.baseline_remove_circle_outline_24)
                holder.lin_layout_fast_data.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Wraps a callback that takes an IMAP_FastTrackMonthly_Target.Response, and onClick passes the
     * given item straight to it.
     */
    class OnClickListenerTarget(val onClickCartListener: (cart_data: IMAP_FastTrackMonthly_Target.Response) -> Unit) {
        fun onClick(cart_data: IMAP_FastTrackMonthly_Target.Response) =
            onClickCartListener(cart_data)
    }
}
