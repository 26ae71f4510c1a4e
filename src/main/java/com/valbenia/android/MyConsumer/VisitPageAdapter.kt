/*
 * Shows a list of VisitPageModel.Response items in a RecyclerView, one row_visited row per item.
 * onCreateViewHolder inflates the row and MyViewHolder finds its three TextViews once.
 * onBindViewHolder then fills them from the item at the position. The list must be non-null before
 * the adapter is used, since every access asserts it.
 */
package com.valbenia.android.MyConsumer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R

class VisitPageAdapter(var context: Context, var cycleitemlists: ArrayList<VisitPageModel.Response>?) :
    RecyclerView.Adapter<VisitPageAdapter.MyViewHolder>() {


    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var team_ref: TextView = itemView.findViewById(R.id.refno)
        var team_to: TextView = itemView.findViewById(R.id.textView_toall)
        var team__unique: TextView = itemView.findViewById(R.id.textView_carry_forwards)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // create a new view
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.row_visited, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.team_ref.text = "  " + cycleitemlists!![position].SubProdName
        // Adding the Int to an empty string turns it into text; passing a bare Int to setText
        // would be read as a string resource ID.
        holder.team_to.text = "" + cycleitemlists!![position].TotalCount
        holder.team__unique.text = "" + cycleitemlists!![position].UniqueUser

    }

    override fun getItemCount(): Int {
        return cycleitemlists!!.size

    }
}
