/*
 * Lists user details in a RecyclerView, each row showing reference number, customer name, mobile
 * number and serial number. Tapping a row's delete icon opens a confirmation dialog, and only
 * Confirm passes that row's detail id, as a string, to the lambda held by
 * OnDeleteUserClickListener. The adapter never removes entries from string_list itself. The caller
 * must remove the entry and refresh the list.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR_New.model.GetRnRUserDetails

class ActivityUserListAdapter(
    private val context: Context,
    private val onClickACPListener: OnDeleteUserClickListener,
    var string_list: ArrayList<GetRnRUserDetails.Response>
) : RecyclerView.Adapter<ActivityUserListAdapter.MyViewHolder>() {

    //creating an inflater
    private val inflater: LayoutInflater

    /**
     * Wraps a lambda so the hosting screen receives the id to delete without implementing an
     * interface.
     */
    class OnDeleteUserClickListener(val clickListener: (act_id_param: String) -> Unit) {
        fun onClick(act_id_param: String) = clickListener(act_id_param)
    }

    init {
        this.inflater = LayoutInflater.from(context)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        //inflating our item layout
        val itemView = inflater.inflate(R.layout.row_consumer_activity_users, parent, false)

        //finally returning our viewholder
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // Adding to an empty string turns any value into text, so a null field shows as the word
        // null.
        holder.txt_con_no.text = "" + string_list[position].refNo

        holder.txt_con_name.text = "" + string_list[position].custName

        holder.txt_con_mob.text = "" + string_list[position].mobileNumber

        holder.txt_sr_no.text = "Sr No. " + string_list[position].srNO



        holder.img_del.setOnClickListener() {

            // Each tap builds and shows a new dialog from the adapter's context. Cancel only
            // dismisses it, so nothing reaches the callback unless Confirm is pressed.
            var builder = AlertDialog.Builder(context)
            builder.setTitle("Please Confirm?")
                .setMessage("Are you sure you want to Delete this Record")
                .setPositiveButton("Confirm",
                    DialogInterface.OnClickListener { dialog, id ->
                        dialog.dismiss()
                        // The dialog closes first, then detailId is read from string_list at
                        // confirm time, using the position captured when the row was bound.
                        onClickACPListener.onClick(
                            act_id_param = "" + string_list[position].detailId)

                    })
                .setNegativeButton("Cancel",
                    DialogInterface.OnClickListener { dialog, id ->
                        // User cancelled the dialog
                        dialog.dismiss()

                    })
                .show()

        }

    }

    /**
     * The row count reads string_list directly, so after the caller deletes an entry it must also
     * notify the adapter.
     */
    override fun getItemCount(): Int {
        return string_list.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //creating a view object
        var txt_con_no: TextView
        var txt_con_name: TextView
        var txt_con_mob: TextView
        var img_del: ImageView
        var txt_sr_no: TextView

        init {
            //getting the row view of the RecyclerView
            this.txt_con_no = itemView.findViewById(R.id.txt_consumer_no_val)
            this.txt_con_name = itemView.findViewById(R.id.textView_CustomerName_val)
            this.txt_con_mob = itemView.findViewById(R.id.textView_con_mobile_val)
            this.img_del = itemView.findViewById(R.id.imageView_con_del)
            this.txt_sr_no = itemView.findViewById(R.id.textView_use_delete_srno)
        }

    }
}
