/*
 * Binds each product of productList to a grid row and wires its two actions. View opens
 * ProductDetailsURL in whatever app handles it, and Recommend shares that URL with RefNo added as
 * a query parameter. refNo is fixed for the adapter, so every link shared from it carries the same
 * seller.
 */
package com.valbenia.android.EveryDayRecommended

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbenia.android.R

/**
 * The product grid of one recommended category: image, name, pack size and rate. "View" opens the
 * product page; "Recommend" shares the product page link carrying the seller's reference number
 * (refNo), so a consumer's visit is counted for this seller.
 */
class RecommendedAdapter(
    var context: Context,
    var productList: ArrayList<RecommendProductList.ProductListResponse>?,
    var refNo: String
) : RecyclerView.Adapter<RecommendedAdapter.MyViewHolder>() {

    /**
     * Views are looked up once per holder, not on every bind.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: ImageView = view.findViewById(R.id.img_product)
        var name: TextView = view.findViewById(R.id.txt_product_name)
        var measure: TextView = view.findViewById(R.id.txt_product_measure)
        var rate: TextView = view.findViewById(R.id.txt_product_rate)
        var viewDetails: TextView = view.findViewById(R.id.txt_product_view)
        var recommend: TextView = view.findViewById(R.id.txt_product_recommend)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_recommended_product, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // productList must be non-null whenever RecyclerView binds or counts rows; the !! here and
        // in getItemCount throw otherwise.
        val product = productList!![position]
        holder.name.text = "" + product.SubProdName
        holder.measure.text = "" + product.MeasureUOM
        // The rupee sign and a space go before the rate: SubProdRate 250 shows as ₹ 250.
        holder.rate.text = "\u20B9 " + product.SubProdRate
        Glide.with(context)
            .load(product.MobileRecImage)
            .error(R.drawable.placeholder)
            .into(holder.image)

        holder.viewDetails.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("" + product.ProductDetailsURL)))
        }

        holder.recommend.setOnClickListener {
            // appendQueryParameter encodes refNo and keeps any query already there: a URL ending
            // in ?id=5 with refNo R1 ends in ?id=5&RefNo=R1.
            val link = Uri.parse("" + product.ProductDetailsURL).buildUpon()
                .appendQueryParameter("RefNo", refNo)
                .build()
                .toString()
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, product.SubProdName)
            share.putExtra(Intent.EXTRA_TEXT, product.SubProdName + "\n" + link)
            // createChooser shows the app picker every time, titled Recommend via.
            context.startActivity(Intent.createChooser(share, "Recommend via"))
        }
    }

    override fun getItemCount(): Int {
        return productList!!.size
    }
}
