/*
 * Receives one month's new consumer list, closes the loading dialog the fragment showed for it,
 * and passes the rows to the fragment to show in a bottom sheet.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import androidx.lifecycle.Observer
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsumerList
import java.util.ArrayList

class NewConsumerListObserver(
    var dialogplay: AlertDialog, var new_consumerMainfragment: ConsumerReportFragment,
) : Observer<ArrayList<IMAP_Report_MonthNewConsumerList.Response>> {
    override fun onChanged(obj_imap_data: ArrayList<IMAP_Report_MonthNewConsumerList.Response>) {
        dialogplay.dismiss()
        new_consumerMainfragment.getNewConsumerDialog(obj_imap_data)
    }

}
