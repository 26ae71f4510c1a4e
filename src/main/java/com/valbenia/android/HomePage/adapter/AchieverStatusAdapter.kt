/*
 * Shows one row per achievement entry in a RecyclerView. Each row shows the month and achievement
 * type as text and a thumbnail chosen by the entry's flag. Every row uses the same view type and
 * layout. A row's download button opens AchieverStatusActivity and passes that row's position
 * under the "POSITION" extra.
 */
package com.valbenia.android.HomePage.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.HomePage.AchieverStatusActivity
import com.valbenia.android.HomePage.model.GetDSAchievementList
import com.valbenia.android.R

/**
 * The list is typed as nullable, but getItemCount forces it non-null, so callers must pass a list.
 * The adapter keeps a reference to that list.
 */
class AchieverStatusAdapter(
    private val context: Activity, private val contactitemlistsdata: List<GetDSAchievementList.Response>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_ITEM: Int = 0

    /**
     * Returns the instance field, which is 0, not the companion TYPE_ITEM. onCreateViewHolder
     * ignores viewType either way.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return contactitemlistsdata!!.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val dsAchiever = contactitemlistsdata?.get(position)
        if (holder is ItemViewHolder) {
            // Shows the month name, a line break, then the type in parentheses. For example, month
            // "Jan" with type "Gold" shows Jan with (Gold) on the line below.
            holder.txt_description.setText(dsAchiever!!.mthName.toString() + "\n"+"("+dsAchiever!!.typeOFAch.toString()+")")
            // Flags 0, 1 and 2 each pick a thumbnail. Any other flag sets nothing, so a recycled
            // row keeps the background of the entry it showed before.
            if (dsAchiever!!.flag == 0)
            {
                holder.img_thumbnail.setBackgroundResource(R.drawable.thumbnail_super_fastrack)
            }
            else if (dsAchiever!!.flag == 1)
            {
                holder.img_thumbnail.setBackgroundResource(R.drawable.thumbnail_super_beginner)
            }
            else if(dsAchiever!!.flag == 2)
            {
                holder.img_thumbnail.setBackgroundResource(R.drawable.thumbnail_super_track)
            }

            // The position is captured when the row is bound, so the extra is the row's index in
            // this adapter's list at bind time.
            holder.btn_download.setOnClickListener(View.OnClickListener {
                val i = Intent(context, AchieverStatusActivity::class.java)
                i.putExtra("POSITION", position)
                context.startActivity(i)
            })



        }
    }

    private fun dialogOTP(otp: String) {
        AlertDialog.Builder(context)
                .setTitle("Voucher OTP & History")
                .setMessage("" + otp)
                .setPositiveButton("Close") { dialog, which ->
                    dialog.dismiss()
                }
                .setNegativeButton("Show Voucher History") { dialog, which ->

                }
                .show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_achiever_status, parent, false)
        return ItemViewHolder(itemView)


    }


    /**
     * Finds the row's four views once per holder, so binding does not repeat the findViewById
     * lookups.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var img_thumbnail: ImageView
        var img_share: Button
        var txt_description: TextView
        var btn_download: Button
        init {
            this.img_thumbnail = itemView.findViewById(R.id.mediaLibraryimageView) as ImageView
            this.img_share = itemView.findViewById(R.id.share_thumbnail) as Button
            this.txt_description = itemView.findViewById(R.id.month_supertype_name) as TextView
            this.btn_download = itemView.findViewById(R.id.button_download) as Button

        }

    }

    companion object {

        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1

        private val TYPE_FOOTER = 2


    }

}
