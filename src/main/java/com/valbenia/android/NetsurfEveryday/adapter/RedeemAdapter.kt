/*
 * Builds the rows of a redeemable product list and keeps a running points total as products are
 * added. Each row shows the product with its points, an image loaded through Glide, a quantity
 * field and an add control. A click multiplies the entered quantity by the product's points and
 * checks the running total against redeem_val. On success it disables the row, flags it in
 * itemChecked, writes the remaining balance to ReddemVoucherActivity.redeempointtxt and appends a
 * copy of the product to the shared companion checklist. cuurentqty and valqty are kept across all
 * rows of one adapter, while checklist is shared by every instance.
 */
package com.valbenia.android.NetsurfEveryday.adapter

import android.app.Activity
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.GetAsmitaEveryDayQtrProdListResponse
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts
import com.valbenia.android.view.NetsurfEveryday.view.activity.ReddemVoucherActivity

class RedeemAdapter(
    context: Activity,
    product_list: ArrayList<GetAsmitaEveryDayQtrProdListResponse>?,
    redeem_val: Int
) : BaseAdapter() {


    var context: Activity = context
    private var product_list: ArrayList<GetAsmitaEveryDayQtrProdListResponse>? = product_list

    private var imagePath: String? = null

    var mCheckStates: SparseBooleanArray? = null

    /**
     * One flag per list position, set once that row's product has been added, so getView can
     * disable the row again when it is inflated anew.
     */
    var itemChecked: BooleanArray
    /**
     * Running points total that each add click checks against redeem_val; a click that would go
     * over it is subtracted back out.
     */
    var cuurentqty = 0
    var redeem_val = redeem_val
    private var tem_redeem_val=0
    /**
     * Points of the products actually added; the remaining balance shown on screen is redeem_val
     * minus this value.
     */
    var valqty=0
init {
    // Sized once from the list given at construction; a null list throws here, as do getCount and
    // getItem.
    itemChecked = BooleanArray(product_list!!.size)
}
    override fun getCount(): Int {
        return  product_list!!.size
    }

    override fun getItem(position: Int): GetAsmitaEveryDayQtrProdListResponse {
        return  product_list!![position]
    }



    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, within the 500 declared by getViewTypeCount.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getViewTypeCount(): Int {
        return 500
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater =
            context.layoutInflater
        // A new row is inflated on every call and convertView is ignored, so a row's disabled
        // state comes only from itemChecked.
        val rowView : View = layoutInflater.inflate(R.layout.row_redeem_list, null)

        /****** View Holder Object to contain row_redeem_list elements ******/

        val holder = ViewHolder()
        holder.prod_imageview= rowView.findViewById(R.id.imageview_product) as ImageView

        holder.textView_prod_name = rowView.findViewById(R.id.txt_product_name) as TextView

        holder.textViewqty = rowView.findViewById(R.id.edt_add_qty) as EditText



        holder.add_product = rowView.findViewById(R.id.imageView_add) as TextView
        holder.textViewstatatus = rowView.findViewById(R.id.txt_product_status) as TextView


        /************  Store holder as the row tag ************/
        rowView.tag = holder

        // A row that was already added stays disabled when it is inflated again.
        if (itemChecked.getOrNull(position) == true) {
            holder.textViewqty!!.isEnabled = false
            holder.add_product?.isEnabled = false
        }

        val response= product_list!![position]

        // Shared field, overwritten for each row and read right below by the Glide request.
        imagePath=response.imgName

        Log.i("PPPP", "name=" + response.product)



            holder.textView_prod_name?.let {
                it.setText("" + response.product + " (" + response.points + ")")
            }



        holder.prod_imageview?.let {
            Glide.with(it)
                .load(imagePath)
                .centerCrop()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .fallback(R.drawable.logo)
                .into(holder.prod_imageview!!)
        }


        holder.add_product?.setOnClickListener(View.OnClickListener {
            // A non-numeric quantity makes toInt() throw, and the catch below ends the click with
            // a message.
            try {
                if (holder.textViewqty!!.text.toString().equals("")) {
                    if (context != null) {
                        CommanAlerts.showToast(context, "Please enter quantity")
                    }
                } else {
                    // Example: redeem_val 100, points 30, quantity 3 gives 90, which is allowed; a
                    // later product of 20 points with quantity 1 would give 110 and be refused.
                    cuurentqty = cuurentqty + (holder.textViewqty!!.text.toString()
                        .toInt() * response.points)
                    if (cuurentqty > redeem_val) {
                        if (context != null) {
                            CommanAlerts.showToast(
                                context,
                                "Your redemable balance is not sufficient"
                            )
                        }
                        // Reparses the same text to subtract exactly what was just added, so the
                        // total goes back to its value before the click, 90 in the example.
                        cuurentqty = cuurentqty - (holder.textViewqty!!.text.toString()
                            .toInt() * response.points)

                        holder.textViewqty!!.setText("")
                    } else {
                        // A quantity of 0 adds 0 × points to cuurentqty, so rejecting it here
                        // needs no rollback.
                        if (holder.textViewqty!!.text.toString().equals("0")) {
                            if (context != null) {
                                CommanAlerts.showToast(
                                    context,
                                    "Product Quantity Should not be 0.."
                                )
                            }
                        } else {

                val value = holder.textViewqty!!.text.toString().toInt()
                valqty += value*response.points
                Log.d("1",""+valqty)
                holder.textViewqty!!.isEnabled = false

                holder.add_product?.isEnabled = false
                if (position < itemChecked.size) {
                    itemChecked[position] = true
                }
                // Remaining balance, e.g. 100 − 90 = 10 after the first product in the example.
                val valpt=redeem_val-valqty
                if (context != null) {
                    CommanAlerts.showToast(
                        context,
                        response.product + " added"
                    )
                }
                Log.i("HHHH", "product =" + response.points)
                // The ?. call skips the balance update when the activity's static view is null.
                ReddemVoucherActivity.redeempointtxt?.setText(valpt.toString())


                    // Copies points, name, qtrName and prodId from the row's product, with an
                    // empty third field and the entered quantity in place of the original one.
                    val  list_item : GetAsmitaEveryDayQtrProdListResponse=GetAsmitaEveryDayQtrProdListResponse(
                        response.points,
                        response.product.toString(),
                        "",
                        "" + response.qtrName,
                        response.prodId,
                        holder.textViewqty!!.text.toString().toInt()
                    )


                    // Entries pile up in the companion list across clicks and adapter instances;
                    // nothing in this adapter removes them.
                    checklist.add(list_item)
            }
                    }
                }
            }catch (e:Exception)
            {
                CommanAlerts.showToast(context, "Please enter a valid quantity")
            }
        })

        holder.textViewqty!!.setOnClickListener(View.OnClickListener {
            holder.textViewqty!!.text.toString()

        })


        return rowView
    }

    private inner class ViewHolder {
        var prod_imageview : ImageView?=null
        var textView_prod_name: TextView? = null
        var textViewqty : EditText? = null
        var add_product : TextView?=null
        var textViewstatatus : TextView? = null

    }

    companion object{
        /**
         * Collected products to redeem, kept in the companion so code outside this adapter can
         * read them through the class.
         */
        var checklist=ArrayList<GetAsmitaEveryDayQtrProdListResponse>()
    }
}
