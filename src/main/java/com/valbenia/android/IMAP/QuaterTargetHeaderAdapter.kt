/*
 * Builds the expandable rows of a monthly target list. Each row shows a month with its target and
 * achieved amounts in rupees. It also holds two nested RecyclerViews that both display that
 * month's Fastrak_Month_Data through PkgListAdapter, one in mode 1 and one in mode 2. Expansion
 * state lives in expandedPositions, keyed by adapter position, so every bind sets a recycled
 * holder's state from that set rather than from the view's previous visibility. Tapping the icon
 * flips the set entry and the view directly, without notifying the adapter.
 */
package com.valbenia.android.IMAP

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.IMAP.model.FastrackDetailsMonthly
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.R
import java.util.ArrayList

class QuaterTargetHeaderAdapter(private val onClickCartListener: OnClickListenerTarget,var context:Context,var cycleitemlists: ArrayList<FastrackDetailsMonthly>) :RecyclerView.Adapter<QuaterTargetHeaderAdapter.MyViewHolder>(){
    /**
     * Holds the positions that are currently expanded. Any position not in the set is collapsed,
     * which is the state every row starts in.
     */
    private val expandedPositions = HashSet<Int>()

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var fast_month: TextView = view.findViewById(R.id.textView_imap_month)
        var txt_imap_target: TextView = view.findViewById(R.id.textView_imap_target)
        var txt_target_archived: TextView = view.findViewById(R.id.textView_imap_target_archived)
        var add_callapse_image: ImageView = view.findViewById(R.id.img_res_team1)
        var imap_list_recyclerview: RecyclerView = view.findViewById(R.id.recycler_fastimap_sub_list_details)
        var imap_list2_recyclerview: RecyclerView = view.findViewById(R.id.recycler_fastimap_subtab2_list_details)
        var lin_layout_fast_data: LinearLayout = view.findViewById(R.id.lin_fasttables_details)


    }

    override fun getItemCount(): Int {
        return cycleitemlists!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_fastrack_imap_details, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val cart_data = cycleitemlists[position]

        holder.let {

            // The !! throws a NullPointerException if an item's IMAP_FastTrackMonthly is null, so
            // every item must carry one.
            holder.fast_month.text = cart_data.IMAP_FastTrackMonthly!!.Month
            // The amount follows a rupee sign and a space, for example a Target of 5000 shows as
            // "₹ 5000".
            holder.txt_imap_target.text = "₹ ${cart_data.IMAP_FastTrackMonthly!!.Target}"
            holder.txt_target_archived.text =
                "₹ ${cart_data.IMAP_FastTrackMonthly!!.AchievedTarget}"




            // Both sub lists share the month data; mode 1 and mode 2 show different columns
            val adapterlive = PkgListAdapter(context, cycleitemlists[position].Fastrak_Month_Data, 1)
            // Each nested list gets its own new layout manager, because one LayoutManager cannot
            // be attached to two RecyclerViews. New adapters are also created on every bind, so
            // both nested lists are rebuilt whenever the row is rebound.
            val layoutManagerlive = LinearLayoutManager(context)
            holder.imap_list_recyclerview.layoutManager = layoutManagerlive
            holder.imap_list_recyclerview.adapter = adapterlive



            val adapterlive1 = PkgListAdapter(context, cycleitemlists[position].Fastrak_Month_Data, 2)
            val layoutManagerlive1 = LinearLayoutManager(context)
            holder.imap_list2_recyclerview.layoutManager = layoutManagerlive1
            holder.imap_list2_recyclerview.adapter = adapterlive1


            // Reading the set here keeps reused holders correct. For example, if the holder that
            // showed expanded position 3 is rebound to position 7, it comes out collapsed unless 7
            // is in the set.
            val expanded = expandedPositions.contains(position)
            holder.add_callapse_image.setImageResource(if (expanded) R.drawable.baseline_remove_circle_outline_24 else R.drawable.baseline_add_circle_outline_24)
            holder.lin_layout_fast_data.visibility = if (expanded) View.VISIBLE else View.GONE

            // Toggles the detail tables and the expand / collapse icon
            holder.add_callapse_image.setOnClickListener {

                // A visible table collapses to GONE; INVISIBLE or GONE expands it.
                if(holder.lin_layout_fast_data.visibility == View.VISIBLE)
                {
                    // The set is updated together with the view so that a later rebind after
                    // scrolling shows the same state the user left.
                    expandedPositions.remove(position)
                    holder.add_callapse_image.setImageResource(R.drawable.baseline_add_circle_outline_24);
                    holder.lin_layout_fast_data.visibility =View.GONE
                }
                else
                {
                    expandedPositions.add(position)
                    holder.add_callapse_image.setImageResource(R.drawable.baseline_remove_circle_outline_24);
                    holder.lin_layout_fast_data.visibility =View.VISIBLE
                }

            }


        }


    }

    /**
     * Wraps a lambda so a caller can pass a target response to it through onClick.
     */
    class OnClickListenerTarget(val onClickCartListener: (cart_data: IMAP_FastTrackMonthly_Target.Response) -> Unit) {
        fun onClick(cart_data: IMAP_FastTrackMonthly_Target.Response) = onClickCartListener(cart_data)
    }
}
