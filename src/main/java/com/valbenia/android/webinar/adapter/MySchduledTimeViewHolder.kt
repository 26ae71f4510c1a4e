/*
 * Binds one webinar time slot to a row and sends clicks on it back through a lambda. The slot's
 * available flag decides the label, colours and underline. The card and the label forward every
 * click. Clicks on bookLayout are forwarded only when a date has been picked in
 * WebinarScheduledActivity, the slot is available and the webinar id is non-empty.
 */
package com.valbenia.android.webinar.adapter

import android.graphics.Paint
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.R
import com.valbenia.android.databinding.RowWebinarScheduleTimeBinding
import com.valbenia.android.webinar.model.GetWebinarTimeSlots
import com.valbenia.android.webinar.view.activity.WebinarScheduledActivity

class MySchduledTimeViewHolder(val binding: RowWebinarScheduleTimeBinding): RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(subscriber: GetWebinarTimeSlots.Response,
             clickListener: (subscriber: GetWebinarTimeSlots.Response) -> Unit,webinarid:String) {

        // Start "10:00" and end "11:00" show as "10:00-11:00".
        binding.txtTime.text = subscriber.startTime+"-"+subscriber.endTime
        // Only the value 1 counts as bookable; every other value takes the "Not Available" branch.
        if (subscriber.available==1){
            binding.txtAvailable.text = "BOOK A SLOT"
            binding.txtTime.setTextColor(binding.root.resources.getColor(R.color.black_text))
            binding.txtAvailable.setTextColor(binding.root.resources.getColor(R.color.colorwebinar_btn))
            // OR sets the underline bit. The else branch clears it with AND of the inverse,
            // because a recycled row may still carry the previous slot's underline.
            binding.txtAvailable.paintFlags = binding.txtAvailable.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        else{
            binding.txtAvailable.text = "Not Available"
            binding.txtTime.setTextColor(binding.root.resources.getColor(R.color.locate_sp))
            binding.txtAvailable.setTextColor(binding.root.resources.getColor(R.color.locate_sp))
            binding.txtAvailable.paintFlags = binding.txtAvailable.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        // The card and label listeners below forward the slot with no checks.
        binding.cardview.setOnClickListener {
            clickListener(subscriber)
        }

        binding.bookLayout.setOnClickListener {
            clickListener(subscriber)
        }

        binding.txtAvailable.setOnClickListener {
            clickListener(subscriber)
        }

        // A view holds one click listener, so this one replaces the bookLayout listener set above
        // and adds the three guards.
        binding.bookLayout.setOnClickListener {

            if (!TextUtils.isEmpty(WebinarScheduledActivity.dateSelected) && subscriber.available==1 && !TextUtils.isEmpty(webinarid))
                clickListener(subscriber)
        }

    }
}
