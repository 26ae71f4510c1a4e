package com.valbenia.android.EveryDayRecommended

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbenia.android.R

/**
 * The product categories of the everyday recommended dashboard, one row each with its image and
 * name. Tapping a row reports the category id to the callback and opens RecommendProductActivity
 * on that category's tab (PARAM2 is the category name it matches; PARAM1 the row position).
 */
class RecommedDashboardAdapter(
    var context: Context,
    var categoryList: ArrayList<RecommendDashboard.Response>?,
    private val callbackInterface: ProductDashboardCallbackInterface
) : RecyclerView.Adapter<RecommedDashboardAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: ImageView = view.findViewById(R.id.img_recommend_category)
        var name: TextView = view.findViewById(R.id.txt_recommend_category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_recommend_dashboard, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val category = categoryList!![position]
        holder.name.text = "" + category.categoryName
        Glide.with(context)
            .load(category.ImagePath)
            .error(R.drawable.placeholder)
            .into(holder.image)

        holder.itemView.setOnClickListener {
            callbackInterface.passDataCallbackCycleId(category.prodCategoryId)
            val intent = Intent(context, RecommendProductActivity::class.java)
            intent.putExtra("PARAM1", holder.adapterPosition)
            intent.putExtra("PARAM2", category.categoryName)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return categoryList!!.size
    }
}
