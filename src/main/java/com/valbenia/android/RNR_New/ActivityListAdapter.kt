/*
 * Shows activity entries in a RecyclerView, one inflated row each, filled with cycle name,
 * activity, date and serial number. Tapping a row's view link sends that entry's master entry id,
 * as a string, to the lambda held by OnViewUserClickListener. When attendid is 2 the view link is
 * hidden on every row.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.GetRnRActivityList

class ActivityListAdapter(
    private val context: Context,
    private val onClickviewListener: OnViewUserClickListener,
    var string_list: ArrayList<GetRnRActivityList.Response>,
    private val attendid:Int
) : RecyclerView.Adapter<ActivityListAdapter.MyViewHolder>() {

    //creating an inflater
    private val inflater: LayoutInflater

    /**
     * Wraps a lambda so the hosting screen gets the chosen id without implementing an interface.
     */
    class OnViewUserClickListener(val clickListener: (act_id_param: String) -> Unit) {
        fun onClick(act_id_param: String) = clickListener(act_id_param)
    }

    init {
        this.inflater = LayoutInflater.from(context)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityListAdapter.MyViewHolder {
        //inflating our item layout
        val itemView = inflater.inflate(R.layout.row_activity_user, parent, false)

        //finally returning our viewholder
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ActivityListAdapter.MyViewHolder, position: Int) {


        // Adding to an empty string turns any value into text, so a null field shows as the word
        // null.
        holder.txt_cycle_name.text = "" + string_list[position].cycleName

        holder.txt_activity.text = "" + string_list[position].activityName

        holder.txt_date.text = "" + string_list[position].activityDate

        holder.txt_sr_no.text = "Sr. No. " + string_list[position].srNO


        // attendid is fixed for the adapter's lifetime, so every bound row gets the same
        // visibility; there is no branch that makes the link visible again.
        if(attendid == 2){
            holder.txt_user_view.visibility = View.GONE
        }

        holder.txt_user_view.setOnClickListener() {

            // The click handler captures position when the row is bound and reads masterEntryId
            // from string_list only when tapped.
            onClickviewListener.onClick(
                act_id_param = "" + string_list[position].masterEntryId)
        }

    }

    /**
     * The row count reads string_list directly, so after changing that list the caller must notify
     * the adapter.
     */
    override fun getItemCount(): Int {
        return string_list.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //creating a view object
        var txt_cycle_name: TextView
        var txt_activity: TextView
        var txt_date: TextView
        var txt_user_view: TextView
        var txt_sr_no: TextView

        init {
            //getting the row view of the RecyclerView
            this.txt_cycle_name = itemView.findViewById(R.id.textView_cname_val)
            this.txt_activity = itemView.findViewById(R.id.txt_activity_val)
            this.txt_date = itemView.findViewById(R.id.txt_date_val)
            this.txt_user_view = itemView.findViewById(R.id.txt_view_user_val)
            this.txt_sr_no = itemView.findViewById(R.id.textView_user_sr_no)
        }

    }
}
