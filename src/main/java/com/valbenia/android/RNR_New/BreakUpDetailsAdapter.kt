/*
 * Shows cycle-wise RNR summary responses in row_rnr_breakup_details rows, each with a commission
 * percentage and two tick icons. The constructor list is stored in pkg_list during init, so it is
 * set before any bind call. onBindViewHolder reads the percent and two tick flags for the row and
 * picks a red or green drawable for each flag.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.GetCustRNRSummaryCycleWise

import java.util.ArrayList

class BreakUpDetailsAdapter(private val context: Context, pkg_list: ArrayList<GetCustRNRSummaryCycleWise.Response>)
    : RecyclerView.Adapter<BreakUpDetailsAdapter.MyViewHolder>() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Declared lateinit but assigned in init, so it is never read unset; as a public var it can be
     * replaced, and getItemCount reads its current size.
     */
    lateinit var pkg_list: ArrayList<GetCustRNRSummaryCycleWise.Response>

    init {
        this.pkg_list = pkg_list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakUpDetailsAdapter.MyViewHolder {
        val mItemView: View = inflater.inflate(R.layout.row_rnr_breakup_details, parent, false)
        return MyViewHolder(mItemView)
    }


    override fun onBindViewHolder(holder: BreakUpDetailsAdapter.MyViewHolder, position: Int) {

        // Appends a percent sign, so a commPercent of 3 shows "3%".
        holder.percentage.text = "${pkg_list[position].commPercent}%"

        // Green only when the flag is exactly 1; null, 0 or 2 all give the red tick.
        if(pkg_list[position].genOneTick == null || pkg_list[position].genOneTick != 1) {
            holder.gen_image.setImageResource(R.drawable.tick_red)
        } else {
            holder.gen_image.setImageResource(R.drawable.tick_green)
        }

        // The same rule applies to the retailer flag, shown in the second image.
        if(pkg_list[position].retailerTick == null || pkg_list[position].retailerTick != 1) {
            holder.res_image.setImageResource(R.drawable.tick_red)
        } else {
            holder.res_image.setImageResource(R.drawable.tick_green)
        }
    }

    override fun getItemCount(): Int {
        return pkg_list.size
    }

    inner class MyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var percentage: TextView = itemView.findViewById(R.id.textView_eligible_per_3)
        var gen_image: ImageView = itemView.findViewById(R.id.img_gen_3_per)
        var res_image: ImageView = itemView.findViewById(R.id.img_res_team1)

    }


}
