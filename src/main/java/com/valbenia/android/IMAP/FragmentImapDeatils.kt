/*
 * Shows a quarter's summary for the logged-in customer, split by role, and lists monthly data for
 * each header row of the chosen role. getIMAPDeatils shows a loading dialog and requests the
 * summary. It writes five counts onto the role labels, then starts one monthly request for every
 * header row in table1 that has a CustID. Each monthly reply is paired with its header row and
 * counted. Once the count matches the number of requests, the RecyclerView is bound.
 * load_generation ties each reply to the load that issued it, so replies left over from an earlier
 * role selection are dropped.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.model.IMAP_Details_MonthlyCycleTOData
import com.valbenia.android.IMAP.model.IMAP_Details_Summary
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.IMAP.model.Table1
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class FragmentImapDeatils : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var root: View
    /**
     * Gathers the monthly rows of every header from the current load. It is cleared when a new
     * summary arrives.
     */
    var imap_monthwise_list: ArrayList<IMAP_Details_MonthlyCycleTOData.Response> = ArrayList()
    var imap_header_list: ArrayList<Table1> = java.util.ArrayList()
    /**
     * Holds one entry per monthly reply, added in the order replies arrive rather than in header
     * order. This is the list the adapter receives.
     */
    var imap_details_data: ArrayList<ImapDetailsMonthly> = ArrayList()
    lateinit var imap_vie_model: imap_ViewModel
    /**
     * Number of monthly replies the current load expects. Together with IMAP_round_list, it
     * decides when the list is complete.
     */
    var IMAP_header_size_list: Int = 0
    var IMAP_round_list: Int = 0
    /**
     * Rises by one for each summary that arrives. A monthly observer whose captured value no
     * longer matches ignores its reply.
     */
    private var load_generation: Int = 0
    lateinit var builder_dialog: android.app.AlertDialog.Builder
    lateinit var dialogplay: android.app.AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_imap_deatils, container, false)
        imap_vie_model =  ViewModelProvider(this).get(imap_ViewModel::class.java)
        root.findViewById<TextView>(R.id.imageView_imap_team_head).setOnClickListener {
            // Each role label reloads the screen with its own flag, from 1 to 5. The same flag is
            // passed on to every monthly request.
            getIMAPDeatils(1)
        }
        root.findViewById<TextView>(R.id.imageView_team_lead).setOnClickListener {
            getIMAPDeatils(2)
        }
        root.findViewById<TextView>(R.id.imageView_imap_executive).setOnClickListener {
            getIMAPDeatils(3)
        }
        root.findViewById<TextView>(R.id.imageView_imap_consumer).setOnClickListener {
            getIMAPDeatils(4)
        }
        root.findViewById<TextView>(R.id.imageView_imap_retailer).setOnClickListener {
            getIMAPDeatils(5)
        }
        // The first load uses flag 1, the same as tapping the first label.
        getIMAPDeatils(1)

        return root    }
    fun getIMAPDeatils(flag_id: Int) {
        // A new loading dialog is built on every call and stored in dialogplay. A later call
        // replaces the reference.
        builder_dialog = android.app.AlertDialog.Builder(
            activity
        )
        builder_dialog.setCancelable(true)
        builder_dialog.setView(com.valbenia.android.R.layout.layout_loading_dialog)
        dialogplay = builder_dialog.create()
        dialogplay.show()
        // The customer id and quarter come from shared preferences, with 0 passed as the default
        // read value. Both are sent as strings.
        var request: IMAP_Details_Summary.Request = IMAP_Details_Summary.Request(
            BaseApplication.SharedPref.read(
                AppConstant.LOGIN_CUST_ID,
                0
            ).toString(),
            BaseApplication.SharedPref.read("QtrNo", 0).toString(),
            flag_id
        )
        activity?.let {
            // The observer is bound to the fragment view's lifecycle, so it stops receiving
            // updates once the view is destroyed.
            imap_vie_model.getImapSummery(request).observe(viewLifecycleOwner) { obj_imap_data ->
                dialogplay.dismiss()
                // Only row 0 of table is read for the five counts. Each label shows its role name,
                // a line break, then the count.
                requireView().findViewById<TextView>(R.id.imageView_imap_team_head).text = "Team Head"+"\n"+obj_imap_data.table.get(0).THCount
                requireView().findViewById<TextView>(R.id.imageView_team_lead).text = "Team Lead"+"\n"+obj_imap_data.table.get(0).TLCount
                requireView().findViewById<TextView>(R.id.imageView_imap_executive).text = "Executive"+"\n"+obj_imap_data.table.get(0).ExCount
                requireView().findViewById<TextView>(R.id.imageView_imap_consumer).text = "Consumer"+"\n"+obj_imap_data.table.get(0).ConsumerCount
                requireView().findViewById<TextView>(R.id.imageView_imap_retailer).text = "Retailer"+"\n"+obj_imap_data.table.get(0).RTCount
                // Both counters are reset before the new expected total is set. This means stale
                // progress from a previous load cannot reach the total early.
                IMAP_header_size_list =0
                IMAP_round_list=0
                // The generation is raised before any monthly request is issued, so each request
                // captures the new value.
                load_generation++
                IMAP_header_size_list = obj_imap_data.table1.count { it.CustID != null }
                imap_monthwise_list.clear()
                imap_details_data.clear()
                for (i in obj_imap_data.table1.indices) {
                    if (obj_imap_data.table1.get(i).CustID != null) {
                        getiMAPSubList(obj_imap_data.table1.get(i).CustID!!.toInt(), obj_imap_data.table1.get(i),flag_id)
                    }
                }
            }
        }
    }
    fun getiMAPSubList(cust_id: Int, obj_target_header_obj: Table1,flag_id: Int) {
        var request: IMAP_Details_MonthlyCycleTOData.Request = IMAP_Details_MonthlyCycleTOData.Request(
            cust_id.toString(),
            BaseApplication.SharedPref.read("QtrNo", 0).toString(),
            flag_id.toString(),
            BaseApplication.SharedPref.read(AppConstant.LOGIN_CUST_ID, 0).toString()

        )
        // The value is captured now and compared when the reply arrives. If it has changed, a
        // newer summary has reset the lists in the meantime.
        val generation = load_generation
        activity?.let {
            imap_vie_model.getImapMonhData(request).observe(viewLifecycleOwner) { obj_eligible ->
                if (generation != load_generation) return@observe
                imap_monthwise_list.addAll(obj_eligible)
                Log.d("ASSAASAS 666", "onChanged: "+imap_monthwise_list.size)
                Log.d("imap_details_data1 ", "onChanged: "+ imap_monthwise_list.size)
                    var imapd_details_mapper: ImapDetailsMonthly =
                        ImapDetailsMonthly(obj_target_header_obj, obj_eligible)
                Log.d("imap_details_data 2", "onChanged: "+ imapd_details_mapper)
                    imap_details_data.add(imapd_details_mapper)
                Log.d("imap_details_data 3", "onChanged: "+ imap_details_data.size)
                IMAP_round_list++
                if (IMAP_header_size_list == IMAP_round_list) {
                    dialogplay.dismiss()
                    var customAdapter =
                        ImapHeaderAdapter(listener,requireActivity(), imap_details_data)
                    var mLayoutManager =
                        LinearLayoutManager(requireActivity())
                    // A new layout manager and adapter are set on every completed load. They are
                    // built over the same imap_details_data list.
                    requireView().findViewById<RecyclerView>(R.id.recycler_imap_list_details)
                        .setLayoutManager(mLayoutManager)
                    requireView().findViewById<RecyclerView>(R.id.recycler_imap_list_details)
                        .setAdapter(customAdapter)
                }//All Data Populated
            }
        }
    }
    private val listener: ImapHeaderAdapter.OnClickListenerTarget =
        ImapHeaderAdapter.OnClickListenerTarget { amount: IMAP_FastTrackMonthly_Target.Response ->
        }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentImapDeatils.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FragmentImapDeatils()
    }
}
