/*
 * Lists categorized contacts, one row per model, each with the contact's name and up to five short
 * tag labels. Each of the flags isAG, isHC, isPC, isHO and isBZ shows its label when it equals 1
 * and hides it otherwise. Because both branches set visibility, a recycled row never keeps a label
 * from an earlier item. Tapping the name starts EditCategorizedContactActivity with the whole list
 * as a parcelable extra plus the tapped index, and that screen picks the item out itself. Only one
 * view type is used, so every row inflates the same layout.
 */
package com.valbenia.android.GuestList.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.view.activity.EditCategorizedContactActivity
import com.valbenia.android.R

class ContactAdapter(
    private val context: Context,
    private val contactitemlistsdata: List<ContactsModel.CategorizedContactModel?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType returns this value for every position, so RecyclerView treats all rows as
     * one type and can reuse any holder for any row.
     */
    private val typeItem = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_categorized_contact_model, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return typeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = contactitemlistsdata?.get(position)

        // Here Inserting Data in Created ROW blueprint Layout
        if (holder is ItemViewHolder) {
            val viewHolder = holder
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // failing.
            viewHolder.txt_name.text = "" + model!!.name

            if (model.isAG ===1) {
                viewHolder.txt_ag_edit?.visibility = View.VISIBLE
                viewHolder.txt_ag_edit?.text = "AG"
            }else{
                // GONE, unlike INVISIBLE, frees the label's space, so the remaining labels close
                // up.
                viewHolder.txt_ag_edit?.visibility = View.GONE
            }

            if (model.isHC ===1) {
                viewHolder.txt_hc_edit?.visibility = View.VISIBLE
                viewHolder.txt_hc_edit?.text = "HC"
            }else{
                viewHolder.txt_hc_edit?.visibility = View.GONE
            }


            if (model.isPC ===1) {
                viewHolder.txt_pc_edit?.visibility = View.VISIBLE
                viewHolder.txt_pc_edit?.text = "PC"
            }else{
                viewHolder.txt_pc_edit?.visibility = View.GONE
            }



            if (model.isHO ===1) {
                viewHolder.txt_ho_edit?.visibility = View.VISIBLE
                viewHolder.txt_ho_edit?.text = "HO"
            }else{
                viewHolder.txt_ho_edit?.visibility = View.GONE
            }

            if (model.isBZ ===1) {
                viewHolder.txt_bz_edit?.visibility = View.VISIBLE
                viewHolder.txt_bz_edit?.text = "BZ"
            }else{
                viewHolder.txt_bz_edit?.visibility = View.GONE
            }


            // The lambda captures position at bind time. Every rebind sets a fresh listener, so
            // the captured value follows the row's latest bound index.
            viewHolder.txt_name.setOnClickListener { view ->
                try {

                    val intent = Intent(context, EditCategorizedContactActivity::class.java)
                    // The cast needs the list passed in to really be a java.util.ArrayList. Any
                    // other List type throws ClassCastException, which the generic catch logs, and
                    // the tap then does nothing.
                    intent.putParcelableArrayListExtra(
                        "data",
                        contactitemlistsdata as java.util.ArrayList<ContactsModel.CategorizedContactModel>
                    )
                    // The receiving screen gets the index into the list above, not an id, so it
                    // relies on the list order matching what was shown.
                    intent.putExtra("position", position)
                    context.startActivity(intent)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return contactitemlistsdata!!.size
    }


    // Here Find All View ID from created ROW blueprint Layout
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_name: TextView = itemView.findViewById(R.id.txt_contact_name)
        /**
         * Each label view is cast to TextView, so the row layout must give these ids
         * TextView-compatible views or inflating the holder throws.
         */
        var txt_hc_edit = itemView.findViewById<View>(R.id.txt_hc) as TextView
        var txt_pc_edit = itemView.findViewById<View>(R.id.txt_pc) as TextView
        var txt_ag_edit = itemView.findViewById<View>(R.id.txt_ag) as TextView
        var txt_bz_edit = itemView.findViewById<View>(R.id.txt_bz) as TextView
        var txt_ho_edit = itemView.findViewById<View>(R.id.txt_ho) as TextView

    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }
}
