/*
 * Binds tblGetReceiptList records into rows of row_calculated_users, one row per list element.
 * Each row shows a one-based serial number, the record's name, and its receipt amount after the
 * text RECPT Value. The list is read on each bind and for the count, and the nested
 * OnViewUserClickListener wraps a callback that takes one string.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.tblGetReceiptList

class ConsumerReceiptAdapter(
    private val context: Context,
    var string_list: ArrayList<tblGetReceiptList>
) : RecyclerView.Adapter<ConsumerReceiptAdapter.MyViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context);

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_sr_no: TextView = itemView.findViewById(R.id.textView_list_no)
        var txt_ref_no: TextView = itemView.findViewById(R.id.textView_refno)
        var txt_mob: TextView = itemView.findViewById(R.id.textView_mobile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.row_calculated_users, parent, false);
        return MyViewHolder(view);
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // position starts at zero, so the first row shows 1 and the tenth shows 10.
        holder.txt_sr_no.text = "" + (position+1)
        holder.txt_ref_no.text = "" + string_list.get(position).name
        holder.txt_mob.text = "RECPT Value " +  string_list.get(position).receiptAmount

        holder.txt_mob.setOnClickListener({
        })

    }

    override fun getItemCount(): Int {
        return string_list.size
    }

    /**
     * onClick passes its string argument unchanged to clickListener.
     */
    class OnViewUserClickListener(val clickListener: (onClick: String) -> Unit) {
      fun onClick(act_id_param: String) = clickListener(act_id_param)
    }
}
