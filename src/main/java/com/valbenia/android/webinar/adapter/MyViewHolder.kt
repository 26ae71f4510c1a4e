/*
 * Binds one hosted webinar to a list row and routes its buttons. Schedule opens
 * WebinarScheduledActivity directly, and join opens the webinar link. Cancel, share and attend go
 * to the caller's lambda, tagged with a type string. Which meeting button shows depends on
 * isMeeting, editable and whether webinarKey is empty.
 */
package com.valbenia.android.webinar.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbenia.android.R
import com.valbenia.android.databinding.RowHostWebinarListBinding
import com.valbenia.android.webinar.model.WebinarGetListForSalesManagers
import com.valbenia.android.webinar.view.activity.WebinarScheduledActivity

class MyViewHolder(val binding: RowHostWebinarListBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * The first lambda argument is the action tag "cancel", "share" or "attend". Fields an action
     * does not need are sent as empty strings.
     */
    fun bind(
        subscriber: WebinarGetListForSalesManagers.Response,
        clickListener: (type: String, webinarid: String,webinarkey:String,webinarName:String) -> Unit
    ) {

        binding.txtWebSubject.text = subscriber.topicDesc
        binding.txtWebDatetime.text =
            subscriber.webinarDate + "  " + subscriber.startTime + " - " + subscriber.endTime
        binding.txtWebHostedby.text = subscriber.hostedBy
        // probableAttendee is turned into text for display.
        binding.txtWebTotalAttendee.text = subscriber.probableAttendee.toString()

        val expanded = subscriber.expanded
        // The model's expanded flag alone controls whether the detail section shows.
        binding.expandedLinearLayout.visibility = if (expanded) View.VISIBLE else View.GONE
        // All three controls are hidden first because the holder is reused. The branches below
        // then turn on at most one of them.
        binding.btnJoinMeeting.visibility = View.GONE
        binding.btnAttendMeeting.visibility = View.GONE
        binding.layoutDisable.visibility = View.GONE

        if (subscriber.isMeeting==1){

            if (subscriber.editable==1) {
                // An editable meeting with an empty key shows join, which opens the link; with a
                // key it shows attend.
                if (subscriber.webinarKey.isEmpty())
                    binding.btnJoinMeeting.visibility = View.VISIBLE
                else binding.btnAttendMeeting.visibility = View.VISIBLE
            }
            else binding.layoutDisable.visibility = View.GONE


        }else{
            // Rows that are not meetings show layoutDisable only when editable is 1.
            if (subscriber.editable==1)
                binding.layoutDisable.visibility=View.VISIBLE
            else binding.layoutDisable.visibility=View.GONE
        }


        // The logo shows while the image loads, when loading fails and when the URL is null.
        Glide.with(binding.root)
            .load(subscriber.imageURL)
            .centerCrop()
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)
            .fallback(R.drawable.logo)
            .into(binding.imgProfileWeb)




        binding.btnSchedule.setOnClickListener {
            val intent =  Intent(binding.root.context, WebinarScheduledActivity::class.java)
            intent.putExtra("WEBINAR_ID",subscriber.webinarId.toString())
            intent.putExtra("WEBINAR_KEY",""+subscriber.webinarKey)
            // The name extra is built as "<topic> by <speaker>".
            intent.putExtra("WEBINAR_NAME",subscriber.topicDesc+" by "+subscriber.speakerName)
            // IS_UPDATE is always "YES" from this button.
            intent.putExtra("IS_UPDATE","YES")
            binding.root.context.startActivity(intent)
        }

        binding.btnCancle.setOnClickListener {
            // Cancel passes the id, key and topic.
            clickListener("cancel",subscriber.webinarId.toString(),subscriber.webinarKey,subscriber.topicDesc)
        }

        binding.btnShare.setOnClickListener {
            // Share passes only the webinar id.
            clickListener("share",subscriber.webinarId.toString(),"","")

        }

        binding.btnJoinMeeting.setOnClickListener {

            // Opens webinarLink with whatever app handles an ACTION_VIEW for that URI.
            Intent(Intent.ACTION_VIEW, Uri.parse(subscriber.webinarLink)).apply {
                binding.root.context.startActivity(this)
            }

        }

        binding.btnAttendMeeting.setOnClickListener {
            // Attend passes only the webinar key, as a string.
            clickListener("attend","",""+subscriber.webinarKey,"")
        }

    }
}
