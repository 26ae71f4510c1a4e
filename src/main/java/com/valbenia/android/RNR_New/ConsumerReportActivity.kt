/*
 * Shows a report screen for one cycle: a header summary, a horizontal picker of three participant
 * types and a two-column grid of activity counts for the chosen type, each loaded from a LiveData
 * that RandRViewModel returns and applied to the views in onChanged. Picking a type sets flag_id
 * and con_attend_cal and reloads the grid. Picking a grid item sets con_act_id and con_attend_id,
 * which the add button needs before it opens an add screen. The header and count requests read the
 * cycle id stored under "cycleid" in shared preferences, while the launch screens and the receipt
 * list use cycle_id_str, taken from the intent or from the cycle dialog. onResume clears
 * con_act_id and refreshes the header and grid, so after returning from another screen the user
 * must pick an activity again.
 */
package com.valbenia.android.RNR_New

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.RNR.CommaontoOpenGallery
import com.valbenia.android.RNR.ImageModel
import com.valbenia.android.RNR.model.BindDistrict
import com.valbenia.android.RNR.viewmodel.RandRViewModel
import com.valbenia.android.RNR_New.model.GetRNRCycleWiseLastReceipt
import com.valbenia.android.RNR_New.model.GetRnRActivityCount
import com.valbenia.android.RNR_New.model.GetRnRCycleId
import com.valbenia.android.RNR_New.model.UpdateCustRNRSummaryCycleWise
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts
import com.valbenia.android.webinar.InterfaceWebinar.DateSelectedListener

class ConsumerReportActivity : AppCompatActivity(),DatePickerDialog.OnDateSetListener{
    private var horizontalLayoutManager: LinearLayoutManager? = null
    private lateinit var randrViewModel: RandRViewModel
    /**
     * Stays 0 until a type is tapped, then holds position+1: 1 for consumer, 2 for retail, 3 for
     * direct sales; it chooses the calculation screen and the ATTEND_ID sent onward.
     */
    var con_attend_cal=0
    private var horizontalAdapter: ConsumerReportAdapter? = null
    private var mHorizontalRecyclerView: RecyclerView? = null
    /**
     * Starts as the intent's "CYCLE_ID" and is replaced by the cycleID of the spinner choice in
     * the cycle dialog; it is passed to the launched screens and the last-receipt request.
     */
    var cycle_id_str = 0
    var cycle_id = 0
    val districtname = ArrayList<String>()
    var districtname_list = ArrayList<BindDistrict.Response>()
    /**
     * Activity id chosen in the grid; 0 means none chosen, and it is reset to 0 on each type
     * change and in onResume.
     */
    var con_act_id: Int? =0
    var activity_id = 0
    /**
     * Second value reported by a grid tap, forwarded as ATTEND_ID only when the add screen is
     * AddConsumerActivity.
     */
    var con_attend_id = 0
    var isimapregister = false
    /**
     * Index 0, 1 or 2 of the chosen type; above 0 it routes the add button to AddConsumerActivity,
     * and it also tells ConsumerListAdapter which type it lists.
     */
    var flag_id=0
    var click_id=-1;
    var builder: AlertDialog? = null
    var Datestr: String ="";
    val cycle_name = ArrayList<String>()
    var cycle_selected: String = ""
    var pickerListener: DateSelectedListener? = null
    /**
     * Handles a tap on the type list: it clears any earlier activity choice and reloads the grid
     * for that type. For example, position 1 sets flag_id 1 and con_attend_cal 2, calls
     * getActivityCount(2) and switches the labels to retailer wording.
     */
    private val listener_beginners =

        ConsumerReportAdapter.OnClickListener { position ->
            mHorizontalRecyclerView!!.smoothScrollToPosition(position)
            click_id=position
            con_act_id=0
            con_attend_cal=position+1
            // Any position other than 0 or 1 is treated as direct sellers.
            when (position) {
                0 -> {
                    flag_id=0
                    getActivityCount(1)
                    findViewById<Button>(R.id.button_list_of_consumer).setText("List Of Registered\nConsumers")
                    findViewById<Button>(R.id.button_add_consumer).setText("Add New\nConsumer")
                    findViewById<TextView>(R.id.view_all_activity).setText("View Consumer Activity")
                }
                1 -> {
                    flag_id=1
                    getActivityCount(2)
                    findViewById<Button>(R.id.button_list_of_consumer).setText("List Of Registered\nRetailer")
                    findViewById<Button>(R.id.button_add_consumer).setText("Add New\nRetailer")
                    findViewById<TextView>(R.id.view_all_activity).setText("View Retailer Activity")
                }
                else -> {
                    flag_id=2
                    getActivityCount(3)
                    findViewById<Button>(R.id.button_list_of_consumer).setText("List Of Registered\nDirect Sellers")
                    findViewById<Button>(R.id.button_add_consumer).setText("Add New\nDirect Seller")
                    findViewById<TextView>(R.id.view_all_activity).setText("View Direct Sellers Activity")
                }
            }

        }
    /**
     * Records a grid tap: the first value becomes the chosen activity id and the second becomes
     * the attend id.
     */
    private val listener_activity_id =

