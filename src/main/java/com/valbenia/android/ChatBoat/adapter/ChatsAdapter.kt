/*
 * Shows chat messages in a RecyclerView with a different row layout for each MessageType.
 * getItemViewType returns the message's ordinal, onCreateViewHolder picks a layout from that
 * number, and ViewHolder looks up only the views that layout has. onBindViewHolder then handles
 * two cases. For card messages it nests a horizontal CardsAdapter. For all other messages it fills
 * in the text, a formatted time and, for the user's own messages, a status icon.
 */
package com.valbenia.android.ChatBoat.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.ChatBoat.model.Message
import com.valbenia.android.ChatBoat.model.MessageType
import com.valbenia.android.ChatBoat.model.Status
import com.valbenia.android.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Vector

class ChatsAdapter(private val context: Context, var chatMessages : Vector<Message>?) : RecyclerView.Adapter<ChatsAdapter.ViewHolder>() {

    /**
     * recyclerView is non-null only for OTHER_CARDS and status only for MINE. message and time are
     * assigned to non-null types for every kind, so all three layouts need textview_message and
     * textview_time.
     */
    open class ViewHolder(v:View, messageType: MessageType) : RecyclerView.ViewHolder(v) {
       var recyclerView = if (messageType==MessageType.OTHER_CARDS) v.findViewById<RecyclerView>(R.id.cards) else null
       val message: TextView = v.findViewById(R.id.textview_message)
       val time: TextView = v.findViewById(R.id.textview_time)
       var status = if (messageType==MessageType.MINE) v.findViewById<ImageView>(R.id.user_reply_status) else null
    }

    override fun onBindViewHolder(holder: ViewHolder, position:Int) {

        val m: Message = chatMessages!!.elementAt(position)
        Log.i("QQQQQ", "PP 0 type ="+m.messageType)
        if (m.messageType == MessageType.OTHER_CARDS) {
            Log.i("QQQQQ", "PP 1 type ="+m.messageType)
            // A new horizontal layout manager and CardsAdapter are made on every bind. A recycled
            // card row therefore always shows this message's cards.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            holder.recyclerView?.layoutManager = layoutManager
            holder.recyclerView?.adapter = CardsAdapter(context, m.cards)

        } else {
            Log.i("QQQQQ", "PP 2")
            holder.message.text = m.text
            // For example, a timestamp at 14:05 is formatted as "2:05 PM".
            holder.time.text = SIMPLE_DATE_FORMAT.format(m.timeStamp)
            if (m.messageType == MessageType.MINE) {
                // RECEIVED, SEEN and a null status clear the image, so a recycled row never keeps
                // a stale icon.
                when (m.status) {
                    Status.SENT ->
                        holder.status?.setImageDrawable(context.resources.getDrawable(R.drawable.message_sent))
                    Status.WAIT -> holder.status?.setImageDrawable(context.resources.getDrawable(R.drawable.message_wait))
                    else -> holder.status?.setImageDrawable(null)
                }
            }
        }
    }

    override fun getItemCount() = chatMessages!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is a MessageType ordinal. Any value other than 0 (MINE) or 1 (OTHER), which
        // means 2 for OTHER_CARDS, gets the card layout.
        return when (viewType) {
            MessageType.MINE.ordinal -> {
                val v: View = LayoutInflater.from(context)
                        .inflate(R.layout.chat_user2_item, parent, false)
                ViewHolder(v, MessageType.MINE)
            }
            MessageType.OTHER.ordinal -> {
                val v: View = LayoutInflater.from(context)
                        .inflate(R.layout.chat_user1_item, parent, false)
                ViewHolder(v, MessageType.OTHER)
            }
            else -> {
                val v: View = LayoutInflater.from(context)
                        .inflate(R.layout.chat_user1_card_item, parent, false)
                ViewHolder(v, MessageType.OTHER_CARDS)
            }
        }
    }

    // The view type is the ordinal of the message type
    override fun getItemViewType(position: Int): Int {
        val m = chatMessages!![position]
        // A message with a null messageType throws here. For example, OTHER returns 1, which
        // selects chat_user1_item.
        return m.messageType?.ordinal!!
    }

    /**
     * One formatter is reused for every bind. Locale.US fixes the AM/PM markers regardless of the
     * device language.
     */
    var SIMPLE_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)


}
