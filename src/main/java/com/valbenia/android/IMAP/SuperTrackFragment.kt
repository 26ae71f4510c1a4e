/*
 * Shows a quarterly super track list for the customer id stored under LOGIN_CUST_ID. onCreateView
 * inflates fragment_supertrack, gets the fragment-scoped view model and calls getsUPERtRACKList.
 * That method shows a loading dialog, builds a request from the customer id and QtrNo, and
 * observes what the view model returns on the view's lifecycle. Each emitted list closes the
 * dialog and is bound to a RecyclerView through RSuperTrackAdapter, and a recreated view repeats
 * the whole path with a new observer.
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
import androidx.recyclerview.widget.RecyclerView
import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.Report.RSuperTrackAdapter
import com.valbenia.android.IMAP.model.IMAP_Report_SuperTrackList_Qtr
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class SuperTrackFragment : Fragment() {
    lateinit var root: View
    lateinit var imap_vie_model: imap_ViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_supertrack, container, false)
        imap_vie_model = ViewModelProvider(this).get(imap_ViewModel::class.java)
        // Runs after the view model is assigned, since getsUPERtRACKList calls it immediately.
        getsUPERtRACKList()
        return root
    }


    fun getsUPERtRACKList(){
        val loadBuilder = AlertDialog.Builder(
            activity
        )
        loadBuilder.setCancelable(true)
        loadBuilder.setView(R.layout.layout_loading_dialog)
        val dialog = loadBuilder.create()
        // Shown before the request is made, so it covers the wait until onChanged first runs.
        dialog.show()
        // Each value is read with 0 as its second argument and turned into a string, so a stored 3
        // is sent as "3".
        val request = IMAP_Report_SuperTrackList_Qtr.Request(
            BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_CUST_ID, 0).toString(),
            BaseApplication.Companion.SharedPref.read("QtrNo", 0).toString()
        )
        // Observes on the fragment view's lifecycle, and only when the host activity is non-null.
        activity?.let { it ->
            imap_vie_model.getImAPsUPERtRACKlISTqtr(
                request
            ).observe(viewLifecycleOwner,
                object : Observer<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>> {
                    override fun onChanged(obj_imap_data: ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>) {
                        dialog.dismiss()
                        // The log line reports only the list size, so four entries give
                        // "SuperTrackList: 4".
                        Log.d("ddadaad ","SuperTrackList: ${obj_imap_data.size}")
                        val adapter = RSuperTrackAdapter(requireActivity(), obj_imap_data)
                        val LayManager = LinearLayoutManager(requireActivity())
                        // requireView does not fail here, because an observer bound to
                        // viewLifecycleOwner runs only while that view exists.
                        requireView().findViewById<RecyclerView>(R.id.recycler_imap_retails_super_track).layoutManager = LayManager
                        requireView().findViewById<RecyclerView>(R.id.recycler_imap_retails_super_track).adapter =adapter

                    }
                })
        }

    }



    companion object {
        /**
         * Creates a new SuperTrackFragment with empty arguments;
         * the parameters are not used.
         *
         * @return A new instance of fragment SuperTrackFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SuperTrackFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
