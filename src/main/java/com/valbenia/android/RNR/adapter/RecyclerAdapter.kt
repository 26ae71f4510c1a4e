/*
 * Binds a list of objList entries to rows inflated from row_item_of_refno. Each row shows a name
 * and a reference number beside a delete image. Like ProductUserAdapter, it keeps the list by
 * reference and replaces it wholesale in notifyData. It reports delete taps to the
 * RemoveClickListner by adapter position.
 */
package com.valbenia.android.RNR.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.RNR.RemoveClickListner
import com.valbenia.android.RNR.model.objList

class RecyclerAdapter(
        private var myList: ArrayList<objList>?,
        private val mListner: RemoveClickListner?
) : RecyclerView.Adapter<RecyclerAdapter.RecyclerItemViewHolder>() {

    var mLastPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_of_refno, parent, false)
        return RecyclerItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerItemViewHolder, position: Int) {
        Log.d("onBindViewHoler ", "" + myList!!.size)
        holder.etDescriptionTextView.text = myList!![position].name
        holder.txt_ref_no.text = myList!![position].refNo
        mLastPosition = position

    }


    override fun getItemCount(): Int {
        return myList?.size ?: 0
    }

    fun notifyData(myList: ArrayList<objList>) {
        Log.d("notifyData ", "" + myList.size)
        // The caller's list is kept as is, not copied, so later edits to it reach rows only when
        // they are next bound.
        this.myList = myList
        notifyDataSetChanged()
    }

    inner class RecyclerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val etDescriptionTextView: TextView = itemView.findViewById<View>(R.id.textView_name_list) as TextView
        var crossImage: ImageView = itemView.findViewById<View>(R.id.textView_ds_meet_ref_del) as ImageView
        val txt_ref_no: TextView = itemView.findViewById<View>(R.id.textView_refno) as TextView

        init {
            // adapterPosition is read at tap time, so it reflects any shift since binding; it is
            // RecyclerView.NO_POSITION if the row is no longer in the adapter.
            crossImage.setOnClickListener { mListner!!.OnRemoveClick(adapterPosition) }
        }
    }
}
