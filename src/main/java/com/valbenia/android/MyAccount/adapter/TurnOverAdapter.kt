/*
 * Shows a list of per-leg turnover records in a RecyclerView, one card per record, with the leg
 * customer number and its carry-forward and cycle turnover. Each holder looks up its three text
 * views once when it is created, and binding fills them from the record at the bound position. The
 * list must be non-null before the RecyclerView first asks for the item count.
 */
package com.valbenia.android.MyAccount.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts

import java.util.ArrayList

class TurnOverAdapter (var context: Context,
                       var cycleitemlists: ArrayList<CycleWiseCustTurnOver.Reponse>?)
    : RecyclerView.Adapter<TurnOverAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.team_wise_turnover_cardlayout, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

          // The two leading spaces indent the reference number on the card.
          holder.team_ref.text="  "+cycleitemlists?.get(position)!!.LegCustNo
          // Concatenating with an empty string gives text whatever type the formatter returns.
          holder.team_carry_forward.text=""+ CommanAlerts.getFormatedCumulativeIncome(cycleitemlists?.get(position)!!.CarryTurnover)
          holder.team_to.text=""+ CommanAlerts.getFormatedCumulativeIncome(cycleitemlists?.get(position)!!.CycleTurnover)


    }

    override fun getItemCount(): Int {
        return cycleitemlists!!.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var team_ref: TextView = view.findViewById(R.id.refno)
        var team_carry_forward: TextView = view.findViewById(R.id.textView_carry_forwards)
        var team_to: TextView = view.findViewById(R.id.textView_toall)
    }
}
