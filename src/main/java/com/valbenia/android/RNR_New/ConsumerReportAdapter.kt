/*
 * Shows a list of ImageModel entries in a RecyclerView, each row an image with a caption, and
 * keeps track of one selected row. Tapping a row's image stores its position in index and redraws
 * every row. Only the caption at that position gets the highlight colours. The position is then
 * passed to the lambda held by the OnClickListener wrapper. Selection lives only in this adapter
 * and starts at -1, so no row is highlighted at first.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.RNR.ImageModel

class ConsumerReportAdapter(private val onClickACPListener: OnClickListener, horizontalList: ArrayList<ImageModel>, private val context: Context)
    : RecyclerView.Adapter<ConsumerReportAdapter.MessageViewHolder>()  {
    private var imageModelArrayList=ArrayList<ImageModel>()
    // Position of the selected item, -1 when nothing is selected
    private var index: Int
    var index_temp:Int = 0
var isblue:Boolean=false
   var color_blue:String = "#FFA700"
   var color_star:String = "#E75C23"
   var color_green:String="20B70C"
    init {
        // Keeps a reference to the caller's list rather than a copy, so changes the caller makes
        // show up after the next notify call.
        this.imageModelArrayList = horizontalList
        this.index=-1;
    }

    override fun getItemCount(): Int {
        return imageModelArrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Wraps a Kotlin lambda so callers can pass a plain function; in this adapter onClick always
     * receives the tapped row position.
     */
    class OnClickListener(val clickListener: (color: Int) -> Unit) {
        fun onClick(color: Int) = clickListener(color)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val imageModel = imageModelArrayList.get(position)

        holder.imageView.setImageResource(imageModel.getImagePath())
        holder.tv.text=""+imageModel.getImageName()

        holder.imageView.setOnClickListener(View.OnClickListener {

            // The position captured at bind time becomes the selection; notifyDataSetChanged
            // rebinds every row, so if row 0 was selected and row 2 is tapped, row 0 goes back to
            // the dark caption and row 2 turns orange.
            index=position;
            this.notifyDataSetChanged()
            onClickACPListener.onClick(position)

        })
        // Colours are set in both branches because recycled holders would otherwise keep the
        // previous row's highlight.
        if (index == position) {
            Log.d("in ", "onBindViewHolder: "+position)
            holder.tv.setBackgroundColor(Color.parseColor(color_blue))
            holder.tv.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.tv.setBackgroundColor(Color.parseColor("#46474c"))
            holder.tv.setTextColor(Color.parseColor("#ffffff"));


        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val v: View

        v = LayoutInflater.from(parent.context).inflate(R.layout.row_consumer_crds, parent, false)
        return MessageViewHolder(v)
    }

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         var imageView: ImageView
         var tv:TextView

        init {
            imageView = view.findViewById(R.id.imageView_beginner) as ImageView
            tv=view.findViewById(R.id.textView_na) as TextView
        }
    }
}
