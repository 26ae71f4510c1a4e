/*
 * Receives one month's autoship consumer list, closes the loading dialog the fragment showed for
 * that request, and passes the rows to the fragment to show in a bottom sheet.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.util.Log
import androidx.lifecycle.Observer
import com.valbenia.android.IMAP.model.IMAP_Report_MonthAutoShipConsumerList
import java.util.ArrayList

class AutoshipConsumerListObserver(
    var dialogplay: AlertDialog, var new_consumerMainfragment: ConsumerReportFragment,
) : Observer<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>> {
    override fun onChanged(obj_imap_data: ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>) {
        dialogplay.dismiss()
        Log.d("mmmm 1", "getAutodhipConsumerDialog: ")
        new_consumerMainfragment.getAutodhipConsumerDialog(obj_imap_data)
    }
}
