/*
 * Fills the fragment's monthly count list when the count data arrives. The loading dialog is
 * closed first. A non-empty list becomes a RecyclerView adapter wired to the fragment's click
 * listener, and an empty list shows the no-data label instead.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.valbenia.android.IMAP.Report.ConsumerRepoertCntAdapter
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsCountAndAutoShipCount
import com.valbenia.android.R
import java.util.ArrayList

class ConsumerCountObserver(
    var dialogplay: AlertDialog, var new_consumerMainfragment: ConsumerReportFragment,
) : Observer<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>> {
    override fun onChanged(obj_imap_data: ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>) {
        dialogplay.dismiss()
        // Returning when the fragment has no view keeps the view!! lookups below from throwing a
        // NullPointerException.
        if (new_consumerMainfragment.view == null) return

        if (obj_imap_data.size > 0) {
            // The adapter gets the fragment's listener, so tapping a row goes back to the fragment
            // to load that month's new or autoship consumer list.
            val obj_adapter = ConsumerRepoertCntAdapter(
                new_consumerMainfragment.listener,
                new_consumerMainfragment.requireActivity(), obj_imap_data
            )
            val layoutManag = LinearLayoutManager(new_consumerMainfragment.requireActivity())
            new_consumerMainfragment.view!!.findViewById<RecyclerView>(R.id.recycler_imap_con_cnt).layoutManager =
                layoutManag
            new_consumerMainfragment.view!!.findViewById<RecyclerView>(R.id.recycler_imap_con_cnt).adapter =
                obj_adapter
        } else {
            dialogplay.dismiss()
            new_consumerMainfragment.view!!.findViewById<TextView>(R.id.textView_no_data_available_consumer).visibility =
                View.VISIBLE
        }


    }

}
