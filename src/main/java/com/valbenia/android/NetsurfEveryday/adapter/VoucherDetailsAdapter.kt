/*
 * Lists redeemable products as rows, followed by one footer row, and lets the user add a quantity
 * of each product against a points balance. Each add tap multiplies the typed quantity by the
 * product's points and checks the running total against reem_points. On success it locks the row
 * and queues an InsertRedeemVoucherDetailsRequset in a private list. The counters cuurentqty and
 * valqty and that list keep their values across taps and rows for the adapter's lifetime. Item
 * count, view type and holder creation all read toitemlists, so it must be non-null.
 */
package com.valbenia.android.NetsurfEveryday.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbenia.android.BaseApplication
import com.valbenia.android.NetsurfEveryday.model.EverydayModel
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts.showToast

import java.util.ArrayList

/**
 * reem_points is the ceiling that every add tap compares the running total against.
 */
class VoucherDetailsAdapter(private val context: Activity,
    private val toitemlists: ArrayList<EverydayModel.GetAsmitaEveryDayQtrProdListResponse>?,
    var reem_points: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * footerType 1 and itemType 0 are the only values getItemViewType returns and
     * onCreateViewHolder compares against.
     */
    private val footerType = 1
    private var headerType = 0
    private var itemType = 0

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    /**
     * Running points total across all rows. Each add tap raises it and lowers it again if it would
     * pass reem_points. A tap with quantity 0 adds nothing.
     */
    var cuurentqty : Int = 0
    /**
     * Points total of the rows actually added. Only nonzero quantities that fit the balance reach
     * it.
     */
    var valqty  : Int = 0
    /**
     * Gets one request per successful add, in tap order.
     */
    private var productadded_list: ArrayList<EverydayModel.InsertRedeemVoucherDetailsRequset>? = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FooterViewHolder -> {}
            is ItemViewHolder -> {

                // Item holders are only created for positions below the list size, so this index
                // is in range.
                val allproductlistad = toitemlists?.get(position)

                holder.product_name.text = ""+allproductlistad!!.product

                Glide.with(holder.product_img).load(allproductlistad.imgName).centerCrop()
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .fallback(R.drawable.logo).into(holder.product_img)

                holder.product_add.setOnClickListener {

                    // A quantity that doesn't parse as Int throws before any total changes, and
                    // the catch ends the tap with a message.
                    try{

                    val currentp = (holder as ItemViewHolder).product_qty.text
                    if (currentp.toString().trim() == "")
                    {
                        if (context != null) {
                            showToast(context,"Please enter quantity")
                        }

                    }
                    else
                    {
                        // Example: reem_points is 100 and one row already added 60 points. Typing
                        // 3 on a 20-point product gives 60 + 60 = 120, which exceeds 100, so the
                        // next branch shows the toast, subtracts the same 60 and clears the field.
                        cuurentqty = cuurentqty + (holder as ItemViewHolder).product_qty.text.toString().toInt()* allproductlistad.points

                        if (cuurentqty > reem_points)
                        {
                            if (context != null) {
                                showToast(context,"Your redemable balance is not sufficient")
                            }

                            // roll back the points added above
                            cuurentqty = cuurentqty - (holder as ItemViewHolder).product_qty.text.toString().toInt()*allproductlistad.points
                            (holder as ItemViewHolder).product_qty.setText("")
                        }
                        else
                        {
                            // This check runs after the balance test, which a zero always passes
                            // because 0 times any points leaves the total unchanged. It matches
                            // the exact text "0".
                            if((holder as ItemViewHolder).product_qty.text.toString() == "0")
                            {
                                if (context != null) {
                                    showToast(context,"Product Quantity Should not be 0..")
                                }
                            }
                            else
                            {
                                // After this, the field and button are disabled, so this row's add
                                // button can no longer be tapped.
                                valqty = valqty + (holder as ItemViewHolder).product_qty.text.toString().toInt()*allproductlistad.points
                                Log.d("1", valqty.toString())
                                (holder as ItemViewHolder).product_qty.isEnabled = false
                                (holder as ItemViewHolder).product_add.isEnabled = false

                                    if (context != null) {
                                        showToast(context,"${allproductlistad.product} added")
                                    }

                            Log.i("HHHH","product =" +allproductlistad.product)
                            // The request carries the customer id read from SharedPref, the
                            // product name and id, fixed contact strings, and the quantity parsed
                            // from the field, which still holds the typed value.
                            var obj = EverydayModel.InsertRedeemVoucherDetailsRequset("" + BaseApplication.Companion.SharedPref.readCustId(),allproductlistad.product.toString(),"5550100000","customer@mail.example",
                                           "" + allproductlistad.prodId, "", "", "1", "", (holder as ItemViewHolder).product_qty.text.toString().toInt())
                            productadded_list?.add(obj)

                    }

                    }}
                    }catch (e : Exception)
                    {
                        showToast(context,"Please enter a valid quantity")
                    }

                }

                }

        }

    }

    /**
     * Each product position gets the item layout; the last position gets the footer.
     */
    override fun getItemViewType(position: Int): Int {
        // A null toitemlists throws here.
        return if (position < toitemlists!!.size) itemType else footerType
    }

    override fun getItemCount(): Int {
       // Adds one slot for the footer, so five products give six positions, and position 5 is the
       // footer.
       return toitemlists!!.size+1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than itemType gets the footer layout.
        return if (viewType == itemType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_redeem_list, parent, false)
            ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.footer_view, parent, false)
            FooterViewHolder(view)
        }
    }

    /**
     * Holds one product row's views. product_add is a TextView that acts as the add button.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var product_name: TextView = itemView.findViewById(R.id.txt_product_name)
        var product_img: ImageView = itemView.findViewById(R.id.imageview_product)
        var product_qty: EditText = itemView.findViewById(R.id.edt_add_qty)
        var product_add: TextView = itemView.findViewById(R.id.imageView_add)


    }

    /**
     * Looks up the footer's contact inputs and buttons. onBindViewHolder leaves footer rows as
     * inflated.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var edt_mobileno: EditText = itemView.findViewById(R.id.edt_redeem_mobile_no)
        var edt_emailid: EditText = itemView.findViewById(R.id.edt_redeem_email_no)
        var btn_submit : Button = itemView.findViewById(R.id.btn_redeem_submit)
        var btn_reset : Button = itemView.findViewById(R.id.btn_reset_redeem)


    }
}
