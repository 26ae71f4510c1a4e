/*
 * Shows a monthly consumer report built from three view-model requests. When the view is created,
 * the fragment fetches per-month counts for the logged-in customer and a quarter, both read from
 * shared preferences. ConsumerCountObserver lists those counts with the fragment's listener, and
 * tapping a row calls getNewConsumerListReport or getAutoshipConsumerListReport with that row's
 * month and quarter. Each request shows its own loading dialog, which the matching observer
 * dismisses before calling back into the fragment to fill the list or open a bottom sheet.
 * imap_vie_model must be set before any request is made.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.Report.AutoshipConsumerAdapter
import com.valbenia.android.IMAP.Report.ConsumerNewConsumerAdapter
import com.valbenia.android.IMAP.Report.ConsumerRepoertCntAdapter
import com.valbenia.android.IMAP.model.IMAP_Report_MonthAutoShipConsumerList
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsCountAndAutoShipCount
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsumerList
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import java.util.ArrayList
import lecho.lib.hellocharts.model.Column
import lecho.lib.hellocharts.model.ColumnChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.view.ColumnChartView

class ConsumerReportFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var chart: ColumnChartView? = null

    /**
     * Assigned in onCreateView before the first request, so calling any request method earlier
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var imap_vie_model: imap_ViewModel
    var values: ArrayList<PointValue> = ArrayList()
    var columns: ArrayList<Column> = ArrayList()
    private var data: ColumnChartData? = null
    lateinit var builder_dialog: AlertDialog.Builder
    lateinit var dialogplay: AlertDialog
    lateinit var root: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        root = inflater.inflate(R.layout.fragment_consumer, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes and is shared by every request method here.
        imap_vie_model = ViewModelProvider(this).get(imap_ViewModel::class.java)

        // Runs on every view creation, so the count list is fetched again each time the view is
        // rebuilt.
        getMonthNewConsCountAndAutoShipCount()

        return root
    }

    companion object {
        /**
         * Creates a new ConsumerReportFragment with empty arguments;
         * the parameters are not stored.
         *
         * @return A new instance of fragment ConsumerReportFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): ConsumerReportFragment {
            return ConsumerReportFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    fun getMonthNewConsCountAndAutoShipCount() {
        // The dialog is local and is handed to the observer, which dismisses it when data arrives.
        // setCancelable(true) also lets the user cancel it while waiting.
        val builder_dialog = AlertDialog.Builder(activity)
        builder_dialog.setCancelable(true)
        builder_dialog.setView(R.layout.layout_loading_dialog)
        val dialogplay: AlertDialog = builder_dialog.create()
        dialogplay.show()
        // Both values are read from shared preferences with 0 as the fallback and sent as strings,
        // so a missing customer id goes out as "0".
        val request = IMAP_Report_MonthNewConsCountAndAutoShipCount.Request(
            "${BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_CUST_ID, 0)}",
            "${BaseApplication.Companion.SharedPref.read("QtrNo", 0)}"
        )
        // The observer is attached only while the fragment has an activity, and viewLifecycleOwner
        // stops delivery once the view is destroyed.
        activity?.let {
            imap_vie_model.getImapAutoshipConCount(request)
                .observe(
                    viewLifecycleOwner,
                    ConsumerCountObserver(dialogplay, this@ConsumerReportFragment)
                )
        }
    }

    /**
     * Month and quarter come from a tapped count row through listener. For qtr_id 2 and month_id
     * 5, the request is (customer id, "2", 5), with the quarter as text and the month as a number.
     */
    fun getNewConsumerListReport(month_id: Int, qtr_id: Int) {
        val builder_dialog = AlertDialog.Builder(activity)
        builder_dialog.setCancelable(true)
        builder_dialog.setView(R.layout.layout_loading_dialog)
        val dialogplay: AlertDialog = builder_dialog.create()
        dialogplay.show()
        var request = IMAP_Report_MonthNewConsumerList.Request(
            "${BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_CUST_ID, 0)}",
            "$qtr_id",
            month_id
        )
        activity?.let {
            imap_vie_model.getImapNewConList(request).observe(
                viewLifecycleOwner, NewConsumerListObserver(
                    dialogplay, this@ConsumerReportFragment
                )
            )
        }
    }

    /**
     * Called by NewConsumerListObserver with the fetched rows. Each call builds and shows a new
     * bottom sheet, and its close icon cancels that sheet.
     */
    fun getNewConsumerDialog(obj_account: ArrayList<IMAP_Report_MonthNewConsumerList.Response>) {
        var dialog: BottomSheetDialog = BottomSheetDialog(requireActivity())
        var view = layoutInflater.inflate(R.layout.dialog_new_consumer, null)
        var txt_list_ofnew_consumers: TextView = view.findViewById(R.id.txt_list_ofnew_consumers)
        var recyclerView_new_con: RecyclerView =
            view.findViewById(R.id.recyclerView_new_report_consumer)
        var imageView_cross_new_cons: View = view.findViewById(R.id.imageView_cross_new_cons)

        txt_list_ofnew_consumers.text = "List of New Consumers"
        var adapter: ConsumerNewConsumerAdapter =
            ConsumerNewConsumerAdapter(requireActivity(), obj_account)
        // A vertical, non-reversed LinearLayoutManager lists the rows top to bottom in the order
        // they were received.
        recyclerView_new_con.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        recyclerView_new_con.adapter = adapter
        imageView_cross_new_cons.setOnClickListener {
            dialog.cancel()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    // Autoship consumer
    fun getAutoshipConsumerListReport(month_id: Int, qtr_id: Int) {
        // Follows the same flow as getNewConsumerListReport, but the result goes through
        // AutoshipConsumerListObserver to getAutodhipConsumerDialog.
        val builder_dialog = AlertDialog.Builder(activity)
        builder_dialog.setCancelable(true)
        builder_dialog.setView(R.layout.layout_loading_dialog)
        val dialogplay: AlertDialog = builder_dialog.create()
        dialogplay.show()
        var request = IMAP_Report_MonthAutoShipConsumerList.Request(
            "${BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_CUST_ID, 0)}",
            "$qtr_id",
            month_id
        )
        activity?.let {
            imap_vie_model.getImapAutoshipConList(request).observe(
                viewLifecycleOwner, AutoshipConsumerListObserver(
                    dialogplay, this@ConsumerReportFragment
                )
            )
        }
    }

    /**
     * Called by AutoshipConsumerListObserver. Like getNewConsumerDialog, it builds a fresh bottom
     * sheet on each call, here with the autoship layout and adapter.
     */
    fun getAutodhipConsumerDialog(obj_account: ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>) {
        var dialog: BottomSheetDialog = BottomSheetDialog(requireActivity())
        var view = layoutInflater.inflate(R.layout.dialog_autoship_consumers, null)
        var txt_list_ofautoship_consumers: TextView =
            view.findViewById(R.id.txt_list_ofautoship_consumers)
        var recyclerView_autoship_consumers: RecyclerView =
            view.findViewById(R.id.recyclerView_new_report_autoship_consumer)
        var imageView_cross_autoship_cons: View =
            view.findViewById(R.id.imageView_cross_autoship_cons)

        Log.d("mmmm 1", "getAutodhipConsumerDialog: ")
        txt_list_ofautoship_consumers.text = "List of Autoship Consumers"
        var adapter: AutoshipConsumerAdapter =
            AutoshipConsumerAdapter(requireActivity(), obj_account)
        recyclerView_autoship_consumers.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        recyclerView_autoship_consumers.adapter = adapter
        Log.d("mmmm 2", "getAutodhipConsumerDialog: ")
        imageView_cross_autoship_cons.setOnClickListener {
            dialog.cancel()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    // i == 1 opens the new consumer list, any other value the autoship consumer list
    val listener =
        ConsumerRepoertCntAdapter.ConsumerRepoertCntOnclick { con_obj, i ->
            if (i == 1) {
                // Both ids are nullable, so if either is missing the tap does nothing and no
                // request or loading dialog starts.
                con_obj.monthId?.let { month_id ->
                    con_obj.qtrId?.let { qtr_id ->
                        getNewConsumerListReport(month_id, qtr_id)
                    }
                }
            } else {
                con_obj.monthId?.let { month_id ->
                    con_obj.qtrId?.let { qtr_id ->
                        getAutoshipConsumerListReport(month_id, qtr_id)
                    }
                }
            }
        }
}
