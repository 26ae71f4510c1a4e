/*
 * Shows a live comparison between the current and the previous cycle: a countdown of the time left
 * in the current cycle, count and turnover totals for both cycles, and a two-line chart of daily
 * amounts. Loading runs as a chain. The header request fills the cycle name and starts a
 * one-second countdown. Its success triggers the comparison-detail request, which fills the totals
 * and then requests the chart data. After the first detail response an auto-refresh timer repeats
 * the detail and header requests, and both timers are cancelled in onDestroy.
 */
package com.valbenia.android.CycleComparision.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails
import com.valbenia.android.CycleComparision.model.CycleCompareChart
import com.valbenia.android.CycleComparision.model.CycleCompareChartRequest
import com.valbenia.android.CycleComparision.model.CycleCompareToDetail
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CycleComparisonFragment : Fragment() {
    /**
     * Root view cached across calls, so onCreateView inflates the layout, binds the views and
     * starts the first load only once per fragment instance. Later calls return the same view.
     */
    private var view: View? = null
    var mTextViewDataNotAvailable: TextView? = null
    var daysTv: TextView? = null
    var hoursTv: TextView? = null
    var minutesTv: TextView? = null
    var secondsTv: TextView? = null
    var rrcLastTv: TextView? = null
    var trcLastTv:TextView?=null
    var trcCurrentTv: TextView? = null
    var lastUpdatedTv:TextView?=null
    var rrtLastTv:TextView? = null
    var rrcCurrentTv: TextView? = null
    var rrtCurrentTv:TextView?=null
    var  trtLastTv:TextView?=null
    var currentCycleTv: TextView? = null
    var cycleCompareChart: LineChart? = null
    var progressWheelLayout: RelativeLayout? = null
    var mRelativeLayoutDataAvailable: RelativeLayout? = null
    /**
     * Header response. Only element 0 is read, and the countdown advances its systemDataTime in
     * place.
     */
    private var currentCycleDetails: ArrayList<CurrentCycleDetails>? = null
    /**
     * Comparison totals, replaced by every detail response including refreshes. Only element 0 is
     * read.
     */
    private var cycleCompareToDetail: ArrayList<CycleCompareToDetail>? = null
    /**
     * Chart rows. Each row's list index becomes its X position, so row i is plotted at day i.
     */
    private var cycleCompareCharts: ArrayList<CycleCompareChart>? = null
    /**
     * Null until the first successful header response, and non-null after it. Its presence marks
     * later header responses as refreshes and stops their errors from showing the no-data screen.
     */
    private var timerCountDown: Timer? = null
    private var timerAutoRefresh: Timer? = null
    /**
     * True only from onCreateView until the first populateCurrentCycleTimerValue call. That call
     * uses it to choose the initial calculation and to start the countdown.
     */
    private var isCurrentCycleApi = false
    /**
     * Keeps the auto-refresh timer from being created more than once.
     */
    private var isCycleComparisionFirstTime = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cycle_comparison, null)
            mTextViewDataNotAvailable = view!!.findViewById<View>(R.id.txt_data_not_available) as TextView
            daysTv = view!!.findViewById<View>(R.id.tv_current_cycle_days) as TextView
            hoursTv = view!!.findViewById<View>(R.id.tv_current_cycle_hours) as TextView
            minutesTv = view!!.findViewById<View>(R.id.tv_current_cycle_minutes) as TextView
            secondsTv = view!!.findViewById<View>(R.id.tv_current_cycle_seconds) as TextView
            lastUpdatedTv=view!!.findViewById<View>(R.id.tv_cycle_comparison_last_updated_time)as TextView
            trcLastTv = view!!.findViewById<View>(R.id.totalvalue) as TextView
            rrcLastTv = view!!.findViewById<View>(R.id.trc_current_tv) as TextView
            trtLastTv = view!!.findViewById<View>(R.id.tocyclevalue) as TextView
            rrtLastTv = view!!.findViewById<View>(R.id.rrt_last_tv) as TextView
            rrtCurrentTv = view!!.findViewById<View>(R.id.rrt_current_tv) as TextView
            rrcCurrentTv = view!!.findViewById<View>(R.id.rrc_current_tv) as TextView
            currentCycleTv = view!!.findViewById<View>(R.id.current_cycle) as TextView
            cycleCompareChart = view!!.findViewById<View>(R.id.cycle_compare_chart) as LineChart
            progressWheelLayout = view!!.findViewById<View>(R.id.rel_progress_wheel) as RelativeLayout
            mRelativeLayoutDataAvailable = view!!.findViewById<View>(R.id.rel_cycle_comparison_data_available) as RelativeLayout

            val clubNetsurfApi: ClubNetsurfApiInterface? =
                ClubNetsurfApiCall.getPhaseWiseClub()
                    .create(ClubNetsurfApiInterface::class.java)

            if (clubNetsurfApi != null) {
                showProgressWheel()
                // Must be set before getCurrentCycle so that the first
                // populateCurrentCycleTimerValue takes the initial branch.
                isCurrentCycleApi = true
                mRelativeLayoutDataAvailable!!.visibility = View.GONE
                progressWheelLayout!!.visibility = View.VISIBLE
                getCurrentCycle(clubNetsurfApi)
            } else {
                setDataNotAvailable()
            }
        }
        return view
    }

    /**
     * Requests the header with the current cycle name and system date. On the first success it
     * seeds the countdown and continues to the comparison details. On later responses it only
     * refreshes the two header texts.
     */
    private fun getCurrentCycle(service: ClubNetsurfApiInterface) {
        val call: Call<ArrayList<CurrentCycleDetails>?>? =
            service.cycleCompHeader
        call!!.enqueue(object : Callback<ArrayList<CurrentCycleDetails>?> {
            override fun onResponse(
                call: Call<ArrayList<CurrentCycleDetails>?>,
                currentCycleDetailsValue: Response<ArrayList<CurrentCycleDetails>?>
            ) {

                try {
                        // A null body or an empty list throws here, before anything is stored. The
                        // catch blocks below then show the no-data screen, but only if no
                        // countdown is running yet.
                        currentCycleTv!!.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                        currentCycleTv!!.text = "${activity!!.getString(R.string.current_cycle)} ${currentCycleDetailsValue.body()!![0].currentCycle}"
                        activity!!.runOnUiThread(Runnable {
                            kotlin.run {
                                lastUpdatedTv!!.text="${activity!!.getString(R.string.last_updated_on)} ${currentCycleDetailsValue.body()!![0].systemDate}"
                            // Only the first header response stores currentCycleDetails and
                            // continues the chain. Refresh responses change just the texts, so the
                            // countdown keeps running on its own clock and is not resynced.
                            if(timerCountDown==null){
                                currentCycleDetails = currentCycleDetailsValue.body()
                                populateCurrentCycleTimerValue()
                                getCycleComaparisonDetails(service)
                            }
                        }
                    })
                } catch (exp: NullPointerException) {
                    exp.printStackTrace()
                    if (timerCountDown == null) {
                        setDataNotAvailable()
                    }
                } catch (exp: IndexOutOfBoundsException) {
                    exp.printStackTrace()
                    if (timerCountDown == null) {
                        setDataNotAvailable()
                    }
                }

               }

            // Network failures get the same rule as parse errors: the screen changes to no-data
            // only before the countdown exists.
            override fun onFailure(call: Call<ArrayList<CurrentCycleDetails>?>, t: Throwable) {
                t.printStackTrace()
                if (timerCountDown == null) {
                    setDataNotAvailable()
                }
            }
        })
    }


    /**
     * Updates the four countdown views. The first call computes from the header data as received
     * and starts the timer. Each later call, one per timer tick, adds 1000 to the stored
     * systemDataTime and recomputes from it. The timer starts with zero delay, so the first tick
     * follows at once. Example: a stored time T becomes T+1000 after one tick and T+5000 after
     * five.
     */
    private fun populateCurrentCycleTimerValue() {
        val remainingFormatedTime: LongArray
        if (isCurrentCycleApi) {
            remainingFormatedTime = currentCycleDetails!![0].getRemainingFormatedTime()
            isCurrentCycleApi = false
            setTimerCountDown()
        } else {
            currentCycleDetails!![0].systemDataTime = currentCycleDetails!![0].systemDataTime + 1000
            remainingFormatedTime =
                currentCycleDetails!![0].getRemainingFormatedTime(currentCycleDetails!![0].systemDataTime)
        }
        try {
            Log.d("in cycle compare is ", "Calling api ${remainingFormatedTime[3]}")
            // Indexes 0 to 3 fill days, hours, minutes and seconds, in that order.
            daysTv!!.text = "${remainingFormatedTime[0]}"
            hoursTv!!.text = "${remainingFormatedTime[1]}"
            minutesTv!!.text = "${remainingFormatedTime[2]}"
            secondsTv!!.text = "${remainingFormatedTime[3]}"
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
        }
    }

    /**
     * Starts the one-second countdown once only. TimerTask runs on the timer's background thread,
     * so each tick posts the view update to the UI thread.
     */
    private fun setTimerCountDown() {
        if (timerCountDown == null) {
            timerCountDown = Timer()
            timerCountDown!!.scheduleAtFixedRate(object : TimerTask() {

                override fun run() {
                    activity!!.runOnUiThread(Runnable { kotlin.run { populateCurrentCycleTimerValue() } })
                }
            }, 0, 1000)
        }
    }

    /**
     * Repeats the detail and header requests every AppConstant.FIFTEEN_MILISECONDS milliseconds,
     * starting immediately, so the first refresh follows right after the first detail response.
     * Each run creates a new API interface on the timer thread. The two requests are asynchronous,
     * so their responses can arrive in either order.
     */
    private fun setAutoRefreshTimer() {
        timerAutoRefresh = Timer()
        timerAutoRefresh!!.scheduleAtFixedRate(object : TimerTask() {

            override fun run() {
                val clubNetsurfApiInterface: ClubNetsurfApiInterface? =
                    ClubNetsurfApiCall.getPhaseWiseClub()
                        .create(ClubNetsurfApiInterface::class.java)
                clubNetsurfApiInterface?.run {
                    getCycleComaparisonDetails(clubNetsurfApiInterface)
                    getCurrentCycle(clubNetsurfApiInterface)
                }
            }
        }, 0, AppConstant.FIFTEEN_MILISECONDS)
    }

    /**
     * Fetches the comparison totals. A response stores the body, shows the content, fills the
     * totals (which also requests the chart) and, on the first response, starts auto-refresh. A
     * null body is stored as it is, and populateReceiptValues then skips every update.
     */
    private fun getCycleComaparisonDetails(netsurfApiInterface: ClubNetsurfApiInterface) {
        val getCompairToDetails: Call<ArrayList<CycleCompareToDetail>?>? =
            netsurfApiInterface.cycleCompairToDetail
        getCompairToDetails!!.enqueue(object : Callback<ArrayList<CycleCompareToDetail>?> {
            override fun onResponse(
                call: Call<ArrayList<CycleCompareToDetail>?>,
                cycleCompareToDetailValue: Response<ArrayList<CycleCompareToDetail>?>
            ) {

                try {
                    hideProgressWheel()
                    cycleCompareToDetail = cycleCompareToDetailValue.body()
                    setDataAvailable()
                    populateReceiptValues()
                    if (isCycleComparisionFirstTime) {
                        setAutoRefreshTimer()
                        isCycleComparisionFirstTime = false
                    }
                } catch (exp: NullPointerException) {
                    exp.printStackTrace()
                }

            }

            // Unlike header failures, a detail failure shows a toast and the no-data screen even
            // during refreshes. Null-pointer and illegal-state exceptions thrown by these steps
            // are discarded.
            override fun onFailure(
                call: Call<ArrayList<CycleCompareToDetail>?>,
                throwable: Throwable
            ) {
                try {
                    throwable.printStackTrace()
                    hideProgressWheel()
                    Toast.makeText(
                        activity,
                        "Something went wrong...Please try later!",
                        Toast.LENGTH_SHORT
                    ).show()
                    setDataNotAvailable()

                } catch (exp: NullPointerException) {
                } catch (exp: IllegalStateException) {
                }
            }
        })
    }

    /**
     * Requests per-day chart data for the cycle pair named by the first comparison row. Both ids
     * are turned into strings for CycleCompareChartRequest. Nothing happens if no comparison data
     * is held.
     */
    private fun loadCycleCompareChart() {

        if (cycleCompareToDetail != null) {

            val lastCycleId = "${cycleCompareToDetail!![0].lastCycleId}"
            val currentCycleId = "${cycleCompareToDetail!![0].currentCycleId}"
            val chartRequest =
                CycleCompareChartRequest(lastCycleId, currentCycleId)
            val clubNetsurfApiInterface =
                ClubNetsurfApiCall.getPhaseWiseClub()
                    .create(ClubNetsurfApiInterface::class.java)
            val getCycleCompareCharts: Call<ArrayList<CycleCompareChart>?>? =
                 clubNetsurfApiInterface.getCycleCompChart(chartRequest)
            getCycleCompareCharts!!.enqueue(object : Callback<ArrayList<CycleCompareChart>?> {

                override fun onResponse(
                    call: Call<ArrayList<CycleCompareChart>?>,
                    cycleCompareChartValues: Response<ArrayList<CycleCompareChart>?>
                ) {
                    // Setup runs before the data is assigned, so the new data sets get the
                    // formatter and legend settings. A null body makes the entry builders throw,
                    // and that exception is only printed.
                    try {
                            cycleCompareCharts = cycleCompareChartValues.body()
                            setUpLineChart()
                            setDataToLineChart()
                    } catch (exp: NullPointerException) {
                        try {
                            exp.printStackTrace()
                        } catch (exp: NullPointerException) {
                            exp.printStackTrace()
                        }
                    } catch (exp: IllegalStateException) {
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<CycleCompareChart>?>,
                    throwable: Throwable
                ) {
                    try {
                        throwable.printStackTrace()
                        hideProgressWheel()
                        Toast.makeText(
                            activity,
                            "Something went wrong...Please try later! ${throwable.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                        setDataNotAvailable()
                    } catch (exp: NullPointerException) {
                    } catch (exp: IllegalStateException) {
                    }

                }
            })
        }
    }

    /**
     * Configures the chart on every load. The X axis animates over 1200 ms, sits at the bottom and
     * steps by 1, so labels fall on whole day indices. Labels come from MyAxisFormatter, only the
     * left Y axis is shown, and a vertical line-form legend is centred at the top.
     */
    private fun setUpLineChart() {
        cycleCompareChart?.animateX(1200, Easing.EaseInSine)

        cycleCompareChart?.description!!.isEnabled = false
        cycleCompareChart?.getXAxis()?.setDrawGridLines(true)
        cycleCompareChart?.getXAxis()?.position = XAxis.XAxisPosition.BOTTOM
        cycleCompareChart?.getXAxis()?.granularity = 1f
        cycleCompareChart?.getXAxis()?.valueFormatter = MyAxisFormatter()
        cycleCompareChart?.getAxisRight()?.isEnabled = false
        cycleCompareChart?.setExtraRightOffset(30f)
        cycleCompareChart?.getLegend()?.orientation = Legend.LegendOrientation.VERTICAL
        cycleCompareChart?.getLegend()?.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        cycleCompareChart?.getLegend()?.horizontalAlignment =
            Legend.LegendHorizontalAlignment.CENTER
        cycleCompareChart?.getLegend()?.textSize = 15f
        cycleCompareChart?.getLegend()?.form = Legend.LegendForm.LINE

    }

    /**
     * Maps each chart row to a point: x is the row index and y is the current-cycle amount. An
     * empty list gives no points, because 0..-1 is an empty range.
     */
    private fun curretCycle(): ArrayList<Entry> {
        val value = ArrayList<Entry>()

        for (i in 0..(cycleCompareCharts!!.size - 1)) {
            val `val` =
                (cycleCompareCharts!!.get(i).getCurrentCycleammount()).toFloat()
            value.add(Entry(i.toFloat(), `val`))
        }
        return value
    }

    /**
     * Same mapping as curretCycle, using the previous-cycle amount, so both lines share the same X
     * positions.
     */
    private fun prevCycle(): ArrayList<Entry> {
        val value = ArrayList<Entry>()
        for (i in 0..(cycleCompareCharts!!.size - 1)) {
            val `val` =
                (cycleCompareCharts!!.get(i).getPrevCycleammount()).toFloat()
            value.add(Entry(i.toFloat(), `val`))
        }
        return value
    }

    /**
     * Labels X values as days. The value is truncated to an int and looked up in a list of Day 0
     * to Day 15, built on first use. Outside that range the label is built directly. Example: 3.8
     * gives Day 3 from the list, and 20.0 gives Day 20 from the fallback.
     */
    inner class MyAxisFormatter : IndexAxisValueFormatter() {

        val day_num = ArrayList<String>()
        override fun getAxisLabel(value: Float, axis: AxisBase?): String? {

            if (day_num.isEmpty())
            for (index in 0..15)
            day_num.add("Day " + index)

            return day_num.getOrElse(value.toInt()) { "Day " + value.toInt() }
        }
    }

    /**
     * Builds two data sets over the same day indices. The previous cycle is a thinner line of
     * straight segments, and the current cycle is a thicker smoothed curve. Both are dashed, 20
     * drawn and 10 blank. Assigning data replaces the earlier sets, and zoomIn and invalidate then
     * rescale and redraw.
     */
    private fun setDataToLineChart() {

        //previous cycle values
        val set1 = LineDataSet(prevCycle(), requireActivity().getString(R.string.previous_cycle))
        set1.lineWidth = 3f
        set1.valueTextSize = 12f
        set1.mode = LineDataSet.Mode.LINEAR
        set1.color = ContextCompat.getColor(requireContext(), R.color.cycle_comparison)
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.cycle_comparison)
        set1.enableDashedLine(20f, 10f, 0f)


        //current cycle values
        val set2 = LineDataSet(curretCycle(), requireActivity().getString(R.string.current_cycle))
        set2.lineWidth = 4f
        set2.valueTextSize = 14f
        set2.mode = LineDataSet.Mode.CUBIC_BEZIER
        set2.color =
            ContextCompat.getColor(requireContext(), R.color.business_analytics)
        set2.valueTextColor =ContextCompat.getColor(requireContext(), R.color.business_analytics)
        set2.enableDashedLine(20f, 10f, 0f)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)

        val data = LineData(dataSets)
        cycleCompareChart!!.data = data
        cycleCompareChart!!.zoomIn()
        cycleCompareChart!!.invalidate()
    }

    /**
     * Fills the six total views from the first comparison row and then requests the chart. Any
     * exception along the way is discarded, and that also skips the chart request.
     */
    private fun populateReceiptValues() {
        if (cycleCompareToDetail != null) {
            try {
                // Pattern 0 with up to 340 fraction digits prints numbers without grouping or
                // exponent and keeps any fractional part. Example: 1234.5 prints as 1234.5, and
                // 10000000.0 prints as 10000000.
                val df = DecimalFormat("0")
                df.maximumFractionDigits = 340

                //receipt to receipt rrc
                val rrc = String.format(df.format(cycleCompareToDetail!![0].currentCycleTotalCount))
                rrcLastTv!!.text = " $rrc"
                val rrt =
                    String.format(df.format(cycleCompareToDetail!![0].currentCycleTotalTurnover))
                rrtLastTv!!.text = "${resources.getString(R.string.rs)} $rrt"

                val trc = String.format(df.format(cycleCompareToDetail!![0].lastCycleTotalCount))
                rrcCurrentTv!!.text = " $trc"


                // Sums across both cycles. Example: counts 12 and 30 give 42, shown in trtLastTv.
                // Turnovers are summed the same way, and the result goes to trcLastTv.
                val trcLast =
                    cycleCompareToDetail!![0].currentCycleTotalCount + cycleCompareToDetail!![0].lastCycleTotalCount
                val trtLast =
                    cycleCompareToDetail!![0].currentCycleTotalTurnover + cycleCompareToDetail!![0].lastCycleTotalTurnover


                val totalRrc = String.format(df.format(trcLast))
                trtLastTv!!.text = " $totalRrc"
                val totalRrt =
                    String.format(df.format(cycleCompareToDetail!![0].lastCycleTotalTurnover))
                rrtCurrentTv!!.text = "${resources.getString(R.string.rs)} $totalRrt"
                val trcValue = String.format(df.format(trtLast))
                trcLastTv!!.text = " $trcValue"


                // Runs after every detail response, so each auto-refresh also fetches the chart
                // data again.
                loadCycleCompareChart()


            } catch (exp: Exception) {
            }

        }
    }

    private fun showProgressWheel() {
        try {
            progressWheelLayout!!.visibility = View.VISIBLE
        } catch (exp: NullPointerException) {
        }
    }

    private fun hideProgressWheel() {
        try {
            progressWheelLayout!!.visibility = View.GONE
        } catch (exp: NullPointerException) {
        }
    }

    /**
     * Cancelling both timers stops further countdown ticks and refresh requests after the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerCountDown?.run {
            cancel()
        }
        timerAutoRefresh?.run {
            cancel()
        }
    }

    private val NOT_SELECTED_POSITION = -1
    var entries = ArrayList<Entry>()
    /**
     * Shows only the no-data message. Reached from header or detail failures and from an empty or
     * unreadable first header.
     */
    private fun setDataNotAvailable() {
        mRelativeLayoutDataAvailable!!.visibility=View.GONE
        progressWheelLayout!!.visibility=View.GONE
        mTextViewDataNotAvailable!!.visibility=View.VISIBLE
    }

    /**
     * The reverse of setDataNotAvailable. Called on each detail response before the totals are
     * filled.
     */
    private fun setDataAvailable() {
        mRelativeLayoutDataAvailable!!.visibility=View.VISIBLE
        progressWheelLayout!!.visibility=View.GONE
        mTextViewDataNotAvailable!!.visibility=View.GONE
    }



}
