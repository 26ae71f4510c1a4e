/*
 * Binds webinar detail records to rows and decides which action buttons each row offers. Each row
 * shows the topic, host, schedule, attendee count and an image loaded by Glide. setUserList
 * supplies the list that onBindViewHolder reads, and getCurrentItemAt lets callers fetch one row's
 * record. The download, meeting and register buttons pass fields of their record to the
 * constructor callbacks. The join button opens joinUrl itself. Register reads a stored email from
 * shared preferences to choose between two callbacks.
 */
package com.valbenia.android.webinar.adapter

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbenia.android.InterfaceHome.CallbackInterface
import com.valbenia.android.R
import com.valbenia.android.databinding.RowWebinarListBinding
import com.valbenia.android.webinar.model.Webinar_Details
import java.net.URL

class WebinarDetailsAdapter(
    private val downloadCertClickListener: (String, String, String, String,String) -> Unit,
    private val onHandleClickListener: (String, String) -> Unit,
    private val registerClickListener: (String) -> Unit,
    private val meetingClickListener: (String, String) -> Unit,
) : RecyclerView.Adapter<WebinarDetailsAdapter.UserViewHolder>() {

    private var usersData: ArrayList<Webinar_Details.Response>? = null
private var mCallback: CallbackInterface? = null
     fun getMCallback(): CallbackInterface? {
        return mCallback
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RowWebinarListBinding>(layoutInflater, R.layout.row_webinar_list, parent, false)
        return UserViewHolder(binding)

    }

    /**
     * A null list never reaches this method, because getItemCount reports 0 for it.
     */
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val items = usersData!![position]
        holder.bind(usersData!![position], downloadCertClickListener,onHandleClickListener,registerClickListener,meetingClickListener)
    }

    override fun getItemCount(): Int {
        return usersData?.size ?: 0
    }

    /**
     * Keeps the caller's list by reference rather than copying it, and redraws every row. Passing
     * null empties the view.
     */
    fun setUserList(users: ArrayList<Webinar_Details.Response>?) {
        this.usersData = users
        notifyDataSetChanged()
    }

    /**
     * Throws if no list has been set or the position is out of range.
     */
    fun getCurrentItemAt(position: Int): Webinar_Details.Response {
        return usersData!![position]
    }

    class UserViewHolder(val itemUserBinding: RowWebinarListBinding) :
        RecyclerView.ViewHolder(itemUserBinding.root) {
        fun bind(
            subscriber: Webinar_Details.Response,
            downloadCertClickListener: (String, String, String, String,String) -> Unit,
            onHandleClickListener: (String, String) -> Unit,
            registerClickListener: (String) -> Unit,
            meetingClickListener: (String, String) -> Unit,

        ) {

            // The "" + prefix turns each field into text, whatever its type.
            itemUserBinding.txtWebSubject.text = "" + subscriber.topicDesc
            itemUserBinding.txtWebHostedby.text = "" + subscriber.hostedBy
            // Gives two lines: the date, then "start - end", for example webinarDate followed by
            // "10:00 - 11:00".
            itemUserBinding.txtWebDatetime.text =
                subscriber.webinarDate + "\n" + subscriber.startTime + " - " + subscriber.endTime
            itemUserBinding.txtWebTotalAttendee.text = "" + subscriber.probableAttendee


            // The %20-escaped address is only built for the log line. Glide loads the raw
            // imageURL. If URL() rejects the address, the escaped address is logged as is.
            try {
                var profileLogo = subscriber.imageURL
                profileLogo = profileLogo.replace(" ".toRegex(), "%20")
                Log.wtf("imageurl  ", runCatching { URL(profileLogo).toString() }.getOrDefault(profileLogo) + "")

                Glide.with(itemUserBinding.root)
                    .load(subscriber.imageURL)
                    .centerCrop()
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .fallback(R.drawable.logo)
                    .into(itemUserBinding.imgProfileWeb)
            } catch (ex: Exception) {
            }


            // If anything in this block throws, the remaining label and visibility updates for
            // this row are skipped.
            try {
                // The panelist label needs both a join URL and a meeting ID; either one empty
                // gives the attendee label.
                if (!subscriber.joinUrl.isEmpty() && !subscriber.meetingID.isEmpty()) {
                    itemUserBinding.btnAttending.text = "Join Webinar as Panelist"
                } else {
                    itemUserBinding.btnAttending.text = "Join Webinar as a Attendee"
                }

                // The certificate is offered for an ended webinar (-1) that the user joined.
                if (!subscriber.joinUrl.isEmpty() && subscriber.iswebinarEnded==-1) {
                    itemUserBinding.btnDownloadCertificate.visibility = View.VISIBLE
                } else {
                    itemUserBinding.btnDownloadCertificate.visibility = View.GONE
                }

                // An ended webinar hides all three action buttons. Otherwise an empty joinUrl
                // shows Register instead of Attending, and Meeting shows only with a meetingID.
                // For example, a webinar that has not ended, with an empty joinUrl and meetingID
                // "x", shows Register and Meeting.
                if (subscriber.iswebinarEnded==-1) {
                    itemUserBinding.btnAttending.visibility = View.GONE
                    itemUserBinding.btnMeeting.visibility = View.GONE
                    itemUserBinding.btnRegister.visibility =View.GONE
                } else {

                    if (subscriber.joinUrl.isEmpty()) {
                        itemUserBinding.btnAttending.visibility = View.GONE
                        itemUserBinding.btnRegister.visibility = View.VISIBLE
                    } else {
                        itemUserBinding.btnAttending.visibility = View.VISIBLE
                        itemUserBinding.btnRegister.visibility = View.GONE
                    }

                    if (subscriber.meetingID.isEmpty()) {
                        itemUserBinding.btnMeeting.visibility = View.GONE
                    } else {
                        itemUserBinding.btnMeeting.visibility = View.VISIBLE
                    }
                }


            } catch (ex: Exception) {
            }


            // Views are recycled, so each bind replaces the listeners, and each lambda captures
            // the record bound this time.
            itemUserBinding.btnDownloadCertificate.setOnClickListener {
                downloadCertClickListener(subscriber.webinarKey, "" + subscriber.webinarId, "" + subscriber.registrantKey,
                    "" + subscriber.accountType,subscriber.topicName)
            }

            // Hands joinUrl to whatever activity can view it, started from the row's own context.
            itemUserBinding.btnAttending.setOnClickListener {
                val intent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(subscriber.joinUrl))
                itemUserBinding.root.context.startActivity(intent)
            }

            itemUserBinding.btnRegister.setOnClickListener {

                try {
                    // Mode 0 is private mode. A missing Emailid key reads as the empty default.
                    val prefs = itemUserBinding.root.context.getSharedPreferences("WEBINAR_DISTRIBUTOR", 0)
                    val email_id = prefs.getString("Emailid", "")!!

                    if (email_id.isEmpty()) {

                        // adapterPosition is read at click time, so it is the row's current
                        // position, sent as a string with the webinar link.
                        onHandleClickListener("" + adapterPosition, subscriber.webinarLink)

                    } else {

                        val i = subscriber.webinarLink.split("/")
                        registerClickListener(i[4])

                    }

                } catch (ex: Exception) {
                }

            }

            itemUserBinding.btnMeeting.setOnClickListener {
                meetingClickListener(subscriber.meetingID, "" + subscriber.webinarId)
            }


            itemView.setOnClickListener {
                when (adapterPosition) {
                }
            }

        }
    }


}
