/*
 * Turns a list of retailer-list responses into RecyclerView rows of three text views, and the mode
 * integer given at construction picks which three fields fill them. onCreateViewHolder inflates
 * one row layout, the holder finds its three views, and onBindViewHolder writes the fields of the
 * item at the bound position as text. getItemCount reads pkg_list.size on every call, so the row
 * count follows whatever the list holds at that moment.
 */
package com.valbenia.android.IMAP

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.IMAP.model.IMAP_FastTrack_AchievedTarget_RetailerList
import com.valbenia.android.R
import java.util.ArrayList

class PkgListAdapter(
    private val context: Context, var pkg_list: ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>, private var   isfromadpoter: Int
) :
    RecyclerView.Adapter<PkgListAdapter.MyViewHolder>() {

    /**
     * Built once from the constructor's context and reused for every row that is inflated.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serial_number: TextView
        var txt_refo: TextView
        var ast_retailer: TextView

        // The view lookups run once per holder, so each bind only sets text.
        init {
            serial_number = itemView.findViewById(R.id.textView_fast_srno)
            txt_refo = itemView.findViewById(R.id.textView_fast_ref_no)
            ast_retailer = itemView.findViewById(R.id.textView_fats_retailer_name)

        }
    }

    override fun getItemCount(): Int {
        return pkg_list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.row_fastrack_sub_list_more_data1, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Mode 1 shows the retailer columns, any other mode the turnover / PDS / TL columns
        if( isfromadpoter == 1){

            // String templates render any field type as text, and a null field appears as the word
            // null.
            holder.serial_number.text="${pkg_list[position].SrNo}"
            holder.txt_refo.text="${pkg_list[position].RetailerRefNo}"
            holder.ast_retailer.text="${pkg_list[position].RetailerName}"


        } else
        {

            // In any mode other than 1, the same three views show Turnover, PDSName and TLName, so
            // the serial-number view holds a turnover figure.
            holder.serial_number.text="${pkg_list[position].Turnover}"
            holder.txt_refo.text="${pkg_list[position].PDSName}"
            holder.ast_retailer.text="${pkg_list[position].TLName}"

        }




    }

}
