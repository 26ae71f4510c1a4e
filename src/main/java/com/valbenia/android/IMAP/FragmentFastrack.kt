/*
 * Loads the fast-track targets for one quarter and shows them month by month in a list. A first
 * request, built from the customer id and quarter number in shared preferences, returns the month
 * headers. Each header that has a month id starts a second request for that month's retailers.
 * Each reply is paired with its header. The counters size_list and round_list track how many
 * replies are still due, and the list is bound only when the last one arrives. A blocking loading
 * dialog stays up from the first request until then, or until the headers turn out to hold no
 * month id.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.model.FastrackDetailsMonthly
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.IMAP.model.IMAP_FastTrack_AchievedTarget_RetailerList
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import kotlinx.android.synthetic.main.fragment_fastrack.*

import kotlin.jvm.JvmStatic

class FragmentFastrack : Fragment() {
    lateinit var root : View
    lateinit var imap_vie_model: imap_ViewModel
    /**
     * Retailers from every month's reply, gathered together and cleared each time new headers
     * arrive.
     */
    var imap_retailer_list = ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>()
    lateinit var builder_dialog: AlertDialog.Builder
    /**
     * Created in getFastTrackList, which onCreateView calls, so it already exists when
     * onDestroyView dismisses it.
     */
    lateinit var dialogplay: AlertDialog

    var imapActivity = ImapActivity()
    /**
     * Counts month replies received since the latest headers arrived. When it equals size_list,
     * the list is shown.
     */
    var round_list=0
    /**
     * Number of months with an id in the latest target response.
     */
    var size_list = 0
    /**
     * Header and retailer pairs handed to the adapter, kept in the order the replies arrive rather
     * than month order.
     */
    var fastrack_details_data = ArrayList<FastrackDetailsMonthly>()

    /**
     * Wraps IgnoredTargetClick, whose invoke has an empty body, so a header click does nothing.
     */
    private val listener =
        QuaterTargetHeaderAdapter.OnClickListenerTarget(IgnoredTargetClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
           
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        root= inflater.inflate(R.layout.fragment_fastrack, container, false)
        // The ViewModel is scoped to this fragment and must exist before getFastTrackList uses it
        // on the next line.
        imap_vie_model = ViewModelProvider(this).get(imap_ViewModel::class.java)
        getFastTrackList()
        return root
    }

    override fun onDestroyView() {
        // Closes the loading dialog so it does not outlive the view.
        dialogplay.dismiss()
        super.onDestroyView()
    }

    fun getFastTrackList(){
        builder_dialog = AlertDialog.Builder(activity)
        builder_dialog.setCancelable(false)
        builder_dialog.setView(R.layout.layout_loading_dialog)
        dialogplay=builder_dialog.create()
        dialogplay.show()

        // Customer id and quarter number fall back to 0 when unset and are sent as strings.
        val obj=IMAP_FastTrackMonthly_Target.Request(
            BaseApplication.SharedPref.read(AppConstant.LOGIN_CUST_ID,0).toString(),(BaseApplication.SharedPref.read("QtrNo",0)).toString())

        activity?.let {
            // The view is the lifecycle owner, so updates stop when the fragment's view is destroyed.
            imap_vie_model.getIMAP_FastTrackMonthly_TargetApiView(obj).observe(viewLifecycleOwner,
                Observer<ArrayList<IMAP_FastTrackMonthly_Target.Response>>{
                    obj_target_header_obj->

                    size_list=0
                    round_list=0
                    // Example: three headers, one with a null MonthID, give size_list 2, so two
                    // month replies are awaited.
                    size_list=obj_target_header_obj.count { month -> month.MonthID != null }
                    // With no month ids no second request starts, so only this line can close the
                    // dialog.
                    if(size_list==0) dialogplay.dismiss()
                    // Emptied so pairs from earlier headers are not shown again.
                    fastrack_details_data.clear()

                    Log.d("ASSAASAS 133", "onChanged: "+size_list)
                    if(obj_target_header_obj!!.size>0){
                        imap_retailer_list.clear()

                        // Load the retailer list of every month that has an id
                        for (i in 0..obj_target_header_obj.size -1){
                            // The header goes along with its id so the reply can be paired with
                            // it.
                            obj_target_header_obj[i].MonthID?.let { getFastTrackSubList(it.toInt(),obj_target_header_obj[i]) }
                        }
                        Log.d("ASSAASAS", "onChanged: "+imap_retailer_list.size)
                    }
                })
        }
    }

    fun getFastTrackSubList(  mon_id:Int, obj_target_header_obj:IMAP_FastTrackMonthly_Target.Response){
        val obj=IMAP_FastTrack_AchievedTarget_RetailerList.Request(
            BaseApplication.SharedPref.read(AppConstant.LOGIN_CUST_ID,0).toString(),(BaseApplication.SharedPref.read("QtrNo",0)).toString(),mon_id)
        activity?.let {
            imap_vie_model.GETIMAP_FastTrack_AchievedTarget_RetailerList(obj).observe(viewLifecycleOwner,
                Observer<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>{
                                obj_eligible->
                    imap_retailer_list.addAll(obj_eligible)

                    // Joins a month header to that month's retailers.
                    var imap_details_data=FastrackDetailsMonthly(obj_target_header_obj!!,obj_eligible!!)
                    Log.d("imap_details_data 2", "onChanged: "+imap_details_data)
                    fastrack_details_data.add(imap_details_data)

                    round_list++
                    Log.d("ASSAASAS 1", "fastrack: "+round_list)
                    // Show the list once every month has answered
                    if(size_list==round_list){
                        dialogplay.dismiss()
                        val adapter = QuaterTargetHeaderAdapter(listener,requireActivity(),fastrack_details_data)
                        recycler_fastimap_list_details.layoutManager= LinearLayoutManager(requireActivity())
                        recycler_fastimap_list_details.adapter= (adapter)
                    }
                })
        }
    }
    companion object {
        /**
         * Creates a new instance of FragmentFastrack; the parameters are not stored.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FragmentFastrack().apply {
                arguments = Bundle().apply {
                   
                }
            }
    }
}
