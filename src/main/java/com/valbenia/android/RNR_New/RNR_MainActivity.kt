/*
 * Shows a cycle-wise RNR summary and routes to the consumer, I-MAP and breakdown screens. On
 * create it obtains RandRViewModel and requests the cycle list. When the list arrives it loads the
 * header summary for the stored cycle, and opens a cycle picker dialog only if no cycle id is
 * stored yet. The picker updates cycle_id_str and cycle_selected, and on submit saves them under
 * the preference keys "cycleid" and "cycle_title" before reloading the header. Every navigation
 * passes cycle_id_str as CYCLE_ID, so the next screen gets the stored cycle or the one just
 * picked.
 */
package com.valbenia.android.RNR_New

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.R
import com.valbenia.android.RNR.CommaontoOpenGallery
import com.valbenia.android.RNR.model.BindDistrict
import com.valbenia.android.RNR.viewmodel.RandRViewModel
import com.valbenia.android.RNR_New.model.GetRnRCycleId
import com.valbenia.android.RNR_New.model.UpdateCustRNRSummaryCycleWise
import com.valbenia.android.webinar.InterfaceWebinar.DateSelectedListener

class RNR_MainActivity : AppCompatActivity(){

    var isimapregister = false
    var flag_id:Int=0
    private var horizontalLayoutManager: LinearLayoutManager? = null
    private var horizontalAdapter: ConsumerReportAdapter? = null
    private var mHorizontalRecyclerView: RecyclerView? = null
    private lateinit var randrViewModel: RandRViewModel
    var pickerListener: DateSelectedListener? = null
    var cycle_id: Int=0
    /**
     * Read once when the activity is built, defaulting to 0; the spinner listener overwrites it
     * later.
     */
    var cycle_id_str: Int=SharedPref.read("cycleid",0)
    /**
     * Prefixing with an empty string keeps the field a String whatever read returns.
     */
    var cycle_selected : String=""+SharedPref.read("cycle_title","")
    var con_attend_id=0
    var con_attend_cal=0
    var builder: AlertDialog? = null
    /**
     * Spinner labels, kept in the same order as the cycle list so a spinner position indexes both.
     */
    val cycle_name = ArrayList<String>()
    val districtname = ArrayList<String>()
    var districtname_list = ArrayList<BindDistrict.Response>()

