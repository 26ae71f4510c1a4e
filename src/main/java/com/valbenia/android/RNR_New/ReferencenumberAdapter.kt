/*
 * Shows a selectable list of activities, each labelled with its name and count. The adapter
 * remembers one selected position in index and highlights that row in orange. Tapping a row stores
 * its position, redraws every row so only that one stays highlighted, and then passes the row's
 * activity id and the constructor's attend_id to the caller's listener.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.GetRnRActivityCount

class ReferencenumberAdapter(private val context: Context,
                             private val onClickConListener: OnClickListener,
                             var string_list : ArrayList<GetRnRActivityCount.Response>,
                             private val attend_id: Int) : RecyclerView.Adapter<ReferencenumberAdapter.MyViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Position of the highlighted row. It starts at -1 so that no row is highlighted before the
     * first tap.
     */
    var index = -1
    var color_blue: String = "#FDA700"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.row_dietary_layout, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Wraps the caller's lambda. The first argument is the tapped row's activityId and the second
     * is the adapter's attend_id.
     */
    class OnClickListener(val clickListener: (Int, Int) -> Unit) {
        fun onClick(act_id_param: Int, ant_id_param: Int) = clickListener(act_id_param, ant_id_param)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // For a name "Yoga" with count 3, the row text is "Yoga(3)".
        holder.serial_number.text = "" + string_list[position].activityName + "(" + string_list[position].activityCount + ")"

        holder.serial_number
                .setOnClickListener {
                    index = position
                    // Every row is redrawn so the previously highlighted row falls back to the
                    // plain style.
                    notifyDataSetChanged()
                    onClickConListener.onClick(string_list[position].activityId, attend_id)
                }

        // Highlight the selected row
        if (index == position) {
            Log.d("in ", "onBindViewHolder: $position")
            holder.serial_number.setBackgroundResource(R.drawable.orange_bg)
            holder.serial_number.setTextColor(Color.parseColor("#000000"))
        } else {
            holder.serial_number.setBackgroundResource(R.drawable.edittext_bg)
            holder.serial_number.setTextColor(Color.parseColor("#414141"))
        }
    }

    override fun getItemCount(): Int {
        return string_list.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var serial_number: TextView = itemView.findViewById(R.id.textView_sources)
    }
}
