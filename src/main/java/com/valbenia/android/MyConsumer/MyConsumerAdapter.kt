/*
 * Binds consumer last-purchase records to rows of a RecyclerView, and each row shows the name,
 * product cost, contact number and purchase date as text. Each row also has four tap actions:
 * share through Utils.startShare, recommend through the host MainDrawerActivity, and two that open
 * a URL from the record with a view intent. The context passed in launches those intents, and the
 * share action casts it to Activity.
 */
package com.valbenia.android.MyConsumer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.MyConsumer.MyConsumer.APIGetConsumerLastPurchaseDetailResponse
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.Utils

import java.util.ArrayList

/**
 * The list must be non-null whenever the RecyclerView counts or binds rows, because every access
 * uses !!. The recommend button acts only when the context is a MainDrawerActivity.
 */
class MyConsumerAdapter(var context: Context, var cycleitemlists: ArrayList<APIGetConsumerLastPurchaseDetailResponse>?) : RecyclerView.Adapter<MyConsumerAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_my_consumers, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // Concatenating with "" turns each field into a String, so a null field shows as the word
        // null. The name is the first name, one space, then the last name.
        holder.textView_name_val.text="" +cycleitemlists!![position].FirstName + " "+cycleitemlists!![position].LastName
        holder.textView_repurchase_val.text="" + cycleitemlists!![position].MRPProductCost
        holder.txt_mobile_no_val.text="" + cycleitemlists!![position].ContactNo
        holder.textView_date_repurchase_val.text="" + cycleitemlists!![position].DateOfPurchase

        holder.textView_share_link.setOnClickListener {
            // The context must be an Activity here, or the cast throws when the user taps share.
            Utils.startShare("Test", context as Activity)

        }

        holder.textView_recommend.setOnClickListener {
            (context as? MainDrawerActivity)?.onEveryDayClicked()
        }

        // Opens the invoice of this purchase in a browser
        holder.textView_view.setOnClickListener {
            // ACTION_VIEW with the invoice URL lets the system pick an app that can open it,
            // usually a browser.
            val uri = Uri.parse("" + cycleitemlists!![position].InvoiceUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }

        // Opens the delivery tracking page for this purchase's barcode
        holder.track_delivery.setOnClickListener {
            // The barcode is appended directly after AppConstant.TRACK_DELIVERY_URL with no
            // separator, so that constant must end where the barcode belongs.
            val uri = Uri.parse(AppConstant.TRACK_DELIVERY_URL + "" + cycleitemlists!![position].Barcode)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        // The row count is the list size, so an empty list shows no rows.
        return  cycleitemlists!!.size
    }

    /**
     * Each view is looked up once when the holder is created, so binding does not repeat
     * findViewById. The field textView_view holds the view with id textView_pdf_view.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textView_name_val: TextView = view.findViewById(R.id.textView_name_val)
        var textView_repurchase_val: TextView = view.findViewById(R.id.textView_repurchase_val)
        var txt_mobile_no_val: TextView = view.findViewById(R.id.txt_mobile_no_val)
        var textView_date_repurchase_val: TextView = view.findViewById(R.id.textView_date_repurchase_val)
        var textView_share_link: TextView = view.findViewById(R.id.textView_share_link)
        var textView_recommend: TextView = view.findViewById(R.id.textView_recommend)
        var textView_view: TextView = view.findViewById(R.id.textView_pdf_view)
        var track_delivery: TextView = view.findViewById(R.id.textView_track_delivery)
    }

}
