/*
 * Shows a list of webinar time slots. Each row is created by inflating row_webinar_schedule_time
 * through data binding, and MySchduledTimeViewHolder binds it. Every row receives the same click
 * lambda and the adapter's webinarid, which the holder uses to gate booking clicks.
 */
package com.valbenia.android.webinar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.databinding.RowWebinarScheduleTimeBinding
import com.valbenia.android.webinar.model.GetWebinarTimeSlots

/**
 * webinarid is the only constructor value handed to the rows. An empty value blocks the bookLayout
 * clicks.
 */
class ScheduledTimeAdapter(private val clickListener: (subscribers: GetWebinarTimeSlots.Response) -> Unit,
                           var webinarid:String,
                           var webinarkey:String,
                           var webinarname:String)
    : RecyclerView.Adapter<MySchduledTimeViewHolder>() {

    /**
     * The adapter keeps its own list. setList copies items into it rather than keeping the
     * caller's list.
     */
    private var subscribersList: ArrayList<GetWebinarTimeSlots.Response> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : MySchduledTimeViewHolder {
        val withDataBinding: RowWebinarScheduleTimeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_webinar_schedule_time,
            parent, false)
        return MySchduledTimeViewHolder(withDataBinding)
    }

    override fun getItemCount(): Int {
        return subscribersList.size
    }

    override fun onBindViewHolder(holder: MySchduledTimeViewHolder, position: Int) {
        // Binding happens per position, so the lambda and id are read fresh each time a row is
        // shown.
        holder.bind(subscribersList[position], clickListener,webinarid)
    }

    /**
     * Passing null throws because of the !! operator. No change notification is sent here, so the
     * rows refresh only once the adapter is notified.
     */
    fun setList(subscribers: ArrayList<GetWebinarTimeSlots.Response>?) {
        // Clearing first means duplicates from an earlier call never build up.
        subscribersList.clear()
        subscribersList.addAll(subscribers!!)
    }

}
