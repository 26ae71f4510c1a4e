/*
 * Lists the month rows of one record inside the expandable header row, one row for each Response
 * in pkg_list. Each row shows the month name, the cycle 1 and cycle 2 turnover, and the total
 * turnover. Views are inflated with an inflater built once from the context, and each bind writes
 * the four values of the item at its position as text.
 */
package com.valbenia.android.IMAP

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.IMAP.model.IMAP_Details_MonthlyCycleTOData
import com.valbenia.android.R

class ImapMonthListAdapter(
    private val context: Context,
    var pkg_list: ArrayList<IMAP_Details_MonthlyCycleTOData.Response>,
    private var isfromadpoter: Int,
) : RecyclerView.Adapter<ImapMonthListAdapter.MyViewHolder>() {

    /**
     * Built once so that every onCreateViewHolder call reuses the same inflater.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_month_name: TextView = itemView.findViewById<View>(R.id.imap_dmonth_name) as TextView
        var txt_ctto: TextView = itemView.findViewById<View>(R.id.imap_dc1to) as TextView
        var ast_c2to: TextView = itemView.findViewById<View>(R.id.imap_dc2to) as TextView
        var ast_tto: TextView = itemView.findViewById<View>(R.id.imap_dtotal_to) as TextView
    }
    override fun getItemCount(): Int {
        return pkg_list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            inflater
                .inflate(R.layout.row_imap_details_sub_data, parent, false)
        )
    }

    /**
     * Each value goes through toString, so a nullable field that is null is shown as the text
     * "null" rather than left blank.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.txt_month_name.setText(pkg_list.get(position).monthName.toString())
        holder.txt_ctto.setText(pkg_list.get(position).cycle1TO.toString())
        holder.ast_c2to.setText(pkg_list.get(position).cycle2TO.toString())
        holder.ast_tto.setText(pkg_list.get(position).totalTurnOver.toString())
    }
}
