/*
 * Lists daily e-tailing commission rows under a single header row that holds a spinner of
 * commission cycles. Position 0 is always the header, and positions 1 to n map to viewitemlists
 * entries 0 to n-1, so getItemCount adds one and onBindViewHolder subtracts one. The header's
 * spinner is filled from cycleitemlists and preset to spinner_pos. Picking a different cycle only
 * reports its cycleId and position through CallbackInterface. The adapter itself never changes its
 * lists or spinner_pos after init. Both lists are dereferenced with !!, so they must be non-null
 * when rows are counted or bound.
 */
package com.valbenia.android.MyAccount.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.EveryDayRecommended.model.GetDailyEtailingCommission
import com.valbenia.android.InterfaceHome.CallbackInterface
import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.R

class DailyCommissionAdapterNew(callbackInterface: CallbackInterface, context: Context,
                                viewitemlists: ArrayList<GetDailyEtailingCommission.Response>?, cycleitemlists:  ArrayList<CycleWiseCustTurnOver.CycleName>?,
                                spinner_pos:Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
   val callbackInterface : CallbackInterface
    private var viewitemlists: ArrayList<GetDailyEtailingCommission.Response>? = null
    private val context: Context
    var cycleitemlists: ArrayList<CycleWiseCustTurnOver.CycleName>? = null
    var spinner_value = false
    /**
     * This is the index of the cycle shown as selected. It is set only in init, so every rebind of
     * the header restores this same choice.
     */
    var spinner_pos = 0


    init {
        this.callbackInterface=callbackInterface
        this.context = context
        this.viewitemlists = viewitemlists
        this.cycleitemlists = cycleitemlists
        this.cycleitemlists = cycleitemlists
        this.viewitemlists = viewitemlists
        this.spinner_pos = spinner_pos
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflate the layout according to view type
        if (viewType == TYPE_ITEM) {
            val view: View = LayoutInflater.from(parent!!.getContext())
                .inflate(R.layout.row_day_wise_to, parent, false)
            return ItemViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent!!.getContext())
                .inflate(R.layout.header_to_daycommission, parent, false)
            return HeaderViewHolder(view)
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {

            // Labels are built in the same order as cycleitemlists, so a spinner position is also
            // an index into that list. A null entry or a null cycle is concatenated into the text
            // "null".
            val cycle = ArrayList<String>()
            for (j in cycleitemlists!!.indices) {
                cycle.add("" + cycleitemlists!!.get(j)?.cycle)
                Log.d("cycle is  ", "" +  cycleitemlists!!.get(j)?.cycle)
            }

            val adapter = ArrayAdapter<String>(
                context,
                R.layout.support_simple_spinner_dropdown_item,
                cycle
            )
            holder.cycle_wise_spinner.adapter = adapter
            // Any selection event equal to spinner_pos, including one for this preset value, is
            // dropped by the check in the listener.
            holder.cycle_wise_spinner.setSelection(spinner_pos)

            holder.cycle_wise_spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Snaps the spinner straight back, so the visible cycle stays at spinner_pos
                    // until an adapter with a new position replaces this one. For example, with
                    // spinner_pos 0, picking 2 returns the spinner to 0 and sends cycle 2's
                    // cycleId with 2. A follow-up event for position 0 then fails the check.
                    holder.cycle_wise_spinner.setSelection(spinner_pos)

                    // Only a cycle other than the one shown reaches the callback.
                    if (position != spinner_pos) {

                        // A null cycle entry at the chosen position skips the callback.
                        cycleitemlists!!.get(position)?.let {
                            callbackInterface.passDataCallbackCycleId(it.cycleId,position)

                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })

        } else if (holder is ItemViewHolder) {


            // Shift by one for the header: adapter position 3 reads viewitemlists entry 2. Only
            // dayNo is written to the row.
            val response: GetDailyEtailingCommission.Response = viewitemlists!!.get(position-1)
            holder.title.text = "" + response.dayNo

        }
    }

    override fun getItemCount(): Int {

        // One extra row is added for the header, so an empty list still shows the header alone.
        return viewitemlists!!.size+1

    }
    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, and every other position is an item row.
        return if (position == 0) {
            TYPE_HEADER
        } else TYPE_ITEM

    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var description: TextView

        init {

            title = itemView.findViewById(R.id.textView_toall)
            description = itemView.findViewById(R.id.textView_carry_forwards)
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once per holder, while onBindViewHolder replaces the spinner's adapter and
         * listener on each bind.
         */
        var cycle_wise_spinner: Spinner = view.findViewById(R.id.myaccount_dayto_Spinner)
    }


}
