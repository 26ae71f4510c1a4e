/*
 * Renders tblActivityCount entries as single-TextView rows from row_activity_calculation.
 * onBindViewHolder builds each row's text from the activity name and its count at that position.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.tblActivityCount

import java.util.ArrayList

class CalculationAdapter (private val context: Context,var string_list: ArrayList<tblActivityCount>) :
    RecyclerView.Adapter<CalculationAdapter.MyViewHolder>() {

    /**
     * One inflater made from the constructor context serves every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalculationAdapter.MyViewHolder {
        val mItemView: View =
            inflater.inflate(R.layout.row_activity_calculation, parent, false)
        return MyViewHolder(mItemView )
    }

    override fun onBindViewHolder(
        holder: CalculationAdapter.MyViewHolder,
        position: Int
    ) {

        // Formats the text as Name(Count), so an activity named "Visit" with count 4 reads
        // "Visit(4)".
        holder.txt_name_activity.text=string_list[position].ActivityName +"("+ string_list[position].ActivityCount +")"


    }

    override fun getItemCount(): Int {
        return string_list.size
    }

    inner class MyViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var txt_name_activity: TextView = itemView.findViewById(R.id.textView_activity)

    }

    /**
     * Holds a callback of two Ints; onClick passes both straight through in the same order.
     */
    class OnClickListener(val clickListener: (act_id: Int,ant_id: Int) -> Unit) {
        fun onClick(act_id_param: Int,ant_id_param:Int) {clickListener(act_id_param,ant_id_param) }
    }


}
