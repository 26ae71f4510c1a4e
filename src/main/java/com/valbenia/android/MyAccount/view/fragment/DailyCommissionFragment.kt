/*
 * Shows a customer's daily e-tailing commission for a chosen cycle in a list, driven by three
 * requests chained through LiveData observers. The cycle list comes first from MyaccountViewModel
 * and is kept on the fragment. The achieved-TO request from Eretailerviewmodel follows, and only
 * after that succeeds is the commission list requested for the first cycle. The adapter receives
 * this fragment as its CallbackInterface, so a later cycle choice comes back through
 * passDataCallbackCycleId and reloads the commission list. Every step shows the shared progress
 * overlay while waiting and hides it when its response arrives.
 */
package com.valbenia.android.MyAccount.view.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.EveryDayRecommended.EretailerViewModel.Eretailerviewmodel
import com.valbenia.android.EveryDayRecommended.model.GetDailyEtailingCommission
import com.valbenia.android.EveryDayRecommended.model.GetETailerTargetAchivedTO
import com.valbenia.android.InterfaceHome.CallbackInterface
import com.valbenia.android.MyAccount.adapter.DailyCommissionAdapterNew
import com.valbenia.android.MyAccount.model.AccountInfo
import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.MyAccount.viewmodel.MyaccountViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts

import java.io.File

class DailyCommissionFragment : Fragment(), CallbackInterface{
    /**
     * Set in onCreateView, and every method finds its views through it, so none of them may run
     * before the view is inflated.
     */
    lateinit var root:View
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var dataaccountArrayList =
        arrayListOf<AccountInfo.AccountResponse>()

    /**
     * Replaced whole by each cycle-list response. The achieved-TO handler reads index 0 of it, and
     * the adapter receives the full list.
     */
    var dataaccountcycleArrayList =
        arrayListOf<CycleWiseCustTurnOver.CycleName>()

    /**
     * Holds the rows shown by the current adapter, in reversed order.
     */
    private var dataaccountcycleArrayList_res =
        arrayListOf<GetDailyEtailingCommission.Response>()

    private var dailyArrayList_todetails =
        arrayListOf<AccountInfo.TODetail>()

    private lateinit var eretailerModel: Eretailerviewmodel


