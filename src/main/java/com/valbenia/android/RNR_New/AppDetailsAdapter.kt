/*
 * Shows a list of tblGetAppRegList records in a RecyclerView with one row_calculated_users row per
 * record. onCreateViewHolder inflates a row, and MyViewHolder looks up its three TextViews once.
 * onBindViewHolder then fills them from string_list at the given position.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.tblGetAppRegList

import java.util.ArrayList

class AppDetailsAdapter(private val context: Context,var string_list: ArrayList<tblGetAppRegList>) :
    RecyclerView.Adapter<AppDetailsAdapter.MyViewHolder>()  {
    /**
     * Built once from the constructor context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppDetailsAdapter.MyViewHolder {
        val mItemView: View =
            inflater.inflate(R.layout.row_calculated_users, parent, false)
        return MyViewHolder(mItemView )
    }

    override fun onBindViewHolder(
        holder: AppDetailsAdapter.MyViewHolder,
        position: Int
    ) {

        // Serial numbers are 1-based, so position 0 shows "1" and position 4 shows "5".
        holder.txt_sr_no.text= (position + 1).toString()
        // Joins the name and reference as Name(RefNo), so a name "A" with RefNo "R12" shows
        // "A(R12)".
        holder.txt_ref_no.text =  string_list[position].Name + "(" + string_list[position].RefNo+ ")"
        holder.txt_mob.text =   string_list[position].ContactNo.toString()
        holder.txt_mob.setOnClickListener {
        }

    }

    override fun getItemCount(): Int {
        return string_list.size
    }

    inner class MyViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var txt_sr_no: TextView = itemView.findViewById(R.id.textView_list_no)
        var txt_ref_no: TextView = itemView.findViewById(R.id.textView_refno)
        var txt_mob: TextView = itemView.findViewById(R.id.textView_mobile)
    }

    /**
     * Wraps a callback that takes a String so it can be passed around as an object; onClick
     * forwards its argument unchanged.
     */
    class OnViewUserClickListener(val clickListener: (act_id : String) -> Unit) {
        fun onClick(act_id_param : String) {
            clickListener(act_id_param)
        }
    }
}
