/*
 * Shows topics as rows with a checkbox and collects the ticked ones. setList must run before the
 * adapter is used, because it supplies the inflater, the list and one tick flag per position.
 * Binding restores each box from itemChecked. A click stores the new state both there and on the
 * item's selected field, which getSelectActorList later reads.
 */
package com.valbenia.android.webinar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.webinar.model.GetTopicDetails

class Web_club_Adapter : RecyclerView.Adapter<Web_club_Adapter.MyViewHolder>() {
    /**
     * getItemCount and binding dereference this with !!, so a null list throws.
     */
    var clubnameListt: ArrayList<GetTopicDetails.Response>? = null
    var ctx: Context? = null
    var inflater: LayoutInflater? = null
    var p_mrp: Int = 0
        private set
    var posn: Int = 0
        private set


    /**
     * One flag per list position. It is sized in setList, so items added to the list later have no
     * flag and throw when bound.
     */
    lateinit var itemChecked: BooleanArray
    fun setList(ctx: Context, clubnameListt: ArrayList<GetTopicDetails.Response>?) {
        inflater = LayoutInflater.from(ctx)
        this.ctx = ctx
        // A null list throws here, before any field except the inflater and context is set.
        this.itemChecked = BooleanArray(clubnameListt!!.size)
        this.clubnameListt = clubnameListt
    }



    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title_Name: TextView
        var ck_category: CheckBox

        init {
            title_Name = itemView.findViewById(R.id.textView_event)
            ck_category = itemView.findViewById(R.id.checkBox_event)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        // inflater is null until setList runs.
        var view = inflater!!.inflate(R.layout.row_webinar_category, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val response = clubnameListt!![position]
        holder.title_Name.text = response.resultText




        // The box is set explicitly on every bind because recycled rows keep the last row's tick.
        holder.ck_category.isChecked = false
        if (itemChecked[position]) {
            holder.ck_category.isChecked = true
        } else {
            holder.ck_category.isChecked = false
        }

        // The tick is stored on the item itself, which getSelectActorList reads, and in itemChecked.
        holder.ck_category.setOnClickListener { v ->
            val ck = v as CheckBox
            response.selected = ck.isChecked
            // position is the one captured at bind time. It stays correct only while the list is
            // not reordered without rebinding.
            itemChecked[position] = ck.isChecked
        }

    }

    /**
     * Returns a new list of the items whose selected field is true, in list order. The list is
     * empty when nothing is ticked.
     */
    fun getSelectActorList(): ArrayList<GetTopicDetails.Response>? {
        val actorArrayList = ArrayList<GetTopicDetails.Response>()
        for (i in 0..clubnameListt!!.size - 1) {
            if (clubnameListt!!.get(i).selected) {
                actorArrayList.add(clubnameListt!!.get(i))
            }
        }
        return actorArrayList
    }

    override fun getItemCount(): Int {
        // The row count follows the list's current size, but itemChecked keeps the size it had at
        // setList.
        return clubnameListt!!.size
    }
}
