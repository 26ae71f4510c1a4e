/*
 * Shows one customer's commission calculation for the current cycle: a two-column grid of activity
 * counts, three half gauges, a cycle header, and two bottom sheets that list app registrations and
 * receipts. Each request is built from the stored customer id and the "cycleid" preference and
 * passed to RandRViewModel. The returned LiveData is observed with this activity as lifecycle
 * owner, so callbacks arrive only while the screen is active. onCreate reads the attendee type,
 * starts the calculation and header requests, and wires the two detail links. The header callback
 * fills cycle_name, which the app-registration sheet later puts in its title.
 */
package com.valbenia.android.RNR_New

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ekn.gruzer.gaugelibrary.Range
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.RNR.CommaontoOpenGallery
import com.valbenia.android.RNR.viewmodel.RandRViewModel
import com.valbenia.android.RNR_New.model.GetRnRCommCalculation
import com.valbenia.android.RNR_New.model.GetRnRCosnumerVeiwAppDetails
import com.valbenia.android.RNR_New.model.GetRnRCosnumerVeiwDetailsReceipt
import com.valbenia.android.RNR_New.model.GetRnRHearderCalculation

import kotlinx.android.synthetic.main.activity_view_calculation.*

class ViewCalculationActivity : AppCompatActivity() {
    // Set from the ACTIVITY_ID extra, or 0 when the extra is absent.
    var activity_id: Int = 0
    // Attendee type from the ATTEND_ID extra: 1, 2 and 3 pick the titles in onCreate, and the
    // value is also sent in the calculation request. Any other value, including the default 0,
    // leaves the layout's own title texts in place.
    private var attend_id: Int = 0
    var name_user: String = ""
    // Assigned in initializationRandRModelOpps, which must run before any request method; onCreate
    // calls it before getHeader and before the detail links are clickable.
    private lateinit var randrViewModel: RandRViewModel

