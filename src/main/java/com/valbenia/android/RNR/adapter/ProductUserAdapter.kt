/*
 * Binds a list of objList entries to rows inflated from row_add_meet_product_user. Each row shows
 * a name and a phone number beside a delete image. The adapter holds the list by reference, and
 * notifyData swaps in a new list and redraws every row. Tapping a row's delete image passes that
 * row's adapter position to the RemoveClickListner.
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

class ProductUserAdapter(
        private var myList: ArrayList<objList>?,
        private val mListner: RemoveClickListner?
) : RecyclerView.Adapter<ProductUserAdapter.RecyclerItemViewHolder>() {

    /**
     * Overwritten on each bind with the position just bound, so it follows scrolling rather than
     * marking the end of the list.
     */
    var mLastPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_add_meet_product_user, parent, false)
        return RecyclerItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerItemViewHolder, position: Int) {
        Log.d("onBindViewHoler ", "" + myList!!.size)
        holder.txt_name_pu.text = myList!![position].name
        holder.txt_mobile.text = myList!![position].phoneNumber
        mLastPosition = position

    }


    override fun getItemCount(): Int {
        // A null list counts as zero rows, so binding, which dereferences myList with !!, does not
        // run until a list is set.
        return myList?.size ?: 0
    }

    fun notifyData(myList: ArrayList<objList>) {
        Log.d("notifyData ", "" + myList.size)
        this.myList = myList
        notifyDataSetChanged()
    }

    inner class RecyclerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val txt_name_pu: TextView = itemView.findViewById<View>(R.id.textView_name_list) as TextView
        var crossImage: ImageView = itemView.findViewById<View>(R.id.textView_pu_meet_ref_del) as ImageView
        val txt_mobile: TextView = itemView.findViewById<View>(R.id.textView_mobno) as TextView

        init {
            crossImage.setOnClickListener { mListner!!.OnRemoveClick(adapterPosition) }
        }
    }
}
