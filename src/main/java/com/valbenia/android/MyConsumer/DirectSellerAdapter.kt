/*
 * Shows one row per direct-seller consumer in a RecyclerView. It copies reference number, name,
 * address, contact number and registration date into views that MyViewHolder looks up once. The
 * row's block control asks for confirmation in a dialog. On confirm, it passes the buyer ID and
 * the value 1 to the OnClickListener wrapper, so the caller decides what follows. The list is
 * nullable but is read with !!, so it must be non-null before the adapter is attached.
 */
package com.valbenia.android.MyConsumer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R

class DirectSellerAdapter(private val onClickACPListener: OnClickListener,
                          var context: Context,
                             var cycleitemlists: java.util.ArrayList<GetDirectSellerConsumersList.Response>?
) : RecyclerView.Adapter<DirectSellerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DirectSellerAdapter.MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.row_direct_seller,
                parent, false
            )

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: DirectSellerAdapter.MyViewHolder,
        position: Int
    ) {
        // Concatenating with a string turns any null field into the text "null" rather than
        // failing.
        holder.cust_ref_no.text = "Ref. No:  "+cycleitemlists!![position].BuyerRefNo
        holder.cust_name.text = ""+cycleitemlists!![position].CustName
        // For example, "12 Main St", "North", "Kerala" and "682001" give "12 Main St,North,Kerala
        // 682001".
        holder.cust_address.text = ""+cycleitemlists!![position].StreetAddress+","+cycleitemlists!![position].District+","+cycleitemlists!![position].State+" "+cycleitemlists!![position].PinCode
        holder.cust_contact_no.text = ""+cycleitemlists!![position].ContactNo
        holder.cust_register_date.text = ""+cycleitemlists!![position].RegistrationDate

        // Set on every bind, so a recycled holder's old listener is replaced by one for the
        // current row.
        holder!!.switch_toggle.setOnClickListener {
            var select_izar = AlertDialog.Builder(context)
            select_izar.setTitle("Please Confirm?")
                .setMessage("Are you sure you want to Delete this Record")
                .setPositiveButton("Confirm"){dialog_cust,yes_click->
                    var delete_Avail_Izar = cycleitemlists!![position]
                    // Only the confirm button reaches the callback; the negative button just
                    // dismisses the dialog.
                    onClickACPListener.onClick(delete_Avail_Izar.OnlineBuyerID,1)
                }
                .setNegativeButton("Cancel"){dialog_cust,no_click->
                    dialog_cust.dismiss()
                }.show()
        }

    }

    override fun getItemCount(): Int {
        // Throws if the list is null, because of the !! dereference.
        return cycleitemlists!!.size
    }


    /**
     * Resolves the six row views once per holder, so binding does not repeat findViewById.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var cust_ref_no : TextView
        lateinit var cust_name : TextView
        lateinit var cust_address: TextView
        lateinit var cust_contact_no : TextView
        lateinit var cust_register_date : TextView
        lateinit var switch_toggle : TextView
        init {
            cust_ref_no = view.findViewById(R.id.txt_cust_Ref_no)
            cust_name = view.findViewById(R.id.txt_cust_name)
            cust_address = view.findViewById(R.id.txt_cust_address)
            cust_contact_no = view.findViewById(R.id.txt_cust_contact_no)
            cust_register_date = view.findViewById(R.id.txt_date_register)
            switch_toggle = view.findViewById(R.id.switch_block)
        }

    }


    /**
     * Wraps a lambda so the adapter's owner supplies the action; onClick forwards both arguments
     * unchanged.
     */
    class OnClickListener(val clickListener: (cust_id: Int, Switch: Int) -> Unit) {
        fun onClick(buyer_id: Int, block_d: Int) =
            clickListener(buyer_id, block_d)
    }
}