        ReferencenumberAdapter.OnClickListener { position,a_id_depend ->
            con_act_id = position
            con_attend_id=a_id_depend
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patch_consumer_report)
        // Both extras default to 0 when the launching intent omits them.
        cycle_id_str =intent.getIntExtra("CYCLE_ID",0)
        activity_id =intent.getIntExtra("STATUS_ID",0)
        isimapregister=BaseApplication.SharedPref.read(AppConstant.ISIMAPREGISTER, false)
        Log.d("Statusid", "" + cycle_id_str);
        Log.d("Statusid", "" + cycle_id_str);
        // These rows start hidden for registered users; getHeader makes them visible again when
        // the server response marks the user as a member.
        if( isimapregister){
            findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_imap_level).visibility=View.GONE
            findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_rnr_to).visibility=View.GONE
            findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_con_to).visibility=View.GONE
        }

        // randrViewModel is lateinit, so it must be created before getDistrict or any other fetch
        // touches it.
        initializationRandRModelOpps()
        getDistrict()

        // Only STATUS_ID 1 builds the type picker with consumer labels; any other value shows
        // I-MAP wording, hides the list button and leaves the type list without an adapter, so
        // con_attend_cal stays 0.
        if(activity_id==1){
            findViewById<Button>(R.id.button_list_of_consumer).visibility=View.VISIBLE
            findViewById<Button>(R.id.button_list_of_consumer).setText("List Of Registered\nConsumers")
            findViewById<Button>(R.id.button_add_consumer).setText("Add New\nConsumer")
            findViewById<TextView>(R.id.view_all_activity).setText("View Consumer Activity")
            findViewById<ImageView>(R.id.imageView_consumer_r).setImageDrawable(this.getResources().getDrawable(R.drawable.rnr_consumer))
            setHorizontalColoeIMgae()
        }else{
            findViewById<ImageView>(R.id.imageView_consumer_r).setImageDrawable(this.getResources().getDrawable(R.drawable.rnr_imap))
            findViewById<Button>(R.id.button_list_of_consumer).visibility=View.GONE
            findViewById<Button>(R.id.button_add_consumer).setText("Add New I-MAP Activity")
            findViewById<TextView>(R.id.view_all_activity).setText("View I-MAP Activity")
        }
        // With no type picked, the link opens RnrBreakUpActvity carrying only the cycle id. With
        // con_attend_cal 1 it opens ViewCalculationActivity, and with 2 or 3 it opens
        // RDScalcultionActivity; both also receive the attend and activity ids.
        findViewById<TextView>(R.id.textView_view_cal).setOnClickListener {
            val intent = Intent(this, RnrBreakUpActvity::class.java)
            // Once a type is picked, the link opens that type's commission calculation.
            if (con_attend_cal > 0) intent.setClass(this, if (con_attend_cal == 1) ViewCalculationActivity::class.java else RDScalcultionActivity::class.java).putExtra("ATTEND_ID", con_attend_cal).putExtra("ACTIVITY_ID", con_act_id)
            intent.putExtra("CYCLE_ID", cycle_id_str)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.imageView_back_report).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.button_add_consumer).setOnClickListener {
            // A zero id means no grid item has been tapped since the last reset.
            if(con_act_id!=null && con_act_id==0){
                CommanAlerts.showToast(this, "Please Select Activity Type ")
            }
            else{
                // AddRetailsActivity is the default target, used for consumers (flag_id 0) and for
                // the I-MAP layout.
                val intent = Intent(
                    this,
                    AddRetailsActivity::class.java
                )
                intent.putExtra("CYCLE_ID", cycle_id_str)
                intent.putExtra("STATUS_ID", getIntent().getIntExtra("STATUS_ID", 0))
                intent.putExtra("ACTIVITY_ID", con_act_id)
                intent.putExtra("ISIMAPREGISTER", isimapregister)
                // Retailers and direct sellers are added as new people with their own details.
                if (flag_id > 0) intent.setClass(this, AddConsumerActivity::class.java).putExtra("ATTEND_ID", con_attend_id)
                startActivity(intent)
            }

        }

        findViewById<TextView>(R.id.view_all_activity).setOnClickListener {
                val intent = Intent(
                    this,
                    ConsumerActivityList::class.java
                )

                // Before any type is picked, the launch status is sent instead. For example,
                // STATUS_ID 1 with no tap sends 1, the same value a consumer tap would send.
                intent.putExtra("ATTEND_ID", if (con_attend_cal > 0) con_attend_cal else activity_id)
                startActivity(intent)

        }

        findViewById<Button>(R.id.button_list_of_consumer).setOnClickListener {
            getListCR_DS()
        }
    }

    /**
     * Rebuilds districtname with the "Select District" prompt at index 0 followed by every
     * district name, so districtname index i+1 matches districtname_list index i. A null response
     * leaves both lists unchanged.
     */
    fun getDistrict(){
        randrViewModel.getDistrictApi().observe(this, object :
             Observer<ArrayList<BindDistrict.Response>> {
            override fun onChanged(obj_account: ArrayList<BindDistrict.Response>?) {
                if (obj_account != null) {
                    CommaontoOpenGallery.showProgessdialogDismissAct(this@ConsumerReportActivity)
                    districtname_list=obj_account

                    districtname.clear()
                    districtname.add(0, "Select District")
                    for (i in 0 until obj_account.size) {
                        // String concatenation turns a null district into the text "null" rather
                        // than skipping the entry.
                        districtname.add("" + obj_account?.get(i)?.district)
                    }


                }
            }
        })
    }

    /**
     * Shows a progress dialog, dismisses it when the cycle list arrives, and opens the cycle
     * chooser only when a non-zero cycle id is already stored under "cycleid".
     */
    fun getCycleList() {
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        randrViewModel.getCycleApi().observe(this, object :
            Observer<ArrayList<GetRnRCycleId.Response>> {
            override fun onChanged(obj_account: ArrayList<GetRnRCycleId.Response>) {
                CommaontoOpenGallery.showProgessdialogDismissAct(this@ConsumerReportActivity)

                if(BaseApplication.SharedPref.read("cycleid",0)!=0){
                    dialog_openCycle(obj_account)
                }

            }

        })
    }
    /**
     * Builds a non-cancelable cycle chooser. The only ways out are submit, which stores the chosen
     * cycle and refreshes the header, or the cross, which closes the whole screen.
     */
    fun dialog_openCycle(obj_cycle_list: ArrayList<GetRnRCycleId.Response>){
        val mDialogView =
            layoutInflater.inflate(R.layout.dialog_get_cycle, null, false)
        builder = AlertDialog.Builder(this).create()
        val sp_cycle =
            mDialogView.findViewById(R.id.spinner_cycle) as Spinner
        val txt_cycle_dialog_name = mDialogView.findViewById(R.id.txt_cycle_dialog_name) as TextView
        val imageView_cross_cycle_dialog = mDialogView.findViewById(R.id.imageView_cross_cycle_dialog) as ImageView
        val btn_submit_cycle = mDialogView.findViewById(R.id.btn_submit_cycle) as TextView

        cycle_name.clear()
        for (i in 0 until obj_cycle_list.size) {
            cycle_name.add("" + obj_cycle_list.get(i)?.cycle)
        }


        val aa = ArrayAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item, cycle_name
        )
        sp_cycle.adapter = aa
        sp_cycle.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A Spinner also reports its initial selection, so cycle_id_str takes the
                    // first cycle's id even if the user never changes the choice.
                    cycle_id = position
                    cycle_selected = cycle_name.get(position).toString()
                    cycle_id_str=obj_cycle_list.get(position).cycleID
                    Log.d("cycle_id_str", "onItemSelected: $cycle_id_str")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // The cycle is written to preferences before getHeader runs, because getHeader reads
        // "cycleid" from there; if either step throws, the dialog is still dismissed.
        btn_submit_cycle!!.setOnClickListener {
            try {
                builder!!.dismiss()
                BaseApplication.SharedPref.write("cycleid",cycle_id_str)
                getHeader()
            }catch (e: Exception){
                builder!!.dismiss()
            }


        }

        // Leaving the chooser without submitting finishes the activity instead of only closing the
        // dialog.
        imageView_cross_cycle_dialog.setOnClickListener {
            finish()
        }
        builder!!.setView(mDialogView)
        builder!!.setCancelable(false)
        builder!!.setCanceledOnTouchOutside(false)
        builder!!.show()
    }

    private fun initializationRandRModelOpps() {
        // ViewModelProviders.of(this) returns the activity-scoped instance, which survives
        // configuration changes.
        randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)
    }
    /**
     * Scrolls the type list to the current flag_id, makes the list, page, bottom buttons and
     * activity link visible, then loads counts for attend_id.
     */
    fun hide_Images(attend_id: Int){
        mHorizontalRecyclerView!!.smoothScrollToPosition(flag_id)
        findViewById<RecyclerView>(R.id.recycler_type_e_r_ds).visibility=View.VISIBLE
        findViewById<ConstraintLayout>(R.id.constraint_page).visibility=View.VISIBLE

        findViewById<LinearLayoutCompat>(R.id.botton_botom_layout).visibility=View.VISIBLE
        findViewById<TextView>(R.id.view_all_activity).visibility=View.VISIBLE
        getActivityCount(attend_id)
    }

    /**
     * Sets up the horizontal list of the three types from fillWithData; taps on it go to
     * listener_beginners.
     */
    fun setHorizontalColoeIMgae() {
        mHorizontalRecyclerView = findViewById<View>(R.id.horizontal_recycler_view) as RecyclerView
        val data = fillWithData()
        horizontalAdapter = if (data == null) null else ConsumerReportAdapter(listener_beginners,data, this.getApplication())
        horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mHorizontalRecyclerView!!.setLayoutManager(horizontalLayoutManager)
        mHorizontalRecyclerView!!.setAdapter(horizontalAdapter)
    }

    /**
     * The activity choice is cleared on each return, and the grid reloads for the picked type or,
     * if none is picked, for the launch status.
     */
    override fun onResume() {
        super.onResume()
        con_act_id=0
        getHeader()
        getActivityCount(if (con_attend_cal > 0) con_attend_cal else activity_id)

         // The cycle title comes from preferences under "cycle_title"; when nothing is stored, the
         // label shows only "Cycle : ".
         findViewById<TextView>(R.id.textView_cycle_name).setText("Cycle : "+BaseApplication.SharedPref.read("cycle_title",""));
    }

    /**
     * Item order is significant, because listener_beginners maps positions 0, 1 and 2 to consumer,
     * retail and direct seller.
     */
    fun fillWithData(): ArrayList<ImageModel> {
        val data = ArrayList<ImageModel>()

        var imageModel = ImageModel()
        imageModel.setId(System.currentTimeMillis())
        imageModel.setImageName("Consumer")
        imageModel.setImagePath(R.drawable.mask_grp_one)
        data.add(imageModel)

        imageModel = ImageModel()
        imageModel.setId(System.currentTimeMillis())
        imageModel.setImageName("Retail")
        imageModel.setImagePath(R.drawable.mask_grp_two)
        data.add(imageModel)

        imageModel = ImageModel()
        imageModel.setId(System.currentTimeMillis())
        imageModel.setImageName("Direct Sales")
        imageModel.setImagePath(R.drawable.mask_grp_third)
        data.add(imageModel)

        return data
    }

    /**
     * Requests the summary for the stored customer id and "cycleid", then fills the percentage,
     * level and two turnover fields from the first element of the response only.
     */
    fun getHeader(){
        val request=
            UpdateCustRNRSummaryCycleWise.Request(
                ""+ BaseApplication.SharedPref.readCustId(),
                BaseApplication.SharedPref.read("cycleid",0)
            )
        randrViewModel.updateCustRNRSummaryCycleWise(request).observe(this, object :
            Observer<ArrayList<UpdateCustRNRSummaryCycleWise.Response>> {
            override fun onChanged(obj_account: ArrayList<UpdateCustRNRSummaryCycleWise.Response>) {
                findViewById<TextView>(R.id.first_per).setText(""+obj_account.get(0).achievedPercent+"%")
                findViewById<TextView>(R.id.txt_imap_level_val).setText(""+obj_account.get(0).iMAPLevelName)
                findViewById<TextView>(R.id.txt_rnr_to_val).setText("₹ "+obj_account.get(0).rNRTO)
                findViewById<TextView>(R.id.txt_con_to_val).setText("₹ "+obj_account.get(0).consumerRNRTO)
                // The server's membership flag replaces the value read from preferences in
                // onCreate.
                isimapregister=  obj_account.get(0).isIMAPMember

                if( isimapregister){
                    findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_imap_level).visibility=View.VISIBLE
                    findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_rnr_to).visibility=View.VISIBLE
                    findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_con_to).visibility=View.VISIBLE
                }
            }
        })
    }
    /**
     * Requests last receipts using cycle_id_str rather than the stored "cycleid", always with the
     * fixed value 1. It then dismisses the progress dialog and shows the list sheet, or a "No Data
     * Found" toast for an empty result.
     */
    fun getListCR_DS(){
        val request= GetRNRCycleWiseLastReceipt.Request(
            ""+ BaseApplication.SharedPref.readCustId(),
            cycle_id_str,1)
        randrViewModel.getRNRCycleWiseLastReceiptApi(request).observe(this, object :
            Observer<ArrayList<GetRNRCycleWiseLastReceipt.Response>> {
            override fun onChanged(obj_account: ArrayList<GetRNRCycleWiseLastReceipt.Response>) {
                CommaontoOpenGallery.showProgessdialogDismissAct(this@ConsumerReportActivity)
                // An exception while building the sheet is caught, and nothing further is shown.
                try{
                    if(obj_account.size>0){
                        getlistDialog(obj_account)
                    }else{
                        CommanAlerts.showToast(this@ConsumerReportActivity, "No Data Found")
                    }

                }catch (e: Exception){

                }


            }
        })
    }

    /**
     * attend is 1, 2 or 3 after a type tap, or the launch status otherwise. Each response builds a
     * new ReferencenumberAdapter in a two-column grid, replacing the previous one, and taps on it
     * go to listener_activity_id.
     */
    fun getActivityCount(attend: Int){
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        val request= GetRnRActivityCount.Request(
            ""+ BaseApplication.SharedPref.readCustId(),attend,
            BaseApplication.SharedPref.read("cycleid",0))
        randrViewModel.getRnRActivityCountnApi(request).observe(this, object :
            Observer<ArrayList<GetRnRActivityCount.Response>> {
            override fun onChanged(obj_account: ArrayList<GetRnRActivityCount.Response>) {
                CommaontoOpenGallery.showProgessdialogDismissAct(this@ConsumerReportActivity)
                CommaontoOpenGallery.showProgessdialogDismissAct(this@ConsumerReportActivity)
                val apappliedItemsAdapterPhysical =
                    ReferencenumberAdapter(
                        this@ConsumerReportActivity, listener_activity_id,obj_account,attend
                    )
                val layoutManager = GridLayoutManager(this@ConsumerReportActivity, 2)
                findViewById<RecyclerView>(R.id.recycler_activity)
                    .setLayoutManager(layoutManager)
                findViewById<RecyclerView>(R.id.recycler_activity).setAdapter(apappliedItemsAdapterPhysical)

            }
        })
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, hence the +1, and no zero padding is added: month
        // index 0 with day 5 becomes "<year>-1-5".
        Datestr= "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth
        Log.i("LLLLL", "date selected=" + Datestr)
        findViewById<TextView>(R.id.txt_cycle_date_gdc).setText(Datestr)
        // The formatted date is also passed to pickerListener when one has been set.
        pickerListener?.onDateSelected(Datestr)
    }

    /**
     * Shows the receipt list in a bottom sheet, with flag_id telling ConsumerListAdapter which
     * type is listed.
     */
    fun getlistDialog(obj_account: ArrayList<GetRNRCycleWiseLastReceipt.Response>) {
        val dialog = BottomSheetDialog(this)
        val mDialogView =
            layoutInflater.inflate(R.layout.dialog_list_of_consumers, null)

            val txt_list_of_consumers =
                mDialogView.findViewById(R.id.txt_list_of_consumers) as TextView
            val recyclerView_list_consumer =
                mDialogView.findViewById(R.id.recyclerView_list_consumer) as RecyclerView
            val imageView_cross =  (mDialogView.findViewById<View>(R.id.imageView_cross))
        val size=obj_account.size
                    // The title reuses the current list-button label plus the count, for example
                    // "List Of Registered\nRetailer: 4".
                    txt_list_of_consumers.setText(findViewById<Button>(R.id.button_list_of_consumer).getText().toString()+": "+size)
                  var consumerListAdapter= ConsumerListAdapter(
                      this@ConsumerReportActivity,obj_account,flag_id
                  )
                    recyclerView_list_consumer.setLayoutManager(LinearLayoutManager(this@ConsumerReportActivity, LinearLayoutManager.VERTICAL,false))
                    recyclerView_list_consumer.setAdapter(consumerListAdapter)
        // The cross cancels only the sheet; the report screen stays open.
        imageView_cross.setOnClickListener { dialog.cancel() }

        dialog.setContentView(mDialogView)
        dialog.show()
    }

}
