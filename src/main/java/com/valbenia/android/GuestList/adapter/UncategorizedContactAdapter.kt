/*
 * Shows uncategorized contacts in a RecyclerView, one row each with a name and a phone number.
 * onCreateViewHolder always inflates the same row layout, and onBindViewHolder fills it from the
 * list entry at the same position and sets a tap handler that opens CategorizeContactActivity.
 * That activity gets the whole list under "data" and the tapped index under "position", so the two
 * must be read together.
 */
package com.valbenia.android.GuestList.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.view.activity.CategorizeContactActivity
import com.valbenia.android.R

class UncategorizedContactAdapter(
    private val context: Activity,
    private val contactitemlists: ArrayList<ContactsModel.UncategorizedContacts>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }


    /**
     * Shadows the companion constant of the same name and starts at TYPE_HEADER, which is 0;
     * nothing reassigns it, so every row reports view type 0.
     */
    private var TYPE_ITEM = TYPE_HEADER

    /**
     * viewType is not checked, so all rows share one layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Инфлейтиим разметку = "R.layout.row_uncategorised_contact_model"
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view: View =
            inflater.inflate(R.layout.row_uncategorised_contact_model, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null list this is null, and the !! below throws.
        val contactitemlist = contactitemlists?.get(position)
        if (holder is ItemViewHolder) {
            holder.txt_name.text = "" + contactitemlist!!.name
            holder.txt_phonenumber.text = "" + contactitemlist.phoneNumber

            // position is captured at bind time, so a tap sends the index the row had when it was
            // last bound.
            holder.lin_layout.setOnClickListener {
                try {
                    val i = Intent(context, CategorizeContactActivity::class.java)
                    i.putParcelableArrayListExtra("data", contactitemlists)
                    i.putExtra("position", position)
                    context.startActivity(i)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // The list must be non-null here; the count equals the list size, with no extra header or
        // footer rows.
        return contactitemlists!!.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //привязываем к uncategorized contact_model
        var txt_name: TextView = itemView.findViewById<View>(R.id.txt_contact_name) as TextView
        var txt_phonenumber: TextView =
            itemView.findViewById<View>(R.id.txt_contact_number) as TextView
        var lin_layout: LinearLayout = itemView.findViewById<View>(R.id.click_lin) as LinearLayout
    }



}
