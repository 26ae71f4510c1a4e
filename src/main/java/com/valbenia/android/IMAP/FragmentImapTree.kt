/*
 * Shows the user's I-Map status as a header line and two 0–100 gauges, one for active retailers
 * and one for fast-track achievers. onCreateView inflates the layout, gets the fragment-scoped
 * imap_ViewModel and calls getiMAPSubList. That method opens a loading dialog the user cannot
 * cancel, builds a request from the stored customer id and quarter, and observes the ViewModel's
 * LiveData. When a list arrives, the dialog is dismissed and only the list's first row fills the
 * header and both gauges. onDestroyView dismisses the same dialog, so getiMAPSubList must already
 * have run to create it.
 */
package com.valbenia.android.IMAP

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.ekn.gruzer.gaugelibrary.FullGauge
import com.ekn.gruzer.gaugelibrary.Range
import com.valbenia.android.BaseApplication
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetls
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class FragmentImapTree : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Inflated view that the observer uses to look up the gauges; it is set in onCreateView before
     * getiMAPSubList runs.
     */
    lateinit var root: View
    lateinit var imap_vie_model: imap_ViewModel
    lateinit var builder_dialog: AlertDialog.Builder
    /**
     * Loading dialog created in getiMAPSubList and dismissed on the first result and again in
     * onDestroyView; because it is lateinit, it must be created before the view is destroyed.
     */
    lateinit var dialogplay: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_imap_tree, container, false)
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it is a different
        // instance from the one ImapActivity gets.
        imap_vie_model = ViewModelProvider(this).get(imap_ViewModel::class.java)
        // This call must come after root and the ViewModel are assigned, because the observer uses
        // both.
        getiMAPSubList()
        return root
    }

    override fun onDestroyView() {
        dialogplay.dismiss()
        super.onDestroyView()
    }

    fun  getiMAPSubList(){
        builder_dialog = AlertDialog.Builder(activity)
        builder_dialog.setCancelable(false) // if you want user to wait for some process to finish,
        builder_dialog.setView(R.layout.layout_loading_dialog)
        dialogplay = builder_dialog.create()
        dialogplay.show()
        // Both ids are read as Int with 0 as the default and sent as strings, so a missing value
        // goes out as "0".
        val   request = GetWe22EnrollmentDetls.Request(BaseApplication.SharedPref.read(AppConstant.LOGIN_CUST_ID,0).toString(),BaseApplication.SharedPref.read("QtrNo",0).toString())
        // The observer is registered only while the fragment is attached to an activity.
        activity?.let {
            // The fragment's view is the lifecycle owner here, so delivery stops once the view
            // is destroyed.
            imap_vie_model.getImapDashBoard(request).observe(viewLifecycleOwner, object : Observer<ArrayList<GetWe22EnrollmentDetls.Response>> {
                override fun onChanged(obj_eligible: ArrayList<GetWe22EnrollmentDetls.Response>) {
                   // The dialog is dismissed on every emission, before any field is read.
                   dialogplay.dismiss()

                    var list = ArrayList<GetWe22EnrollmentDetls.Response>()
                    // Only element 0 is read, here and below; an empty list, or a null IMAPStatus,
                    // activeRetailers or fastTrackAchievers, throws inside the observer.
                    view?.findViewById<TextView>(R.id.textView_header_name)!!.text = "My I-Map Status :" + obj_eligible[0].IMAPStatus!!

                    // The single range covers the whole 0–100 scale, so the gauge draws one colour
                    // band.
                    val range = Range()
                    range.setColor(Color.parseColor("#FFA700"))
                    range.setFrom(0.0)
                    range.setTo(100.0)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).setMinValue(0.0)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).setMaxValue(100.0)
                    // The value is plotted against the 0–100 scale as given; for example,
                    // activeRetailers 45 is drawn at 45 of 100.
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).setValue(obj_eligible[0].activeRetailers!!.toDouble())
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).addRange(range)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).setUseRangeBGColor(false)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).setDisplayValuePoint(true)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).valueColor = Color.WHITE
                    // The formatter truncates to a whole number, so 37.9 is shown as "37".
                    root.findViewById<FullGauge>(R.id.chart_pie_map_tree).setFormatter { `val` ->
                        `val`.toInt().toString() + ""
                    }

                    // The fast-track gauge gets the same setup as the one above, fed by
                    // fastTrackAchievers.
                    val range2 = Range()
                    range2.setColor(Color.parseColor("#FFA700"))
                    range2.setFrom(0.0)
                    range2.setTo(100.0)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).setMinValue(0.0)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).setMaxValue(100.0)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).setValue(obj_eligible[0].fastTrackAchievers!!.toDouble())
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).addRange(range2)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).setUseRangeBGColor(false)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).setDisplayValuePoint(true)
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).valueColor = Color.WHITE
                    root.findViewById<FullGauge>(R.id.chart_pie_map_fastrack).setFormatter { `val` ->
                        `val`.toInt().toString() + ""
                    }
                }
            })
        }

    }

    /**
     * newInstance returns a fragment with an empty argument Bundle; ImapActivity creates this
     * fragment through its no-argument constructor instead.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FragmentImapTree().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
