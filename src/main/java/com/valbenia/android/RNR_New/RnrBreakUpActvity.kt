/*
 * Shows the turnover breakup for one cycle, chosen by the CYCLE_ID intent extra, for the customer
 * stored in SharedPref. onCreate sets the layout and then calls getRnrBrakeUp. That method fetches
 * the breakup through RandRViewModel and observes the result. It fills two rupee labels from the
 * response's table rows and the breakup list from table1. getCycleWiseList loads the cycle-wise
 * summary the same way into a second list.
 */
package com.valbenia.android.RNR_New

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.RNR.viewmodel.RandRViewModel
import com.valbenia.android.RNR_New.model.GetCustRNRSummaryCycleWise
import com.valbenia.android.RNR_New.model.GetRnRCycleTurnoverBreakup
import com.valbenia.android.RNR_New.model.Table1

class RnrBreakUpActvity : AppCompatActivity() {
    /**
     * Assigned inside getRnrBrakeUp and getCycleWiseList, so one of them must run before any other
     * use.
     */
    private lateinit var randrViewModel: RandRViewModel
    // Item clicks in the breakup list trigger no action
    private val listener_rnr_breakup_details = BreakUpAdapter.OnClickListenerGenListClick { allow_dat_obj: Table1 ->
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rnr_break_up_actvity)
        // Must come after setContentView, because the observer looks up views in this layout.
        getRnrBrakeUp()

        findViewById<ImageView>(R.id.imageView_back_report_breakup).setOnClickListener {
            finish()
        }

    }

    fun getRnrBrakeUp(){
        // ViewModelProviders returns the same ViewModel instance for this activity on repeated
        // calls.
        randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)

        // The customer id and cycle id are sent as strings. A missing CYCLE_ID extra becomes "0".
        val request = GetRnRCycleTurnoverBreakup.Request(

                BaseApplication.Companion.SharedPref.readCustId().toString(),
                intent.getIntExtra("CYCLE_ID",0).toString())


        randrViewModel.getRnrBreakUp(request).observe(this, Observer {
           // With exactly one row, only the first label gets a value and the team label reads NA.
           // If that row's reflectionTO is null, both labels keep their layout text.
           if(it.table.size==1){
               if(it.table.get(0).reflectionTO!=null){
                   var gone_to=  it.table.get(0).reflectionTO!!.toInt()
                   findViewById<TextView>(R.id.gone_to).setText("\u20B9 "+ gone_to)
                   findViewById<TextView>(R.id.rnr_team_to).setText("\u20B9 NA")
               }
           }else if(it.table.size>=2){
                   // Two or more rows land here, and the first two rows must have
                   // non-null reflectionTO values.
                   var gone_to=  it.table.get(0).reflectionTO!!.toInt()
                   var rnr_team_to=  it.table.get(1).reflectionTO!!.toInt()
                   findViewById<TextView>(R.id.gone_to).setText("\u20B9 "+ gone_to)
                   findViewById<TextView>(R.id.rnr_team_to).setText("\u20B9 " + rnr_team_to)

           }
            // The list is rebuilt on every emission from table1, whatever the size of table, so an
            // empty table still refreshes the list.
            val adapter = BreakUpAdapter(listener_rnr_breakup_details , this, it.table1)
            val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.recycler_breakup_list).layoutManager = llm
            findViewById<RecyclerView>(R.id.recycler_breakup_list)!!.adapter = adapter

        })
    }

    fun getCycleWiseList(){
        randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)

        val request = GetCustRNRSummaryCycleWise.Request(

                BaseApplication.Companion.SharedPref.readCustId().toString(),
                intent.getIntExtra("CYCLE_ID",0).toString())


        randrViewModel.getCustRNRSummaryCycleWiseApi(request).observe(this, Observer {

            // The whole response is handed to the adapter, which fills the details list instead of
            // the main breakup list.
            val adapter = BreakUpDetailsAdapter(this , it)
            val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.recycler_breakup_list_details).layoutManager = llm
            findViewById<RecyclerView>(R.id.recycler_breakup_list_details)!!.adapter = adapter

        })
    }
}
