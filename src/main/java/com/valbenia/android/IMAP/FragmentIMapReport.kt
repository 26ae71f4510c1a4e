/*
 * Loads one monthly report and draws it as two pie charts and a bar chart. When the view is
 * created it shows a loading dialog and asks the view model for data, using the customer id and
 * quarter number read from shared preferences. The returned LiveData is observed against the view
 * lifecycle, and each emission rebuilds all three charts. Two text views act as a pair of toggles:
 * each hides the chart sections and swaps a different child fragment into a container.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.model.IMAP_Report_MonthyTO
import com.valbenia.android.IMAP.model.MonthlyToGraph
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import lecho.lib.hellocharts.model.Column
import lecho.lib.hellocharts.model.ColumnChartData
import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.SliceValue
import lecho.lib.hellocharts.view.ColumnChartView
import lecho.lib.hellocharts.view.PieChartView

class FragmentIMapReport : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

     lateinit var root : View

    private var data: ColumnChartData? = null

    private var chart: ColumnChartView? = null
    lateinit var imap_vie_model: imap_ViewModel

    var values: ArrayList<PointValue> = ArrayList()
    var columns: ArrayList<Column> = ArrayList()

    // Constants for data types
    private val SUBCOLUMNS_DATA = 1
    private val STACKED_DATA = 2
    private val NEGATIVE_SUBCOLUMNS_DATA = 3
    private val NEGATIVE_STACKED_DATA = 4

    private var DEFAULT_DATA = 0
    private val dataType = DEFAULT_DATA

    // Flags for chart options
    private val hasAxes = true
    private val hasAxesNames = true
    private var hasLabels = false
    private var hasLabelForSelected = false

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): FragmentIMapReport {
            val fragment = FragmentIMapReport()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_imap_report, container, false)

        //  Refer Model
        imap_vie_model = ViewModelProvider(this).get(imap_ViewModel::class.java)


        //on Click
        root.findViewById<TextView>(R.id.imap_dmon).setOnClickListener(View.OnClickListener {
            // Hides the sub-data and chart sections, paints this view orange and resets the other
            // toggle to the bordered background, so only one toggle looks selected. It then swaps
            // a new RetailerReportFragment into the report container.
            root.findViewById<LinearLayout>(R.id.lin_imap_sub_data).setVisibility(View.GONE)
            root.findViewById<LinearLayout>(R.id.all_chart).setVisibility(View.GONE)
            root.findViewById<TextView>(R.id.imap_dmon).setBackgroundColor(Color.parseColor("#FFA700"))
            root.findViewById<TextView>(R.id.imap_dc1to)
                .setBackgroundResource(R.drawable.black_border)
            val mFragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val mFragmentTransaction = mFragmentManager.beginTransaction()
            val mFragment = RetailerReportFragment()
            // The transaction uses the activity's fragment manager, so the container id is looked
            // up across the activity's whole view tree, which includes this fragment's view while
            // it is attached. commitAllowingStateLoss still commits after state has been saved,
            // but the change can then be lost when the activity is restored.
            mFragmentTransaction.replace(R.id.root_container_imap_report, mFragment).commitAllowingStateLoss()
        })


        //on Click
        root.findViewById<TextView>(R.id.imap_dc1to).setOnClickListener(View.OnClickListener {
            // Same steps as the other toggle with the roles swapped: this view turns orange, the
            // other gets the border, and a ConsumerReportFragment takes the container.
            root.findViewById<LinearLayout>(R.id.lin_imap_sub_data).setVisibility(View.GONE)
            root.findViewById<LinearLayout>(R.id.all_chart).setVisibility(View.GONE)
            root.findViewById<TextView>(R.id.imap_dc1to).setBackgroundColor(Color.parseColor("#FFA700"))
            root.findViewById<TextView>(R.id.imap_dmon)
                .setBackgroundResource(R.drawable.black_border)
            val mFragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val mFragmentTransaction = mFragmentManager.beginTransaction()
            val mFragment = ConsumerReportFragment()
            mFragmentTransaction.replace(R.id.root_container_imap_report, mFragment).commitAllowingStateLoss()
        })


        // Runs on every view creation, so a recreated view sends a new request and shows another
        // loading dialog.
        getImapMonthlyReport()

        return root
    }


    fun getImapMonthlyReport() {
        // The dialog is shown before the request and only closed from the observer below.
        // Dismissing it on later emissions has no further effect.
        val builder = AlertDialog.Builder(this.activity)
        builder.setCancelable(true)
        builder.setView(R.layout.layout_loading_dialog)
        val dialog = builder.create()
        dialog.show()

        // Request for the logged-in customer and quarter
        var data = IMAP_Report_MonthyTO.Request(
            BaseApplication.SharedPref.read(AppConstant.LOGIN_CUST_ID, 0).toString(),
            BaseApplication.SharedPref.read("QtrNo", 0).toString()
        )
        // When activity is null, nothing is observed and the loading dialog is never
        // dismissed in code. It can still be closed by the user, because it is cancelable. The
        // observer is tied to the fragment view's lifecycle.
        this.activity?.let {
            // Every emission replaces the data of both pies and the bar chart. The request
            // variable here and the chart data variable below both hide the class field named
            // data.
            imap_vie_model.getImapMonthToReport(data).observe(
                viewLifecycleOwner,
                Observer<IMAP_Report_MonthyTO.Response> { obj_imap_data ->

                    dialog.dismiss()
                    val values = ArrayList<SliceValue>()

                    // Example: the entries ("Active", 5) and ("Inactive", 3) give slices of 5f and
                    // 3f labelled "Active (5)" and "Inactive (3)", so slice size follows the
                    // retailer count.
                    for (i in 0 until obj_imap_data.etailerStatusGraph.size) {

                        // Each slice takes its fill from color, cycling through its six entries.
                        // The !! calls throw NullPointerException
                        // if a status or count is null.
                        val total = "${obj_imap_data.etailerStatusGraph[i].etlStatus!!}" + " (" + "${obj_imap_data.etailerStatusGraph[i].retailerCount!!}" + ")"
                        values.add(
                            SliceValue(
                                obj_imap_data.etailerStatusGraph[i]
                                    .retailerCount!!
                                    .toFloat(), color[i % color.size]
                            ).setLabel(total)
                        )
                    }
                    val data = PieChartData(values)

                    // Every slice carries a value label at text size 12, and the text "Retailer"
                    // is set as the first center text.
                    data.setHasLabels(true).setValueLabelTextSize(12)
                    data.setHasCenterCircle(false).setCenterText1("Retailer")
                        .setCenterText1FontSize(20)
                        .setCenterText1Color(Color.parseColor("#0097A7"))
                    // Assigning pieChartData replaces whatever this chart showed before, so no old
                    // slices stay behind.
                    root.findViewById<PieChartView>(R.id.chart_pie_map_retail_graph).pieChartData =
                        data


                    //auto ship
                    val values_list = ArrayList<SliceValue>()

                    // Slice size comes from slabAmount alone, and the percentage is only shown in
                    // the label. An amount of 2.5 at 40 percent gives the label "2.5 (40%)". The
                    // color index starts again at 0, so the first slices of both pies share
                    // colors.
                    for (i in 0 until obj_imap_data.autoshipGraph.size) {

                        val total =
                            "${obj_imap_data.autoshipGraph[i].slabAmount!!}" + " (" + "${obj_imap_data.autoshipGraph[i].slabPercentage!!}" + "%)"
                        values_list.add(
                            SliceValue(
                                obj_imap_data.autoshipGraph[i]
                                    .slabAmount!!
                                    .toFloat(), color[i % color.size]
                            ).setLabel(total)
                        )
                    }
                    val data2 = PieChartData(values_list)
                    data2.setHasLabels(true).setValueLabelTextSize(12)
                    data2.setHasCenterCircle(false).setCenterText1("Sales in million")
                        .setCenterText1FontSize(20)
                        .setCenterText1Color(Color.parseColor("#0097A7"))
                    root.findViewById<PieChartView>(R.id.chart_pie_map_autoship_target).pieChartData =
                        data2


                    //bargrph
                    showBarChart(obj_imap_data.monthlyToGraph)

                })
        }


    }


    /**
     * As an instance property, this array is set at construction, before any observer can read it.
     * Six colors means the seventh slice reuses the first.
     */
    val color = intArrayOf(
        Color.rgb(100, 221, 23),
        Color.rgb(128, 0, 128),
        Color.rgb(255, 136, 0),
        Color.rgb(255, 0, 0),
        Color.rgb(255, 127, 80),
        Color.rgb(47, 95, 255)
    )

    /**
     * Each month becomes a bar at x equal to its list index, with height monthTO. The labels are
     * built in the same order, so the axis formatter maps index i to nameOfMonth. For example,
     * [("Jan", 10), ("Feb", 20)] gives bars at x = 0 and x = 1 labelled Jan and Feb. A null month
     * value or name throws NullPointerException.
     */
    fun showBarChart(list: ArrayList<MonthlyToGraph>) {
        val entries: ArrayList<BarEntry> = ArrayList()
        val labels: ArrayList<String> = ArrayList()

        for (i in 0 until list.size) {
            entries.add(BarEntry(i.toFloat(), (list[i].monthTO!!.toFloat())))
            labels.add(list[i].nameOfMonth!!)
        }

        val dataSet = BarDataSet(entries, "Monthly Turnover")
        val data = BarData(dataSet)
        // The data is attached before the data set is styled. The styling still shows because the
        // chart draws from this same dataSet object when the animation below redraws it.
        root.findViewById<BarChart>(R.id.imap_month_chart).data = data

        // Colors come from the material template, cycling by bar index, with alpha 130 out of 255,
        // which makes the bars partly transparent.
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS, 130)
        dataSet.valueTextColor = Color.BLACK
        dataSet.valueTextSize = 12f
        // The bars animate along the x axis for 1000 ms with an ease-in sine curve.
        root.findViewById<BarChart>(R.id.imap_month_chart).animateX(1000, Easing.EaseInSine)

        val xAxis = root.findViewById<BarChart>(R.id.imap_month_chart).getXAxis()
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)

        // Only the description text is turned off. The legend still shows the data set label
        // "Monthly Turnover".
        root.findViewById<BarChart>(R.id.imap_month_chart).getDescription().setEnabled(false)
    }


}
