/*
 * Builds a tabbed retailer report. onCreateView links a TabLayout to a ViewPager whose adapter
 * holds three child pages, each with its own title. getiMAPSubList loads month-wise cycle data for
 * one header at a time. Each non-empty answer is paired with its header and added to lists the
 * fragment keeps across calls. A counter of those answers is checked against the expected header
 * count, so the detail list appears only once the last expected answer arrives. A caller must set
 * IMAP_header_size_list and assign dialogplay before any answer comes in.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.model.IMAP_Details_MonthlyCycleTOData
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.IMAP.model.Table1
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class RetailerReportFragment : Fragment() {
    lateinit var imap_vie_model: imap_ViewModel
    lateinit var builder_dialog: AlertDialog.Builder
    lateinit var dialogplay: AlertDialog
    /**
     * Holds every month-wise row from all answers, flattened across headers.
     */
    var imap_monthwise_list: java.util.ArrayList<IMAP_Details_MonthlyCycleTOData.Response> = java.util.ArrayList()
    var imap_header_list: java.util.ArrayList<Table1> = java.util.ArrayList()
    /**
     * Gets one entry for each header whose answer was non-empty, in the order the answers arrive.
     */
    var imap_details_data: java.util.ArrayList<ImapDetailsMonthly> = java.util.ArrayList()

    lateinit var root: View
    /**
     * Counts the non-empty answers so far; it is never reset here, so repeated rounds of calls
     * keep adding to it.
     */
    var IMAP_round_list: Int=0
    /**
     * The number of header answers expected; it stays 0 unless a caller sets it.
     */
    var IMAP_header_size_list: Int=0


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

        root= inflater.inflate(R.layout.fragment_retailer_report, container, false)
        // Scoped to this fragment, not the activity, so each child page that uses
        // ViewModelProvider(this) gets its own instance.
        imap_vie_model = ViewModelProvider(this).get(imap_ViewModel::class.java)

        val fragTabHost =root.findViewById<TabLayout>(R.id.tab_tablayout_retailer_report)
        val ImapviewPager =root.findViewById<ViewPager>(R.id.tab_viewpager_retailer_pager)
        setupViewPager(ImapviewPager)
        // setupWithViewPager takes the tab titles from the adapter's getPageTitle, so it runs
        // after the adapter is set.
        fragTabHost.setupWithViewPager(ImapviewPager)

        return root
    }
    private fun setupViewPager( viewPager: ViewPager) {
        // The pages go to this fragment's child fragment manager, so they are added as child
        // fragments of this fragment.
        val adapter = ViewPagerAdapterRetailer(childFragmentManager)
        // Tab order follows the order of insertion: position 0 is Retail Plus, 1 is SuperTrack and
        // 2 is Status.
        adapter.addFragment(RetailPlusFragment(), "Retail Plus")
        adapter.addFragment(SuperTrackFragment(), "SuperTrack")
        adapter.addFragment(StatusFragment(), "Status")
        viewPager.adapter = adapter
    }


    companion object {
        /**
         * @return A new instance of fragment RetailerReportFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RetailerReportFragment()
    }
    /**
     * addFragment fills the fragments and the titles together, so index i of one list always
     * matches index i of the other.
     */
    class ViewPagerAdapterRetailer(supportFragmentManager: FragmentManager) :
        FragmentPagerAdapter(supportFragmentManager) {
        private var fragmentList1 = ArrayList<Fragment>()
        private var fragmentTitleList1 = ArrayList<String>()
        /**
         * Returns the same stored instance on every call; a position outside 0 to count-1 throws
         * from the list.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList1[position]
        }

        override fun getCount(): Int {
            return fragmentList1.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList1.add(fragment)
            fragmentTitleList1.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentTitleList1[position]
        }
    }


    /**
     * cust_id names the customer whose months are requested, and the logged-in id from preferences
     * goes in the last field. flag_id is sent as a string.
     */
    fun getiMAPSubList(cust_id: Int, obj_target_header_obj: Table1, flag_id: Int) {

        val obj_imap_rqst = IMAP_Details_MonthlyCycleTOData.Request(cust_id.toString(),
            BaseApplication.SharedPref.read("QtrNo",0).toString(),
            flag_id.toString(),
            BaseApplication.SharedPref.read(AppConstant.LOGIN_CUST_ID,0).toString())
        activity?.let {
            // The activity is the lifecycle owner, so this observer lives as long as the activity,
            // and each call adds one more observer.
            imap_vie_model.getImapMonhData(obj_imap_rqst).observe(it, object : Observer<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>> {
                override fun onChanged(obj_eligible: ArrayList<IMAP_Details_MonthlyCycleTOData.Response>) {
                    // Empty answers are neither stored nor counted. With three expected headers
                    // and one empty answer, the counter stops at 2 and the list is not shown.
                    if (obj_eligible.size > 0) {
                        imap_monthwise_list.addAll(obj_eligible)
                        Log.d("ASSAASAS 666", "onChanged: ${imap_monthwise_list.size}")
                        Log.d("imap_details_data1 ", "onChanged: ${imap_monthwise_list.size}")
                        val obj_imapdata: ImapDetailsMonthly = ImapDetailsMonthly(obj_target_header_obj, obj_eligible)
                        Log.d("imap_details_data 2", "onChanged: ${obj_imapdata}")
                        imap_details_data.add(obj_imapdata)
                        Log.d("imap_details_data 3", "onChanged: ${imap_details_data.size}")
                        IMAP_round_list =IMAP_round_list+1
                        // Show the list once data for every header has arrived
                        if(IMAP_header_size_list==IMAP_round_list){
                            dialogplay.dismiss()
                            // The adapter gets the whole list built so far, together with the
                            // listener that ignores clicks.
                            val obj_adapter = ImapHeaderAdapter(listener,requireActivity(),imap_details_data)
                            val mLayoutManager = LinearLayoutManager(requireActivity())
                            (view?.findViewById<View>(R.id.recycler_imap_list_details) as RecyclerView).layoutManager =mLayoutManager
                            (view?.findViewById<View>(R.id.recycler_imap_list_details) as RecyclerView).adapter =obj_adapter
                        }


                    }
                }
            })
        }
    }
    // Item clicks are ignored
    private val listener = ImapHeaderAdapter.OnClickListenerTarget { amount: IMAP_FastTrackMonthly_Target.Response ->
    }





}
