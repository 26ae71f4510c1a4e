/*
 * Shows tblDSAchiverList entries in a RecyclerView, one row_calculated_users item each, with
 * serial number, name and customer number. onCreateViewHolder inflates a row, and the holder looks
 * up its three TextViews once so reused rows skip the search. onBindViewHolder then fills them
 * from string_list at the given position, and getItemCount keeps the row count equal to that
 * list's size.
 */
package com.valbenia.android.RNR_New.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R

class ViewCalculationAdapter(
    private val context: Context,  var string_list: ArrayList<tblDSAchiverList>)
    : RecyclerView.Adapter<ViewCalculationAdapter.MyViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        var txt_sr_no = itemView.findViewById(R.id.textView_list_no) as TextView
        var txt_ref_no = itemView.findViewById(R.id.textView_refno) as TextView
        var txt_mob = itemView.findViewById(R.id.textView_mobile) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing false leaves attaching to the RecyclerView while the parent still supplies
        // layout params.
        val view = inflater.inflate( R.layout.row_calculated_users,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Prefixing "" turns the value into text, so an Int field is not passed to the resource-id
        // overload of setText.
        holder.txt_sr_no.setText("" + string_list[position].srNo)
        holder.txt_ref_no.setText("" + string_list[position].name)
        holder.txt_mob.setText("" + string_list[position].custNo)
        holder.txt_mob.setOnClickListener {
        }
    }

    override fun getItemCount(): Int {
        return string_list.size
    }

    class OnViewUserClickListener(val clickListener: (act_id_param: String) -> Unit) {

        fun onClick(act_id_param: String) = clickListener(act_id_param)
    }

}
