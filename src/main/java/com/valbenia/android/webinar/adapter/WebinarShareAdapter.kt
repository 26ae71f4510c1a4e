/*
 * Lists shared meeting links, one row per source, with the customer name and the trimmed link. The
 * class constructor takes no arguments. The same-named method must run first, because it supplies
 * the inflater and the list used with !! elsewhere.
 */
package com.valbenia.android.webinar.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.webinar.model.WebinarGetSourceList

class WebinarShareAdapter(): RecyclerView.Adapter<WebinarShareAdapter.MyViewHolder>() {

    var inflater: LayoutInflater? = null
    lateinit var itemChecked: BooleanArray
    var ctx: Activity? = null
    var clubnameListt: ArrayList<WebinarGetSourceList.Response>?= null
    var posn = 0
    val p_mrp: Int = 0

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = clubnameListt!![position]
        holder.title_Name.text = item.CustName

        holder.txt_link.text = item.SharedMeetLink.toString().trim()

        holder.img_share.setOnClickListener {
        }

    }


    override fun getItemCount(): Int {

        return clubnameListt!!.size
    }

    /**
     * Works as a setter, not a constructor. It stores the activity and builds the inflater from
     * it. A null list then throws before the list is stored.
     */
    fun WebinarShareAdapter(
        ctx: Activity?,
        clubnameListt: ArrayList<WebinarGetSourceList.Response>?
    ) {
        inflater = LayoutInflater.from(ctx)
        this.ctx = ctx
        itemChecked = BooleanArray(clubnameListt!!.size)
        this.clubnameListt = clubnameListt
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view: View = inflater!!.inflate(R.layout.row_link_share, parent, false)
        return MyViewHolder(view)
    }


    /**
     * Looks up the three row views once per holder. Each cast throws if its id belongs to a
     * different view type.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title_Name: TextView = itemView.findViewById<View>(R.id.link_src_name) as TextView
        var txt_link: TextView = itemView.findViewById<View>(R.id.link_to_share) as TextView
        var img_share: ImageView = itemView.findViewById<View>(R.id.img_share_link) as ImageView


    }
}