    // Cycle name from the header response; it stays empty until that response arrives.
    var cycle_name: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_calculation)

        textView_cycle_name.setTextColor(resources.getColor(R.color.white))

        txt_view_calculation.visibility = View.GONE

        activity_id = intent.getIntExtra("ACTIVITY_ID", 0)
        attend_id = intent.getIntExtra("ATTEND_ID", 0)
        Log.d("ATTEND_ID","onCreate: "+attend_id)
        // Must come before getHeader, because it assigns randrViewModel and also starts the
        // calculation request.
        initializationRandRModelOpps()
        getHeader()
        imageView_back_report_pg.setOnClickListener {
            finish()
        }
        textView_report_activity_txt.setOnClickListener {
            val intent = Intent(baseContext, ConsumerReportActivity::class.java)
            // With CLEAR_TOP, if ConsumerReportActivity is already in the back stack, the
            // activities above it are removed; this screen then finishes itself as well.
            intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }

        if (attend_id == 1) {
            textView_title_header_cal.text = "Consumer Activity List"
            name_user = "Consumer"
           textView62.text="Consumer activity count"
        } else if (attend_id == 2) {
            textView_title_header_cal.text = "Retailer Activity List"
            name_user = "Retailer"

            textView62.text="Retailer activity count"
        } else if (attend_id == 3) {
            textView_title_header_cal.text = "Direct Seller Activity List"
            name_user = "Direct Seller"

            // Interpolating name_user gives "Direct Seller activity count", which matches the
            // wording of the other two branches.
            textView62.text="$name_user activity count"
        }
        textView_app_register_view_details.setOnClickListener {
            getAppDownlodToView()

        }
        textView_receipt_to_view_details.setOnClickListener {
            getReceiptToView()
        }
    }

    private fun initializationRandRModelOpps() {
        randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)
        getCalculationRnr()
    }

    fun getCalculationRnr() {
        // The customer id becomes a String by concatenation with "". The cycle id falls back to 0
        // when the preference was never stored.
        var req = GetRnRCommCalculation.Request(
            "" + BaseApplication.SharedPref.readCustId(),
            attend_id,
            BaseApplication.SharedPref.read("cycleid", 0)
        )
        val commCalApi = randrViewModel.getRnRCommCalApi(req)
        // When the view model returns null, nothing is observed and the screen keeps the values
        // from its layout.
        if (commCalApi != null) {
            commCalApi.observe(this, object :
                Observer<GetRnRCommCalculation.Response> {
                override fun onChanged(obj_account: GetRnRCommCalculation.Response) {
                    // Dismisses the progress dialog each time a response is emitted.
                    CommaontoOpenGallery.showProgessdialogDismissAct(this@ViewCalculationActivity)

                    // Only the first summary row is read; an empty tblCalculationSummary makes
                    // get(0) throw IndexOutOfBoundsException.
                    textView_report_header_cal.text =
                        "Eligibility for 3% Consumer Activities : " + obj_account.tblCalculationSummary.get(
                            0
                        ).iseligible
                    val app_per = obj_account.tblCalculationSummary.get(
                        0
                    ).appDownload.toString()
                    // The activity-count rows fill a two-column grid, so five rows give three
                    // lines of cards.
                    var calculationAdapter =
                        CalculationAdapter(this@ViewCalculationActivity, obj_account.tblActivityCount)
                    var manager = GridLayoutManager(this@ViewCalculationActivity, 2)

                    recycler_activity_con.setLayoutManager(manager)
                    recycler_activity_con!!.setAdapter(calculationAdapter)

                    // One range spans the whole 0–100 scale set on the gauge below, so the arc has
                    // a single colour.
                    var range = Range()
                    range.setColor(Color.parseColor("#8BD13B"))
                    range.setFrom(0.0)
                    range.setTo(100.0)

                    halfGauge.setMinValue(0.0)
                    halfGauge.setMaxValue(100.0)
                    // activityCount is placed directly on the 0–100 scale; a null value throws at
                    // !!.
                    halfGauge.setValue(obj_account.tblCalculationSummary.get(0).activityCount!!.toDouble())
                    halfGauge.addRange(range)
                    halfGauge.setUseRangeBGColor(false)
                    halfGauge.setValueColor(Color.WHITE)
                    // toInt truncates toward zero, so 72.9 is shown as "72".
                    halfGauge.setFormatter { value -> value.toInt().toString() + "" }

                    // Same setup as the first gauge, in orange with the value point shown, fed
                    // with appPercentage.
                    var range_ = Range()
                    range_.setColor(Color.parseColor("#FFA700"))
                    range_.setFrom(0.0)
                    range_.setTo(100.0)
                    halfGauge_app_download.setMinValue(0.0)
                    halfGauge_app_download.setMaxValue(100.0)
                    halfGauge_app_download.setValue(obj_account.tblCalculationSummary.get(0).appPercentage!!.toDouble())
                    halfGauge_app_download.addRange(range_)
                    halfGauge_app_download.setUseRangeBGColor(false)
                    halfGauge_app_download.setDisplayValuePoint(true)
                    halfGauge_app_download.setValueColor(Color.WHITE)
                    halfGauge_app_download.setFormatter { value -> value.toInt().toString() + "" }


                    // Third gauge, built like the second one but fed with pPercentage.
                    var range__ = Range()
                    range__.setColor(Color.parseColor("#FFA700"))
                    range__.setFrom(0.0)
                    range__.setTo(100.0)
                    halfGauge_app_to.setMinValue(0.0)
                    halfGauge_app_to.setMaxValue(100.0)
                    halfGauge_app_to.setValue(obj_account.tblCalculationSummary.get(0).pPercentage!!.toDouble())
                    halfGauge_app_to.addRange(range__)
                    halfGauge_app_to.setUseRangeBGColor(false)
                    halfGauge_app_to.setDisplayValuePoint(true)
                    halfGauge_app_to.setValueColor(Color.WHITE)
                    halfGauge_app_to.setFormatter { value -> value.toInt().toString() + "" }
                }

            })
        }
    }

    fun getAppDownlodToView() {

        // Shows the progress dialog before the request; the observer below dismisses it when the
        // response arrives.
        CommaontoOpenGallery.showProgessdialogAct(this, 0)

        // Unlike the calculation request, this one carries only the customer id and the cycle id,
        // with no attendee type.
        var req_details =
            GetRnRCosnumerVeiwAppDetails.Request(""+BaseApplication.SharedPref.readCustId(),
                BaseApplication.SharedPref.read("cycleid", 0))
        val appDetailsApi = randrViewModel.getRnRCosnumerVeiwAppDetailsApi(req_details)
        if (appDetailsApi != null) {
            appDetailsApi
                .observe(this@ViewCalculationActivity,
                    object : Observer<GetRnRCosnumerVeiwAppDetails.Response> {
                        override fun onChanged(obj_account: GetRnRCosnumerVeiwAppDetails.Response) {
                            CommaontoOpenGallery.showProgessdialogDismissAct(this@ViewCalculationActivity)
                            // Each emitted response builds and shows a new bottom sheet.
                            getAppViewCalculation(obj_account)
                        }
                    })
        }
    }
    // Loads the cycle header. Its callback stores cycle_name, so the app-registration sheet shows
    // the cycle only after this response has arrived.
    fun getHeader(){

        var req = GetRnRHearderCalculation.Request(
        ""+BaseApplication.SharedPref.readCustId(),
            BaseApplication.SharedPref.read("cycleid", 0))
        val headerApi = randrViewModel.getRnRHearderCalculationApi(req)
        if (headerApi != null)
        {
            headerApi.observe(this@ViewCalculationActivity, object : Observer<ArrayList<GetRnRHearderCalculation.Response>>
            {
                override fun onChanged(obj_account: ArrayList<GetRnRHearderCalculation.Response>) {

                    // Only the first header row is used; an empty list makes get(0) throw.
                    textView_cycle_name.setText(obj_account.get(0).cyclename)
                    cycle_name= obj_account.get(0).cyclename
                    textView_eligible.setText(obj_account.get(0).eligible)

                    // Appends a percent sign to the value, so a ConsumerPercent of 3 is shown as
                    // "3%".
                    first_per.setText(""+obj_account.get(0).ConsumerPercent+"%")

                }

            } )
        }
    }
    // Mirrors getAppDownlodToView for receipts: it shows the progress dialog, sends the customer
    // and cycle request, dismisses the dialog on response and opens the receipt sheet.
    fun getReceiptToView() {

        CommaontoOpenGallery.showProgessdialogAct(this, 0)

        var req_details =
            GetRnRCosnumerVeiwDetailsReceipt.Request(""+BaseApplication.SharedPref.readCustId(),
                BaseApplication.SharedPref.read("cycleid", 0))
        val receiptDetailsApi = randrViewModel.getRnRCosnumerVeiwReceiptDetailsApi(req_details)
        if (receiptDetailsApi != null) {
            receiptDetailsApi
                .observe(this@ViewCalculationActivity,
                    object : Observer<GetRnRCosnumerVeiwDetailsReceipt.Response> {
                        override fun onChanged(obj_account: GetRnRCosnumerVeiwDetailsReceipt.Response) {
                            CommaontoOpenGallery.showProgessdialogDismissAct(this@ViewCalculationActivity)

                            getReciptViewCalculation(obj_account)
                        }
                    })
        }
    }

    // Builds a new bottom sheet each time it is called. The layout is inflated with no parent
    // because setContentView on the dialog supplies the container.
    fun getAppViewCalculation(app_obj: GetRnRCosnumerVeiwAppDetails.Response) {
        val dialogs =
            BottomSheetDialog(this@ViewCalculationActivity)
        val sheetView: View = layoutInflater.inflate(
            R.layout.dialog_view_calulation_c_r_ds,
            null
        )
        var txt_list_of_consumers_cal = sheetView.findViewById<TextView>(R.id.txt_list_of_consumers_cal)
        var txt_list_of_user_name = sheetView.findViewById<TextView>(R.id.txt_list_of_user_name)
        var recyclerView_list_consumer_calculation = sheetView.findViewById<RecyclerView>(R.id.recyclerView_list_consumer_calculation)
        var imageView_cross = sheetView.findViewById<View>(R.id.imageView_cross)
        // The header message comes from the first tblConsumerMsg row only.
        txt_list_of_user_name.setText(""+app_obj.tblConsumerMsg[0].mobileAppStatus)
        // The title joins fixed text with cycle_name; if the header has not answered yet, nothing
        // follows the fixed text.
        txt_list_of_consumers_cal.setText("Acme Hub App Registrations "+cycle_name)

        var appDetailsAdapter = AppDetailsAdapter(this@ViewCalculationActivity, app_obj.tblGetAppRegList)
        // The registrations appear as a vertical, non-reversed list.
        recyclerView_list_consumer_calculation.setLayoutManager(LinearLayoutManager(this@ViewCalculationActivity, LinearLayoutManager.VERTICAL, false))
        recyclerView_list_consumer_calculation.setAdapter(appDetailsAdapter)

        // The cross button cancels this sheet instance only.
        imageView_cross.setOnClickListener {
            dialogs.cancel()
        }
        // The content is attached after all views are wired, then the sheet is shown; no sheet is
        // reused between calls.
        dialogs.setContentView(sheetView)
        dialogs.show()
    }

    // Uses the same sheet layout as getAppViewCalculation, with the receipt message table and
    // ConsumerReceiptAdapter; its title is fixed text and does not depend on cycle_name.
    fun getReciptViewCalculation(obj_account: GetRnRCosnumerVeiwDetailsReceipt.Response){
        val dialogs =
            BottomSheetDialog(this@ViewCalculationActivity)
        val sheetView: View = layoutInflater.inflate(
            R.layout.dialog_view_calulation_c_r_ds,
            null
        )
        var txt_list_of_consumers_cal = sheetView.findViewById<TextView>(R.id.txt_list_of_consumers_cal)
        var txt_list_of_user_name = sheetView.findViewById<TextView>(R.id.txt_list_of_user_name)
        var recyclerView_list_consumer_calculation = sheetView.findViewById<RecyclerView>(R.id.recyclerView_list_consumer_calculation)
        var imageView_cross = sheetView.findViewById<View>(R.id.imageView_cross)
        // The header message comes from the first tblMobileReceiptMsg row only.
        txt_list_of_user_name.setText(""+obj_account.tblMobileReceiptMsg[0].PopupMessage)
        txt_list_of_consumers_cal.setText("Details of Receipt T.O of Rs.1000/-")

        var consumerReceiptAdapter = ConsumerReceiptAdapter(this@ViewCalculationActivity, obj_account.tblGetReceiptList)
        recyclerView_list_consumer_calculation.setLayoutManager(LinearLayoutManager(this@ViewCalculationActivity, LinearLayoutManager.VERTICAL, false))
        recyclerView_list_consumer_calculation.setAdapter(consumerReceiptAdapter)

        // As in the app sheet, the cross button cancels only this dialog.
        imageView_cross.setOnClickListener {
            dialogs.cancel()
        }
        dialogs.setContentView(sheetView)
        dialogs.show()
    }
}