    var con_act_id:Int?=0
    var click_id = -1
    var Datestr = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rnr_main)
        initializationRandRModelOpps()
        findViewById<TextView>(R.id.textView_con_rnr).text ="Consumer RNR Activity"
        findViewById<TextView>(R.id.textView_imap_rnr).text="I-MAP RNR Activity"

        findViewById<TextView>(R.id.textView_con_rnr).setOnClickListener {
            // STATUS_ID 1 is sent from the view labelled Consumer RNR Activity, and 2 from the
            // I-MAP one.
            oepnAddActivty(1)

        }

        findViewById<TextView>(R.id.textView_imap_rnr).setOnClickListener {

            oepnAddActivty(2)


        }

        findViewById<ImageView>(R.id.imageView_back_report_main).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.textView_view_cal).setOnClickListener {
            val i=Intent(this,RnrBreakUpActvity::class.java)
            // cycle_id_str is the stored cycle, or the one picked in the cycle dialog.
            i.putExtra("CYCLE_ID",cycle_id_str)
            startActivity(i)
        }




    }

    /**
     * Starts ConsumerReportActivity with the status code and the current cycle id, which decide
     * what that screen shows.
     */
    fun oepnAddActivty(i:Int) {
        val intent=Intent(this,ConsumerReportActivity::class.java)
        intent.putExtra("STATUS_ID",i)
        intent.putExtra("CYCLE_ID",cycle_id_str)
        startActivity(intent)
    }


    //Region Api Cycle List
    fun getCycleList(){
        // The progress dialog is dismissed inside the observer, so it stays up until the cycle
        // list arrives.
        CommaontoOpenGallery.showProgessdialogAct(this,0)
        randrViewModel.getCycleApi()
            .observe(this,
                Observer<ArrayList<GetRnRCycleId.Response>> { obj_account ->
                    CommaontoOpenGallery.showProgessdialogDismissAct(this)
                    // The header loads on every cycle-list result, using whatever "cycleid" is
                    // stored, even while the picker is still open.
                    getHeader()
                    // The cycle dialog opens when no cycle is stored yet, so a first-time user
                    // picks one.
                    if ((0 == SharedPref.read("cycleid",0))){
                        dialog_openCycle(obj_account)
                    }
                })

    }

    fun dialog_openCycle( obj_cycle_list: ArrayList<GetRnRCycleId.Response>) {
        // Kept in a field so the submit listener can dismiss the same dialog it was built from.
        builder = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.dialog_get_cycle, null, false)
        val spinner_cycle = view.findViewById<Spinner>(R.id.spinner_cycle)
        val txt_cycle_dialog_name = view.findViewById<TextView>(R.id.txt_cycle_dialog_name)
        val linearlayout_cycle = view.findViewById<ImageView>(R.id.imageView_cross_cycle_dialog)
        val btn_submit_cycle = view.findViewById<TextView>(R.id.btn_submit_cycle)

        //set   data in spinner
        cycle_name.clear()
        for ( i in obj_cycle_list.indices){
            cycle_name.add(""+obj_cycle_list[i]?.cycle)

        }
        spinner_cycle.adapter = ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, cycle_name)

        spinner_cycle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Android also calls this for the first item when the spinner is laid out, so a cycle
            // is set even if the user never touches it. Example: picking position 2 sets
            // cycle_selected to cycle_name[2] and cycle_id_str to obj_cycle_list[2].cycleID.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // On selecting a spinner item
                // Global Variable so that we pass value to next scrren

                cycle_id=position
                cycle_selected= cycle_name[position].toString()
                cycle_id_str = obj_cycle_list[position]!!.cycleID
                Log.d("cycle_id_str", "onItemSelected: $cycle_id_str")
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }

        }
        //Save the selected cycle and reload the header
        btn_submit_cycle.setOnClickListener{
            // If anything in this block throws, the catch still closes the dialog.
            try{
                builder!!.dismiss()
                // The latest selection is written before getHeader, because getHeader reads
                // "cycleid" at call time. Set in Preference, so we can use it globally.
                SharedPref.write("cycleid",cycle_id_str)
                SharedPref.write("cycle_title",cycle_selected)
                getHeader()


            }catch (e:Exception){
                builder!!.dismiss()

            }

        }
        // Since the dialog cannot be cancelled, this cross icon and submit are the only ways out,
        // and the cross closes the whole activity.
        linearlayout_cycle.setOnClickListener {
           finish()

        }
        builder!!.setView(view)
        builder!!.setCancelable(false)
        builder!!.setCanceledOnTouchOutside(false)
        builder!!.show()

    }

    /**
     * Requests the summary for the customer id and the stored "cycleid", not the cycle_id_str
     * field, and fills the header from the reply.
     */
    fun getHeader(){
        val updateCustRNRSummaryCycleWise_Request=UpdateCustRNRSummaryCycleWise.Request(""+SharedPref.readCustId(),SharedPref.read("cycleid",0))
        randrViewModel.updateCustRNRSummaryCycleWise(updateCustRNRSummaryCycleWise_Request).observe(this, Observer<ArrayList<UpdateCustRNRSummaryCycleWise.Response>>{
                obj_account ->
            findViewById<TextView>(R.id.textView_cycle_name).text = ("Cycle : "+cycle_selected)
            // Only the first element of the reply is shown.
            findViewById<TextView>(R.id.first_per).text = ("${obj_account[0].achievedPercent}%")
            findViewById<TextView>(R.id.txt_imap_level_val).text = ("" + obj_account[0].iMAPLevelName)
            findViewById<TextView>(R.id.txt_rnr_to_val).text = ("₹ " + obj_account[0].rNRTO)
            findViewById<TextView>(R.id.txt_con_to_val).text = ("₹ " + obj_account[0].consumerRNRTO)

            // The three rows are only ever made visible here and never hidden, so non-members keep
            // the layout's default visibility.
            if(obj_account[0].isIMAPMember){
                findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_imap_level).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_rnr_to).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.linearLayoutCompat_con_to).visibility = View.VISIBLE

            }
        })
    }
    //Region rnr
    private fun initializationRandRModelOpps() {
        // ViewModelProviders returns the same ViewModel for this activity across configuration
        // changes.
        randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)
        // The cycle fetch starts right after the ViewModel exists, since getCycleList needs
        // randrViewModel.
        getCycleList()

    }


}
