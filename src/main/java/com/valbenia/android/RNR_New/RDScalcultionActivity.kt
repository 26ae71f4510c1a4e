/*
 * Shows a reward-cycle calculation screen for the current customer, tailored to one of three
 * audiences chosen by the ATTEND_ID intent extra. On creation it reads the extras, gets the
 * RandRViewModel and issues two requests keyed by the stored customer id and the "cycleid"
 * preference. One returns a calculation summary that fills three half gauges and an activity-count
 * grid; the other returns a header that fills the cycle name and eligibility texts. Detail links
 * issue further requests whose observers pass results to one of three builders, each inflating the
 * same bottom-sheet layout with a different adapter. attend_id and name_user are shared state read
 * inside those observers.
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
import com.valbenia.android.RNR_New.model.GetRnRDSViewDetails
import com.valbenia.android.RNR_New.model.GetRnRHearderCalculation
import com.valbenia.android.RNR_New.model.GetRnRRetailVeiwDetails
import com.valbenia.android.RNR_New.model.ViewCalculationAdapter

import kotlinx.android.synthetic.main.layout_rds_calcultion.*

class RDScalcultionActivity : AppCompatActivity() {
  // Assigned in initializationRandRModelOpps, so that must run before any request method; onCreate
  // calls it before getHeader.
  private lateinit var randrViewModel: RandRViewModel
  // Audience word placed into the eligibility text; stays empty when ATTEND_ID is not 1, 2 or 3.
  var name_user:String = ""
  var activity_id = 0
  // Audience selector: 1 consumer, 2 retailer, 3 direct seller; 0 when the extra is absent,
  // leaving the title texts at their layout values.
  private var attend_id = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_rds_calcultion)
    textView_cycle_name.setTextColor(resources.getColor(R.color.white))
    txt_view_calculation.setVisibility(View.GONE)
    activity_id = getIntent().getIntExtra("ACTIVITY_ID", 0)
    // Both extras are read before the view model is set up because getCalculationRnr sends
    // attend_id in its request.
    attend_id = getIntent().getIntExtra("ATTEND_ID", 0)
    Log.d("ATTEND_ID", "onCreate: $attend_id")
    initializationRandRModelOpps()
    getHeader()
    imageView_back_report_pg.setOnClickListener {
      finish ()
    }

    textView_report_activity_txt.setOnClickListener {
      val intent = Intent(baseContext, ConsumerReportActivity::class.java)
      // With CLEAR_TOP, an existing ConsumerReportActivity in the task has the activities above it
      // removed; finish() also closes this screen.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      startActivity(intent)
      finish()
    }

    // These labels are set after the summary request starts but before its observer runs, because
    // LiveData delivers only to a started owner, which is after onCreate returns; so name_user is
    // already set when the eligibility text is built.
    if (attend_id==1){
      textView_title_header_cal.text = "Consumer Activity List"
      name_user = "Consumer"
      textView62.text = "Consumer activity count"
    }
    else if (attend_id==2) {
      textView_title_header_cal.text = "Retailer Activity List"
      name_user = "Retailer"
      textView62.text = "Retailer activity count"
    }else if (attend_id==3) {
      textView_title_header_cal.text = "Direct Seller Activity List"
      name_user = "Direct Seller"
      textView62.text = "$name_user activity count"
    }

    textView_app_register_view_details.setOnClickListener {
      getAppDownlodToView()
    }

    // Only retailer (2) and direct seller (3) have a receipt sheet; for any other value the tap
    // does nothing.
    textView_receipt_to_view_details.setOnClickListener {
      if (attend_id==2){
        getReceiptToView()
      }
      else if (attend_id==3){
        getRDSReceiptToView()
      }
    }
  }

  private fun initializationRandRModelOpps() {
    randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)
    getCalculationRnr()
  }

  // Sends customer id, attend_id and cycle id, then fills the whole summary section from the
  // observed result; it runs once per onCreate.
  fun getCalculationRnr() {
      var apiRequest = GetRnRCommCalculation.Request(
          "" + BaseApplication.SharedPref.readCustId(),
          attend_id,
          BaseApplication.SharedPref.read("cycleid", 0)
      )

      var accountLiveData = randrViewModel.getRnRCommCalApi(apiRequest)
    accountLiveData?.observe(this, Observer { obj_account ->

        CommaontoOpenGallery.showProgessdialogDismissAct(this)
        // Reads only the first row of tblCalculationSummary, so the response must hold at least
        // one row.
        textView_report_header_cal.setText("Eligibility for 1% "+ name_user +" Activities : "+obj_account.tblCalculationSummary[0].iseligible)
        obj_account.tblCalculationSummary[0].appDownload.toString()

        // Retailers see their profit, e.g. retailProfit 1000 gives "Retail profit of ₹ 1000/-";
        // every other audience, consumer included, gets the fixed direct-seller sentence.
        if (attend_id==2){
          textView_app_to.setText("Retail profit of ₹ "+obj_account.tblCalculationSummary[0].retailProfit+"/-")
        }
        else {
          textView_app_to.setText("3 Direct sellers in your team who have achieved 4%.")
        }

        // Each tblActivityCount row becomes a cell in a two-column grid; a new adapter replaces
        // the old one on every emission.
        var adapter = CalculationAdapter(this , obj_account.tblActivityCount)
        val gridLayoutManager = GridLayoutManager(this, 2)
        recycler_activity_con.layoutManager = gridLayoutManager
        recycler_activity_con.adapter = adapter

        // All three gauges use a fixed 0 to 100 scale with one coloured range spanning it, so each
        // value is shown as a percentage.
        val range = Range()
        range.color = Color.parseColor("#8BD13B")
        range.from = 0.0
        range.to = 100.0

        halfGauge.minValue = 0.0
        halfGauge.maxValue = 100.0
        // The !! throws NullPointerException if activityCount is null; appPercentage and
        // pPercentage below behave the same way.
        halfGauge.value =  obj_account.tblCalculationSummary[0].activityCount!!.toDouble()

        // addRange appends, so every further emission of this LiveData adds one more range to each
        // gauge.
        halfGauge.addRange(range)
        halfGauge.setUseRangeBGColor(false)
        halfGauge.setValueColor(Color.WHITE)
        // toInt truncates toward zero, so 67.8 is displayed as "67".
        halfGauge.setFormatter { value ->
          "" + value.toInt()
        }


        val range_app_download = Range()
        range_app_download.color = Color.parseColor("#FFA700")
        range_app_download.from = 0.0
        range_app_download.to = 100.0

        halfGauge_app_download.minValue = 0.0
        halfGauge_app_download.maxValue = 100.0
        halfGauge_app_download.value = obj_account.tblCalculationSummary[0].appPercentage!!.toDouble()

        halfGauge_app_download.addRange(range_app_download)
        halfGauge_app_download.setUseRangeBGColor(false)
        // The value point is turned on for the two percentage gauges but not for the
        // activity-count gauge.
        halfGauge_app_download.setDisplayValuePoint(true)
        halfGauge_app_download.setValueColor(Color.WHITE)
        halfGauge_app_download.setFormatter { value ->
          "" + value.toInt()
        }


        val range_app_to = Range()
        range_app_to.color = Color.parseColor("#FFA700")
        range_app_to.from = 0.0
        range_app_to.to = 100.0

        halfGauge_app_to.minValue = 0.0
        halfGauge_app_to.maxValue = 100.0
        halfGauge_app_to.value =  obj_account.tblCalculationSummary[0].pPercentage!!.toDouble()

        halfGauge_app_to.addRange(range_app_to)
        halfGauge_app_to.setUseRangeBGColor(false)
        halfGauge_app_to.setDisplayValuePoint(true)
        halfGauge_app_to.setValueColor(Color.WHITE)
        halfGauge_app_to.setFormatter { value ->
          "" + value.toInt()
        }

      })
    }

  // Shows a progress dialog, requests the app registration details for this customer and cycle,
  // and on each result dismisses it and opens the registration sheet.
  fun getAppDownlodToView() {
    CommaontoOpenGallery.showProgessdialogAct(this, 0)
    var apiRequest = GetRnRCosnumerVeiwAppDetails.Request(
        "" + BaseApplication.SharedPref.readCustId(),
        BaseApplication.SharedPref.read("cycleid", 0)

    )

    var accountLiveData = randrViewModel.getRnRCosnumerVeiwAppDetailsApi(apiRequest)
    accountLiveData?.observe(this, Observer { obj_account ->
        CommaontoOpenGallery.showProgessdialogDismissAct(this)
        getAppViewCalculation(obj_account)
    })
  }

  // Fills the header from the first element of the returned list; e.g. ConsumerPercent 1 shows
  // "1%". No progress dialog is shown for this request.
  fun getHeader(){
    var apiRequest = GetRnRHearderCalculation.Request(
        "" + BaseApplication.SharedPref.readCustId(),
        BaseApplication.SharedPref.read("cycleid", 0)
    )
    var accountLiveData = randrViewModel.getRnRHearderCalculationApi(apiRequest)
    accountLiveData?.observe(this, Observer { obj_account ->
      textView_cycle_name.setText(obj_account[0].cyclename)
      textView_eligible.setText(obj_account[0].eligible)
      first_per.setText(""+obj_account[0].ConsumerPercent+"%")
    })
  }

  // Retailer path: same show, request, dismiss sequence as getAppDownlodToView, ending in the
  // receipt sheet.
  fun getReceiptToView() {
    CommaontoOpenGallery.showProgessdialogAct(this, 0)
    var apiRequest = GetRnRRetailVeiwDetails.Request(
        "" + BaseApplication.SharedPref.readCustId(),
        BaseApplication.SharedPref.read("cycleid", 0)
    )

    var accountLiveData = randrViewModel.getRnRRetailerViewCalDetailsApi(apiRequest)
    accountLiveData?.observe(this, Observer { obj_account ->
        CommaontoOpenGallery.showProgessdialogDismissAct(this)
        getReciptViewCalculation(obj_account)
    })
  }

  fun getRDSReceiptToView() {
    // Shown here and dismissed in the observer.
    CommaontoOpenGallery.showProgessdialogAct(this, 0)
    var apiRequest = GetRnRDSViewDetails.Request(
        "" + BaseApplication.SharedPref.readCustId(),
        BaseApplication.SharedPref.read("cycleid", 0)
    )

    // The direct-seller request goes through getRnRCosnumerViewCalDetailsApi, and its result is
    // passed on as a GetRnRDSViewDetails.Response.
    var accountLiveData = randrViewModel.getRnRCosnumerViewCalDetailsApi(apiRequest)
    accountLiveData?.observe(this, Observer { obj_account ->
        CommaontoOpenGallery.showProgessdialogDismissAct(this)
          getRDSCalculation(obj_account)
    })
  }

  // Builds a new bottom sheet each time it is called, so every tap on the link issues a new
  // request and shows a fresh sheet.
  fun getRDSCalculation(app_obj: GetRnRDSViewDetails.Response) {

    val dialog = BottomSheetDialog(this@RDScalcultionActivity)
    // Inflated without a parent because the dialog attaches the view when setContentView is called
    // below.
    val view = this@RDScalcultionActivity.layoutInflater.inflate(R.layout.dialog_view_calulation_c_r_ds, null)
    var txt_list_of_consumers = view.findViewById<TextView>(R.id.txt_list_of_consumers_cal)
    var txt_list_of_userName = view.findViewById<TextView>(R.id.txt_list_of_user_name)
    var recyclerView_list_consumer = view.findViewById<RecyclerView>(R.id.recyclerView_list_consumer_calculation)
    val img_cross = view.findViewById<View>(R.id.imageView_cross)

    // Uses only the first tblDSMsg entry as the sheet's message line.
    txt_list_of_userName.setText(""+app_obj.tblDSMsg[0].messageforDS)

    txt_list_of_consumers.setText("List of Direct Sellers who have earned 4% commission in last cycle. ")

    // ViewCalculationAdapter lists tblDSAchiverList rows vertically in the shared sheet layout.
    var adapter = ViewCalculationAdapter(this@RDScalcultionActivity, app_obj.tblDSAchiverList)
    recyclerView_list_consumer.layoutManager = LinearLayoutManager(this@RDScalcultionActivity, LinearLayoutManager.VERTICAL, false)
    recyclerView_list_consumer.adapter = adapter

    // cancel closes the sheet; the view and adapter are not reused afterwards.
    img_cross.setOnClickListener {
      dialog.cancel()
    }
    dialog.setContentView(view)
    dialog.show()

  }

  fun getAppViewCalculation(app_obj: GetRnRCosnumerVeiwAppDetails.Response) {

    val dialog = BottomSheetDialog(this@RDScalcultionActivity)
    val view = this@RDScalcultionActivity.layoutInflater.inflate(R.layout.dialog_view_calulation_c_r_ds, null)
    var txt_list_of_consumers = view.findViewById<TextView>(R.id.txt_list_of_consumers_cal)
    var txt_list_of_userName = view.findViewById<TextView>(R.id.txt_list_of_user_name)
    var recyclerView_list_consumer = view.findViewById<RecyclerView>(R.id.recyclerView_list_consumer_calculation)
    val img_cross = view.findViewById<View>(R.id.imageView_cross)

    // Message comes from the first tblConsumerMsg row's mobileAppStatus.
    txt_list_of_userName.setText(""+app_obj.tblConsumerMsg[0].mobileAppStatus)
    // Appends whatever textView_cycle_name currently shows, so the title depends on the header
    // request having completed first.
    txt_list_of_consumers.setText("Acme Hub App Registrations "+textView_cycle_name.text)

    // AppDetailsAdapter lists the tblGetAppRegList registrations.
    var adapter = AppDetailsAdapter(this@RDScalcultionActivity, app_obj.tblGetAppRegList)
    recyclerView_list_consumer.layoutManager = LinearLayoutManager(this@RDScalcultionActivity, LinearLayoutManager.VERTICAL, false)
    recyclerView_list_consumer.adapter = adapter

    img_cross.setOnClickListener {
      dialog.cancel()
    }
    dialog.setContentView(view)
    dialog.show()

  }

  fun getReciptViewCalculation(obj_account: GetRnRRetailVeiwDetails.Response) {

    val dialog = BottomSheetDialog(this@RDScalcultionActivity)
    val view = this@RDScalcultionActivity.layoutInflater.inflate(R.layout.dialog_view_calulation_c_r_ds, null)
    var txt_list_of_consumers = view.findViewById<TextView>(R.id.txt_list_of_consumers_cal)
    var txt_list_of_userName = view.findViewById<TextView>(R.id.txt_list_of_user_name)
    var recyclerView_list_consumer = view.findViewById<RecyclerView>(R.id.recyclerView_list_consumer_calculation)
    val img_cross = view.findViewById<View>(R.id.imageView_cross)

    // Message comes from the first tblRetailerMsg row's popupMessage; the heading below is fixed
    // text.
    txt_list_of_userName.setText(""+obj_account.tblRetailerMsg[0].popupMessage)
    txt_list_of_consumers.setText("Details of Retail Profit of Rs.1000/-")

    // ReceiptAdapter lists tblRetailerReceiptList in the same reused layout ids as the other two
    // sheets.
    var adapter = ReceiptAdapter(this@RDScalcultionActivity, obj_account.tblRetailerReceiptList)
    recyclerView_list_consumer.layoutManager = LinearLayoutManager(this@RDScalcultionActivity, LinearLayoutManager.VERTICAL, false)
    recyclerView_list_consumer.adapter = adapter

    img_cross.setOnClickListener {
      dialog.cancel()
    }
    dialog.setContentView(view)
    dialog.show()

  }
}
