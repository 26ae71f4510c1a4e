/*
 * Binds a list of GetRNRCycleWiseLastReceipt.Response records into rows of row_consumer_list_data,
 * one row per list element, in list order. Every row holds two blocks of views, and both blocks
 * are filled on every bind. act_id alone decides which block is shown, so a new act_id only shows
 * on rows bound after it changes. Two YES/other fields also set the text colour of their views.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.GetRNRCycleWiseLastReceipt

/**
 * string_list is read directly on each bind and for the item count, so a caller that changes it
 * must also notify the adapter before the rows refresh.
 */
class ConsumerListAdapter(
    private val context: Context,
    var string_list: ArrayList<GetRNRCycleWiseLastReceipt.Response>,
    var act_id : Int
) : RecyclerView.Adapter<ConsumerListAdapter.MyViewHolder>() {

    /**
     * Created once from the constructor's context and reused for every row that gets inflated.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context);

    /**
     * Looks up every view of both blocks once per inflated row, so a recycled row is rebound
     * without searching its view tree again.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_name: TextView = itemView.findViewById(R.id.textView_name_val)
        var txt_LastReceiptDate: TextView = itemView.findViewById(R.id.txt_custno_val)
        var txt_city: TextView = itemView.findViewById(R.id.txt_cust_id_val)
        var txt_rcpt_amt: TextView = itemView.findViewById(R.id.txt_recipt_amt_val)
        var txt_mob: TextView = itemView.findViewById(R.id.txt_city_val)
        var txt_retail_profit: TextView = itemView.findViewById(R.id.textView_RetailProfit_val)
//        CR
        var txt_cr_name: TextView = itemView.findViewById(R.id.textView_name_c_r)
        var txt_cr_date: TextView = itemView.findViewById(R.id.txt_date_val_cr)
        var txt_cr_rep_amt: TextView = itemView.findViewById(R.id.txt_recipt_amt_val_cr)
        var txt_cr_mobile: TextView = itemView.findViewById(R.id.textView_mobile_val_cr)
        var txt_cr_city: TextView = itemView.findViewById(R.id.txt_city_val_cr)

        var textView_RetailProfit_val_cr: TextView = itemView.findViewById(R.id.textView_RetailProfit_val_cr)



        var constraintLayout_ds: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_ds)
        var constraintLayout_cr: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_cr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.row_consumer_list_data, parent, false);
        return MyViewHolder(view);
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Each "" + value turns the field into text, and a null field shows as the word null; only
        // this view gets a leading space.
        holder.txt_rcpt_amt.text = " " + string_list.get(position).eligibleFor4
        holder.txt_LastReceiptDate.text = "" + string_list.get(position).custNo
        holder.txt_city.text = "" + string_list.get(position).custId
        holder.txt_name.text = "" + string_list.get(position).name
        holder.txt_mob.text = "" + string_list.get(position).city
        holder.txt_retail_profit.text = "" + string_list.get(position).eligibleFor5


        Log.d("TAG", "DSSSS: "+act_id)
        // With act_id 0 or 1, constraintLayout_ds is hidden and constraintLayout_cr is shown; with
        // act_id 2, or any other value including negatives, the reverse holds. Visibility is set
        // on every bind because a recycled row keeps its last setting.
        if (act_id == 0 || act_id == 1){
            holder.constraintLayout_ds.visibility = View.GONE
            holder.constraintLayout_cr.visibility = View.VISIBLE
        }else{
            holder.constraintLayout_ds.visibility = View.VISIBLE
            holder.constraintLayout_cr.visibility = View.GONE
        }


        // The comparison is exact and case-sensitive: only the text YES gets the first colour.
        // Yes, yes, or a null field (which becomes "null") gets the second colour.
        if (string_list.get(position).eligibleFor4.toString() ==  "YES"){
            holder.txt_rcpt_amt.setTextColor(Color.parseColor("#8BD13B"))
        }else{
            holder.txt_rcpt_amt.setTextColor(Color.parseColor("#E34C16")) //RED
        }

        if (string_list.get(position).eligibleFor5.toString() ==  "YES"){
            holder.txt_retail_profit.setTextColor(Color.parseColor("#8BD13B"))
        }else{
            holder.txt_retail_profit.setTextColor(Color.parseColor("#E34C16"))
        }


        // The CR block is filled from the same record even while it is hidden, so either block is
        // ready when shown. Both amounts get a rupee prefix.
        holder.txt_cr_name.text = " " + string_list.get(position).name
        holder.txt_cr_date.text = "" + string_list.get(position).recDate
        holder.txt_cr_rep_amt.text = "₹ " + string_list.get(position).receiptAmount
        holder.txt_cr_mobile.text = "" + string_list.get(position).mobileNumber
        holder.txt_cr_city.text = "" + string_list.get(position).city
        holder.textView_RetailProfit_val_cr.text = "₹ " + string_list.get(position).retailProfit

    }

    override fun getItemCount(): Int {
        return string_list.size
    }

     /**
      * Wraps a callback that takes two ints; onClick passes its two arguments to clickListener in
      * the same order.
      */
     class OnClickListener(val clickListener: (act_id: Int, ant_id: Int) -> Unit) {
        fun onClick(act_id_param: Int, ant_id_param: Int) = clickListener(act_id_param, ant_id_param)
    }
}
