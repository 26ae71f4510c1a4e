/*
 * Shows redeemed-history entries for the quarter named in the intent extra "qtrname". onCreate
 * sets up the layout and toolbar. It builds a request from the stored customer id and that
 * quarter, and gets a RedeemHistoryViewModel through the nested factory. It then observes the view
 * model's history LiveData. Each non-null list rebuilds the RecyclerView's layout manager and
 * adapter. initialization must run before getRedeemHistory, since the view model field is
 * lateinit.
 */
package com.valbenia.android.NetsurfEveryday.view.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbenia.android.BaseApplication
import com.valbenia.android.NetsurfEveryday.adapter.RedeemHistoryAdapter
import com.valbenia.android.NetsurfEveryday.model.EverydayModel
import com.valbenia.android.NetsurfEveryday.viewmodel.RedeemHistoryViewModel
import com.valbenia.android.R
import kotlinx.android.synthetic.main.activity_redeem_history.*

class RedeemHistoryActivity : AppCompatActivity() {

    private var qtrname_val : String? = null

    private lateinit var redeemVoucherViewModel: RedeemHistoryViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_history)
        setToolBar()
        qtrname_val = intent.getStringExtra("qtrname")

        // The extra must be present. Without it redeemVoucherViewModel stays unset, and reading it
        // in getRedeemHistory throws.
        qtrname_val?.let { initialization(it) }

        getRedeemHistory()
    }

    private fun initialization(quater_name: String) {
        val req_history_qtr = EverydayModel.RedeemHistoryRequest("${BaseApplication.SharedPref.readCustId()}", "${quater_name}")
        // The view model is kept in the activity's ViewModelStore, so after recreation the same
        // instance comes back and the factory's request from the first creation stays in use.
        redeemVoucherViewModel = ViewModelProviders.of(this, RedeemHistoryRepository(req_history_qtr)).get(RedeemHistoryViewModel::class.java)
    }

    private fun setToolBar() {
        toolbar_everyday.title = "Redeemed History"
        toolbar_everyday.setTitleTextColor(resources.getColor(android.R.color.white))
        setSupportActionBar(toolbar_everyday)
        // Non-null here because setSupportActionBar was just called.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    fun getRedeemHistory(){
        // The observer is bound to this activity's lifecycle, so on recreation the retained
        // LiveData delivers its last value again.
        redeemVoucherViewModel?.getRedeemHistoryData()?.observe(this, object : Observer<ArrayList<EverydayModel.RedeemHistoryResponse>> {
            override fun onChanged(obj_historydata: ArrayList<EverydayModel.RedeemHistoryResponse>?) {
                // A null list is ignored, which leaves any earlier adapter on screen.
                if (obj_historydata != null) {
                    Log.d("response is ", "${obj_historydata.getOrNull(0)?.brandName}")

                    // Every emission installs a new layout manager and adapter, so each list
                    // replaces the shown one rather than adding to it.
                    linearLayoutManager = LinearLayoutManager(this@RedeemHistoryActivity)
                    recyclerView_history.layoutManager = linearLayoutManager
                    recyclerView_history.setHasFixedSize(true)

                    recyclerView_history.adapter = RedeemHistoryAdapter(this@RedeemHistoryActivity, obj_historydata)

                }
            }

        })
    }

    // Factory that hands the history request to RedeemHistoryViewModel
    class RedeemHistoryRepository(private val req_acc: EverydayModel.RedeemHistoryRequest) : ViewModelProvider.NewInstanceFactory(){
        /**
         * modelClass is ignored: this always builds RedeemHistoryViewModel with the stored
         * request, and the unchecked cast to T only suits that class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return RedeemHistoryViewModel(req_acc) as T
        }

    }

}
