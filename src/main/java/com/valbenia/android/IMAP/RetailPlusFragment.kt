/*
 * Shows a quarter's retail-plus report as a list. Creating the view gets a ViewModel and starts
 * the request right away, with a cancelable loading dialog on screen until the first result
 * arrives. The request holds the logged-in customer id and the quarter number, both read from
 * shared preferences and sent as strings. Each list that the ViewModel's LiveData delivers closes
 * the dialog and puts a new layout manager and adapter on the RecyclerView.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.Report.RetailerReportAdapter
import com.valbenia.android.IMAP.model.IMAP_Report_RetailPlusList_Qtr
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import lecho.lib.hellocharts.model.Column
import lecho.lib.hellocharts.model.ColumnChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.view.ColumnChartView

/**
 * Used as the first page, titled Retail Plus, in the tabbed pager of RetailerReportFragment.
 */
class RetailPlusFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private  var chart: ColumnChartView?=null
    var columns: ArrayList<Column> = ArrayList()
    var values: ArrayList<PointValue> = ArrayList()
    private var data: ColumnChartData? = null
    lateinit var root:View
    lateinit var imap_vie_model: imap_ViewModel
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
         root =inflater.inflate(R.layout.fragment_retail_plus, container, false)

        // The ViewModel is scoped to this fragment, and getRetailPlusList reads it, so it must be
        // assigned before that call.
        imap_vie_model= ViewModelProvider(this).get(imap_ViewModel::class.java)

        // Runs on each view creation, so coming back to this page sends a new request and shows
        // the dialog again.
        getRetailPlusList()
        return root
    }

    fun getRetailPlusList(){

          // The user can cancel the dialog; otherwise it stays open until the first onChanged call
          // closes it.
          val builderdialog =
            AlertDialog.Builder(activity)
        builderdialog.setCancelable(true)
        builderdialog.setView(R.layout.layout_loading_dialog)
         var dialog :AlertDialog = builderdialog.create()
         dialog.show()

        // Both values fall back to 0 when the preference is missing, so the request then carries
        // "0".
        val obj_req = IMAP_Report_RetailPlusList_Qtr.Request(
            BaseApplication.SharedPref.read(AppConstant.LOGIN_CUST_ID,0).toString(),
            BaseApplication.SharedPref.read("QtrNo",0).toString())
        // The observer follows the fragment's view lifecycle, and nothing
        // is observed when the activity is null.
        activity?.let {
            imap_vie_model.getRetailPLusList(obj_req).observe(viewLifecycleOwner, object : Observer<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>> {
                override fun onChanged(obj_imap_data:ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>) {
                       // Each emission, even an empty list, reaches this point, closes the dialog
                       // and rebuilds the adapter from scratch.
                       dialog.dismiss()
                    Log.d("ddadaad ", "Retails_plus: ${obj_imap_data.size}")
                       val retailer_adapter= RetailerReportAdapter(requireActivity(), obj_imap_data)
                       // The list is looked up through the fragment's current view, not through
                       // root.
                       val mLayoutManager = LinearLayoutManager(requireActivity())
                       (view?.findViewById<View>(R.id.recycler_imap_retails_plus_peport) as RecyclerView).layoutManager =mLayoutManager
                       (view?.findViewById<View>(R.id.recycler_imap_retails_plus_peport) as RecyclerView).adapter =retailer_adapter
                }
            })
        }
    }
    companion object {
        /**
         * @return A new instance of fragment RetailPlusFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RetailPlusFragment().apply {
                // No argument goes into the bundle, so onCreate gets nothing from it.
                arguments = Bundle().apply {

                }
            }
    }
}
