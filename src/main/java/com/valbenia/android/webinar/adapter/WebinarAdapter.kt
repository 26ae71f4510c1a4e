/*
 * Shows webinar responses in a RecyclerView. It inflates one data-bound row per item and passes
 * each row its item along with the single four-string click callback given to the constructor.
 * setList replaces the contents, and the adapter keeps its own list.
 */
package com.valbenia.android.webinar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.databinding.RowHostWebinarListBinding
import com.valbenia.android.webinar.model.WebinarGetListForSalesManagers

class WebinarAdapter(

    private val clickListener: (String, String, String, String) -> Unit,

    ): RecyclerView.Adapter<MyViewHolder>() {

    private lateinit var subscribersList: ArrayList<WebinarGetListForSalesManagers.Response>

    init {
        subscribersList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RowHostWebinarListBinding>(
            layoutInflater,
            R.layout.row_host_webinar_list,
            parent,
            false
        )
        return MyViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return subscribersList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(subscribersList[position], clickListener)
    }

    /**
     * Clears its own list and then copies the given items into it, so later edits to the caller's
     * list do not show here. A null argument throws after the clear, which leaves the list empty.
     */
    fun setList(subscribers: ArrayList<WebinarGetListForSalesManagers.Response>?) {
        subscribersList.clear()
        subscribersList.addAll(subscribers!!)
    }


}