    /**
     * Built with a factory because the view model needs the customer's account request in its
     * constructor.
     */
    private lateinit var myaccountViewModel: MyaccountViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_daywisecommission, container, false)
        // The overlay stays up until the cycle-list response or a later step hides it.
        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.VISIBLE
        // Kept so the adapter can be built from inside observer callbacks.
        contextd = root.context
        // The commission chain starts once the cycle list has arrived, so the adapter's spinner
        // has the cycles and the first load asks for the cycle it shows first.
        initializationCycleList()
        initialization()

        return root
    }
    private fun initialization() {
        eretailerModel = ViewModelProviders.of(this).get(Eretailerviewmodel::class.java)
    }

    override fun onResume() {
        super.onResume()
    
    }
    lateinit var contextd: Context
    private fun initializationCycleList() {
        // The customer id from shared preferences is turned into a string by joining it to an
        // empty string.
        val accountRequest = AccountInfo.AccountRequest("" + BaseApplication.SharedPref.readCustId())
        myaccountViewModel = ViewModelProviders.of(this, MyAccountViewModelFactory(accountRequest)).get(
            MyaccountViewModel::class.java)
        // The argument is only logged by getCycleViewList, so 0 has no effect on which cycle is
        // loaded.
        getCycleViewList(0)

    }
    fun mGetEtailerAchivedRequestTo() {
        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.VISIBLE
        val account_var = GetETailerTargetAchivedTO.Request("" + BaseApplication.SharedPref.readCustId())

        // Observers are bound to the fragment's view lifecycle. If the
        // fragment is detached, nothing is requested and the progress overlay stays visible.
        activity?.let {
            // The response is logged but not otherwise used. The request matters here only because
            // it gates the commission load.
            eretailerModel.apitogetEtailerAcivedTo(account_var)
                ?.observe(viewLifecycleOwner, object : Observer<ArrayList<GetETailerTargetAchivedTO.Response>>{

                    override fun onChanged(obj_account: ArrayList<GetETailerTargetAchivedTO.Response>?) {
                        // The overlay is hidden before the null check, so both branches leave it
                        // hidden.
                        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                        if (obj_account != null) {
                            // An empty list is tolerated here; only the first element is logged.
                            var responsecc = obj_account.getOrNull(0)
                            Log.i( "response is " , " "+responsecc?.AchivedTO1)
                            // The commission list is only requested once a non-null achieved-TO
                            // response has been delivered. The first load uses the first cycle,
                            // the one the spinner shows at adapter position 0.
                            mGetDailyEtailingCommission(dataaccountcycleArrayList[0].cycleId, 0)
                        } else {
                            activity?.let {
                                CommanAlerts.showToast(it, "Failed")
                            }
                            root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                        }
                    }

                })

        }

    }
    fun getCycleViewList(position_sent: Int){
        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.VISIBLE

        activity?.let {
            myaccountViewModel.getCycleListModel()
                ?.observe(viewLifecycleOwner, Observer<ArrayList<CycleWiseCustTurnOver.CycleName>?> {
                        cyclelist ->
                    if (cyclelist != null && cyclelist.isNotEmpty()) {
                        Log.i("PPPP", "position=" + position_sent)
                        var responsecc = cyclelist.get(0)
                        Log.d( "response is " , ""+responsecc?.cycleId)
                        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                        // Must be stored before the next step, because the achieved-TO handler
                        // reads element 0 of this list.
                        dataaccountcycleArrayList = cyclelist
                        mGetEtailerAchivedRequestTo()
                    } else {
                        activity?.let {
                            CommanAlerts.showToast(it, "Failed")
                        }
                        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                    }
                })
        }
    }
    /**
     * Called with a cycle id and its position. Both are passed straight through, so the rebuilt
     * adapter gets the same position back.
     */
    override fun passDataCallbackCycleId(cycleid: Int, i_pos: Int) {
        mGetDailyEtailingCommission(cycleid, i_pos)
    }
    fun mGetDailyEtailingCommission(monthid: Int, position_sent: Int){
        // Each reload shows the overlay again. Only this request's response hides it.
        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.VISIBLE
        // The parameter holds a cycle id, not a month number. For example, cycle id 12 is sent as
        // the string "12" together with the customer id.
        val account_var = GetDailyEtailingCommission.Request(""+monthid, "" + BaseApplication.SharedPref.readCustId())

        activity?.let {
            eretailerModel.apitogetEtailerCommission(account_var)
                ?.observe(viewLifecycleOwner, object : Observer<ArrayList<GetDailyEtailingCommission.Response>> {
                    override fun onChanged(obj_account: ArrayList<GetDailyEtailingCommission.Response>?) {
                        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                        if (obj_account != null) {
                            // An empty list shows the header alone. A malformed response shows a
                            // failure toast, and the previous adapter is left in place.
                            try {
                                var responsecc = obj_account.getOrNull(0)
                                Log.i( "response is day  " , " "+responsecc?.dayNo)
                                dataaccountcycleArrayList_res = obj_account
                                // Reverses the delivered list in place, so rows arriving as day 1,
                                // 2, 3 are shown as day 3, 2, 1.
                                dataaccountcycleArrayList_res.reverse()
                                // Each response gets a new layout manager and a new adapter, which
                                // replace whatever the list showed before.
                                linearLayoutManager = LinearLayoutManager(activity)
                                root.findViewById<RecyclerView>(R.id.my_recycler_view).
                                    layoutManager = linearLayoutManager
                                root.findViewById<RecyclerView>(R.id.my_recycler_view)
                                    .hasFixedSize()
                                root.findViewById<RecyclerView>(R.id.my_recycler_view).adapter =
                                    activity?.let {
                                        // The adapter receives this fragment as its callback, the
                                        // reversed rows, the full cycle list and the position of
                                        // the cycle that was loaded.
                                        DailyCommissionAdapterNew(this@DailyCommissionFragment,
                                            contextd, dataaccountcycleArrayList_res, dataaccountcycleArrayList, position_sent)
                                    }

                            }catch (e: Exception){
                                activity?.let {
                                    CommanAlerts.showToast(it, "Failed")
                                }
                            }
                        } else {
                            activity?.let {
                                CommanAlerts.showToast(it, "Failed")
                            }
                            root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                        }
                    }

                })

        }
    }

    /**
     * Always returns a MyaccountViewModel built with the given request and ignores the requested
     * class, so it fits only that view model.
     */
    class MyAccountViewModelFactory(private val req_acc:
                               AccountInfo.AccountRequest) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyaccountViewModel(req_acc) as T
        }
    }
    /**
     * String callbacks from the adapter interface are received but ignored here.
     */
    override fun passDataCallback(message: String) {

    }

    lateinit var filePath: String
       var fileUri:Uri?=null
    lateinit var file: File
    private val RECORD_REQUEST_CODE = 104


}
