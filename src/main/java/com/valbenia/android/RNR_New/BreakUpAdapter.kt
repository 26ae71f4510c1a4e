/*
 * Lists Table1 entries in a RecyclerView using row_rnr_breakup rows and reports taps back to the
 * caller. MyViewHolder caches the five TextViews. onBindViewHolder writes the name, mobile number,
 * buyer reference and turnover into them. A tap on the serial number passes that row's Table1 to
 * the OnClickListenerGenListClick given at construction, whose onClick calls the wrapped lambda.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.Table1

import java.util.ArrayList

class BreakUpAdapter(private val onClickListPkgListener: OnClickListenerGenListClick, private val context: Context, var pkg_list: ArrayList<Table1>)
    : RecyclerView.Adapter<BreakUpAdapter.MyViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakUpAdapter.MyViewHolder {
        val mItemView: View = inflater.inflate(R.layout.row_rnr_breakup, parent, false)
        return MyViewHolder(mItemView)
    }


    override fun onBindViewHolder(holder: BreakUpAdapter.MyViewHolder, position: Int) {
        // Numbering is 1-based, so the first row shows "1".
        holder.serial_number.text = (position + 1).toString()
        holder.textView_receipt_no.text = pkg_list[position].name
        holder.txt_RnRRefno_val.text = pkg_list[position].mobileNumber
        holder.txt_receipt_date_val.text = pkg_list[position].buyerRefNo
        // Turnover gets a rupee-sign prefix, so 1500 shows as "₹ 1500".
        holder.txt_refnoType_val.text = "₹ " + pkg_list[position].net_Turnover

        // Only the serial-number view takes taps; the listener receives the Table1 at the position
        // this row was bound with.
        holder.serial_number.setOnClickListener {
            onClickListPkgListener.onClick(pkg_list[position])
        }

    }

    override fun getItemCount(): Int {
        return pkg_list.size
    }



    inner class MyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serial_number: TextView = itemView.findViewById(R.id.txt_sr_no)
        var textView_receipt_no: TextView = itemView.findViewById(R.id.textView_receipt_no)
        var txt_RnRRefno_val: TextView = itemView.findViewById(R.id.txt_RnRRefno_val)
        var txt_receipt_date_val: TextView = itemView.findViewById(R.id.txt_receipt_date_val)
        var txt_refnoType_val: TextView = itemView.findViewById(R.id.txt_refnoType_val)

    }
    class OnClickListenerGenListClick(val onClickpkgListener: (pkg_list_obj : Table1) -> Unit) {
        fun onClick(pkg_list_obj : Table1) { onClickpkgListener(pkg_list_obj) }
    }

}
