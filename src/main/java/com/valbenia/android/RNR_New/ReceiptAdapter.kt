/*
 * Binds each tblRetailerReceiptList entry to a row_calculated_users row showing serial number,
 * name and receipt amount. The item count is the list size at call time, so changes to string_list
 * only show after the adapter is notified.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.RNR_New.model.tblRetailerReceiptList

class ReceiptAdapter(private val context: Context, var string_list: ArrayList<tblRetailerReceiptList>) : androidx.recyclerview.widget.RecyclerView.Adapter<ReceiptAdapter.MyViewHolder>(){

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(com.valbenia.android.R.layout.row_calculated_users, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.txt_sr_no.text = "" + string_list[position].srNo
        holder.txt_ref_no.text = "" + string_list[position].name
        // The receipt amount goes into the view whose id is textView_mobile, prefixed with "RECPT
        // Value ".
        holder.txt_mob.text = "RECPT Value " + string_list[position].receiptAmount
        holder.txt_mob.setOnClickListener {
        }
    }


    override fun getItemCount(): Int {
        return string_list.size

    }

    /**
     * The three views are looked up once per holder, and then reused each time onBindViewHolder
     * rebinds the row.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txt_sr_no = itemView.findViewById<View>(com.valbenia.android.R.id.textView_list_no) as TextView
        var txt_ref_no = itemView.findViewById<View>(com.valbenia.android.R.id.textView_refno) as TextView
        var txt_mob = itemView.findViewById<View>(com.valbenia.android.R.id.textView_mobile) as TextView
    }

  /**
   * Wraps a lambda so that onClick hands the given id string straight to it.
   */
  class OnViewUserClickListener(val clickListener: (String) -> Unit) {
        fun onClick(act_id_param: String) = clickListener(act_id_param)
    }
}
