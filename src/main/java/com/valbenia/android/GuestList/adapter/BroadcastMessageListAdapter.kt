/*
 * Shows one row per broadcast category in a RecyclerView and opens the broadcast screen when a row
 * is tapped. The constructor stores the list in a companion field. The nested ViewHolderDetails
 * has no reference to the adapter, so it reads the tapped item from that field in onClick. The
 * constructor also turns the broadcast_bg_colors string array into parsed color ints. Binding
 * fills the count, category and subcategory texts, picks an icon from categoryId, and colors the
 * row with the entry in colors at the row's own index.
 */
package com.valbenia.android.GuestList.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.view.activity.BroadcastMessageActivity
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class BroadcastMessageListAdapter (private val activity: Activity, private val resourceId: Int, broadcastMessageListModels: ArrayList<ContactsModel.BroadcastMessageListModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = BroadcastMessageListAdapter::class.java.name
        /**
         * Every constructor call overwrites this field, so binding and clicks both read the list
         * of the most recently built adapter.
         */
        private var mBroadcastMessageListModels: ArrayList<ContactsModel.BroadcastMessageListModel>? = null
    }

    var colors: List<Int>? = ArrayList()


    init {
        mBroadcastMessageListModels = broadcastMessageListModels
        // Each string goes through Color.parseColor, which throws IllegalArgumentException for a
        // value it cannot parse, so one bad entry stops construction.
        val mColors = activity.resources.getStringArray(R.array.broadcast_bg_colors)
        for (i in mColors) {
            (colors as ArrayList<Int>).add(Color.parseColor(i))
        }
    }

    override fun getItemCount(): Int {
        return mBroadcastMessageListModels!!.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        return ViewHolderDetails(view, activity)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        initDetailsView(position, viewHolder as ViewHolderDetails)
    }

    private fun initDetailsView(position: Int, viewHolder: ViewHolderDetails) {
        // This destructures by position: it uses the first, third, fourth and fifth components and
        // skips the second.
        val (categoryId, _, totalContacts, mCategory, mSubCategory) = mBroadcastMessageListModels!![position]
        viewHolder.TextViewCount.text = "$totalContacts"
        viewHolder.TextViewCategory.text = "$mCategory"
        viewHolder.TextViewSubCategory.text = "$mSubCategory"

        // HOT and COLD get their own icons, and any other id falls back to the warm icon.
        when(categoryId){
            AppConstant.HOT -> { viewHolder.imageViewCategory.setImageResource(R.drawable.ic_hot_contacts_small) }
            AppConstant.COLD -> { viewHolder.imageViewCategory.setImageResource(R.drawable.ic_cold_contacts_small) }
            else -> { viewHolder.imageViewCategory.setImageResource(R.drawable.ic_warm_contacts_small) }
        }
        // The color index equals the row index, so row 2 takes the third parsed color.
        viewHolder.mLinearLayout.setBackgroundColor(colors!![position])
    }



    class ViewHolderDetails(itemView: View, activity: Activity?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var mActivity: Activity? = activity

        var TextViewCategory: TextView = itemView.findViewById(R.id.txt_category)
        var TextViewSubCategory: TextView = itemView.findViewById(R.id.txt_sub_category)
        var TextViewCount: TextView = itemView.findViewById(R.id.txt_contact_count)
        var imageViewCategory: ImageView = itemView.findViewById(R.id.img_category)
        var mLinearLayout: LinearLayout = itemView.findViewById(R.id.lin_category)


        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            // component3() is the same total contact count shown in TextViewCount. A count of zero
            // or less shows a toast instead of starting the broadcast screen.
            if (mBroadcastMessageListModels!![adapterPosition].component3() > 0){
                val intent = Intent(mActivity, BroadcastMessageActivity::class.java)
                // The extra is keyed "position" but carries the item's subCategory, not the
                // adapter index.
                intent.putExtra("position", mBroadcastMessageListModels!![adapterPosition].subCategory)
                mActivity!!.startActivity(intent)
            } else {
                Toast.makeText(mActivity!!.applicationContext, "Contact list is empty", Toast.LENGTH_SHORT).show()
            }
        }

    }





}
