/*
 * Binds sub-category entries to label cards in a RecyclerView and styles each card by its
 * isSelected flag. A tap makes the tapped entry the only selected one, reports its
 * prodSubCategoryId through SubProductCallbackInterface and redraws the list. selPositiosn holds
 * the tapped position for both binding and clicks.
 */
package com.valbenia.android.EveryDayRecommended

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R

class RecommendSubAdapter(
    var context: Context,
    var productItemList: ArrayList<RecommendedProduct.Response>?,
    private val subProductCallbackInterface: SubProductCallbackInterface
) : RecyclerView.Adapter<RecommendSubAdapter.MyViewHolder>() {
     /**
      * While this stays 0, every bind reports the first entry's id, so the callback can fire once
      * for each bound row.
      */
     var selPositiosn : Int = 0

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var label: TextView
        var relLayout: RelativeLayout

        init {
            label = view.findViewById(R.id.label)
            relLayout = view.findViewById(R.id.relLayout)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
         var itemView = LayoutInflater.from(parent.context).inflate(R.layout.product_sub_cardlayout, parent, false);
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

      holder.label.text ="${productItemList!![position].subCategoryName}   "

     Log.i("GFGF","sel_position=${selPositiosn}")


        // A null isSelected throws here. Selected cards get the black border with white text, and
        // the others get the plain border with black text.
        if (productItemList!![position]!!.isSelected!!){

         holder.relLayout.setBackgroundResource(R.drawable.border_black)
         holder.label.setTextColor(Color.WHITE)

         } else {
         holder.relLayout.setBackgroundResource(R.drawable.border)
         holder.label.setTextColor(Color.BLACK)
          }



        if (selPositiosn == 0) {
            subProductCallbackInterface.passDataCallbackCycleId(productItemList!![0].prodSubCategoryId)
        }
      holder.label.setOnClickListener {
          // adapterPosition is read at tap time, because the position captured at bind time can be
          // stale.
          selPositiosn = holder.adapterPosition


          // Clear the selection of every item
          for (index in productItemList!!.indices) {
              productItemList?.get(index)?.isSelected = false

          }
          val selP:Int = productItemList!![holder.adapterPosition].prodSubCategoryId
          Log.i("GTGTG","selP=${selP}")
          // All flags were cleared just above, so this toggle always sets the tapped entry to
          // true.
          productItemList!![holder.adapterPosition]?.isSelected = !productItemList!![holder.adapterPosition]?.isSelected!!

          subProductCallbackInterface.passDataCallbackCycleId(productItemList!![selPositiosn].prodSubCategoryId)


          // The whole list is refreshed so the previously selected card, wherever it is, loses its
          // highlight.
          notifyDataSetChanged()
      }

      }

    override fun getItemCount():Int {
        // A null list throws here, so productItemList must be set before the adapter is used.
        return productItemList!!.size
    }


}
