/*
 * Shows a customer's points for a chosen quarter and opens the redeem and redeem-history screens.
 * onCreateView wires two image buttons, builds the view model from the stored customer id, then
 * starts a chain of calls. A membership check calls getQuaterList only when retu_Value is 1. That
 * fills the quarter spinner or picks the first quarter, and pointsNlpMember then fetches and shows
 * the points. The observers set redeemval, qtrname and selDate, and the click listeners read them
 * later, so each button sends whatever values have arrived by the time it is tapped.
 */
package com.valbenia.android.NetsurfEveryday.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valbenia.android.BaseApplication
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.GetAsmitaEveryDayQtrListResponse
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.GetAsmitaEveryDayQtrProdListResponse
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.GetNLPPointsCustWiseResponse
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.RedeemHistoryRequest
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.ValidateAsNLPMemberRequest
import com.valbenia.android.NetsurfEveryday.model.EverydayModel.ValidateAsNLPMemberResponse
import com.valbenia.android.NetsurfEveryday.view.activity.RedeemHistoryActivity
import com.valbenia.android.NetsurfEveryday.viewmodel.EverydayViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts
import com.valbenia.android.view.NetsurfEveryday.view.activity.ReddemVoucherActivity

import java.util.ArrayList

class EverydayFragment : Fragment() {
    private  var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Redeemable points from the latest points response; 0 until one arrives, then passed as the
     * "redeempts" extra.
     */
    private var redeemval=0;
    private var points_val= 0;

    private lateinit var everydayViewModel: EverydayViewModel
    private val selectedCallingType = -1
    /**
     * Stays -1 until a quarter is settled: a user pick sets it to position + 1, and
     * onNothingSelected sets it to 1.
     */
    private var selectedCallingStatus = -1
    /**
     * Lets the spinner listener tell its first onItemSelected callback apart from later user
     * picks.
     */
    private var mFirstTime = true
    private val typeFirstTime = true
    /**
     * Set from the membership response; an empty or null value sends setUpSpinners down the
     * spinner path.
     */
    var selected_qtr: String? = null
    /**
     * Holds the chosen quarter's display name, taken from custwise_list.
     */
    var selDate: String? = null
    private val custwise_list = ArrayList<String>()
    private val quater_list = ArrayList<GetAsmitaEveryDayQtrListResponse>()
    private var dataQuaterArrayList: ArrayList<GetAsmitaEveryDayQtrProdListResponse>? = ArrayList()
    /**
     * Id of the chosen quarter as text. It is sent in the points request and to both activities,
     * and stays empty until a quarter is resolved.
     */
    private var qtrname:String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_view_points, container, false)

        val redeemImageVal = view.findViewById<ImageView>(R.id.redeem_image_val)
        // If no points response has arrived yet, the extras carry redeemval 0 and an empty
        // qtrname.
        redeemImageVal.setOnClickListener {
            val intent = Intent(activity, ReddemVoucherActivity::class.java)
            intent.putExtra("redeempts", redeemval)
            intent.putExtra("qtrname", qtrname)
            intent.putExtra("selDate", selDate)
            startActivity(intent)
        }

        val redeemHistoryImage = view.findViewById<ImageView>(R.id.redeem_history_image_val)
        redeemHistoryImage.setOnClickListener {
            val intent = Intent(activity, RedeemHistoryActivity::class.java)
            intent.putExtra("qtrname", qtrname)
            startActivity(intent)
        }

        // initializationApis must run first, because it assigns the lateinit everydayViewModel
        // that validateNlpMember reads.
        initializationApis()
        validateNlpMember();

        // Tapping the quarter label toggles the spinner; when the spinner is shown, performClick
        // opens its dropdown at once.
        view.findViewById<TextView>(R.id.txt_quater_name).setOnClickListener { v ->
            if (view.findViewById<Spinner>(R.id.spinner_redeem_quater).visibility == View.INVISIBLE) {
                view.findViewById<Spinner>(R.id.spinner_redeem_quater).visibility = View.VISIBLE
                view.findViewById<Spinner>(R.id.spinner_redeem_quater).performClick()
            } else {
                view.findViewById<Spinner>(R.id.spinner_redeem_quater).visibility = View.INVISIBLE
            }
        }

        return view

    }

    /**
     * ViewModelProviders.of(this, ...) scopes the model to this fragment, so the factory only runs
     * when no model exists yet. Later calls return the existing model built with the first
     * request.
     */
    private fun initializationApis() {
        val request =
            ValidateAsNLPMemberRequest(
                ""+ BaseApplication.SharedPref!!.readCustId()
            )
        everydayViewModel =
            ViewModelProviders.of(this, EverydayViewModelFactory(request)).get(
                EverydayViewModel::class.java
            )
    }

    fun validateNlpMember() {
        // Not attached means there is no owner to observe with. This observer is tied to the
        // fragment view's lifecycle.
        if (activity == null) return
        everydayViewModel.getValidateNlpMember()?.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<ValidateAsNLPMemberResponse>> {
                // Only the first entry is read. An empty list is treated as a failure.
                override fun onChanged(obj_account: ArrayList<ValidateAsNLPMemberResponse>?) {
                    if (!obj_account.isNullOrEmpty()) {
                        Log.d("Validmember is ", ""+obj_account[0]?.retu_Message)
                        // Only retu_Value 1 counts as registered. Any other value, including null,
                        // shows the blocking dialog.
                        if(obj_account[0]?.retu_Value == 1){
                            selected_qtr = obj_account[0]?.SelectedQtr
                            getQuaterList();
                        }else{
                            var builder = activity?.let { AlertDialog.Builder(it) };
                            builder?.setTitle("Alert!");
                            builder?.setMessage("Not Registered");
                            builder?.setIcon(android.R.drawable.ic_dialog_alert);
                            // The dialog is made non-cancelable below, so this button is the only
                            // way out, and it leaves through onBackPressed.
                            builder?.setPositiveButton("ok"){dialogInterface, which ->
                                activity?.onBackPressed();
                            };
                            // Finally, make the alert dialog using builder
                            val dialog: AlertDialog? = builder?.create()
                            // Set other dialog properties
                            dialog?.setCancelable(false)
                            // Display the alert dialog on app interface
                            dialog?.show()
                        }

                    } else {
                        activity?.let { CommanAlerts.showToast(it, "Failed") }
                    }
                }
            })
    }

    /**
     * Pairs the stored customer id with a quarter id. Each call attaches a fresh observer to the
     * LiveData returned for that request.
     */
    fun pointsNlpMember(quaterName: String) {
        val request =
            RedeemHistoryRequest(
                "" + BaseApplication.SharedPref!!.readCustId(),
                quaterName
            )
        everydayViewModel.getNLPoints(request)?.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<GetNLPPointsCustWiseResponse>> {
                override fun onChanged(obj_account: ArrayList<GetNLPPointsCustWiseResponse>?) {
                    if (!obj_account.isNullOrEmpty()) {
                        Log.d("NLP Points is ", ""+obj_account[0]?.currentPoints)
                        // The observer is bound to viewLifecycleOwner, so it only runs while the
                        // fragment view exists for view!! to read.
                        view!!.findViewById<TextView>(R.id.txt_current_text_val).text = "" + obj_account[0]?.currentPoints
                        view!!.findViewById<TextView>(R.id.redeem_point_cnt).text = "" + obj_account[0]?.redeemablePoints
                        redeemval=0
                        // Keeps the value for the redeem button; a null redeemablePoints throws
                        // here through !!.
                        redeemval = (obj_account[0]?.redeemablePoints)!!
                        Log.i("BBBB","redeemval="+redeemval)
                    } else {
                        activity?.let { CommanAlerts.showToast(it, "Failed") }
                    }
                }
            })
    }




    /**
     * On a non-empty list the whole list goes to setUpSpinners; the first entry is only logged.
     */
    fun getQuaterList() {
        everydayViewModel.getQuaterList()?.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<GetAsmitaEveryDayQtrListResponse>> {
                override fun onChanged(obj_account: ArrayList<GetAsmitaEveryDayQtrListResponse>?) {
                    if (!obj_account.isNullOrEmpty()) {
                        Log.d("Quater is ", ""+obj_account[0]?.qtrName)
                        setUpSpinners(obj_account)
                    } else {
                        activity?.let { CommanAlerts.showToast(it, "Failed") }
                    }
                }
            })
    }



    /**
     * Null entries and null names are skipped. As a result, positions in custwise_list match
     * positions in quaterList only while every entry has a name.
     */
    private fun setUpSpinners(quaterList: java.util.ArrayList<GetAsmitaEveryDayQtrListResponse>?) {
        custwise_list.clear()

        if (quaterList != null) {
            for (i in quaterList.indices) {
                if (quaterList.get(i) != null) {
                    quaterList.get(i).qtrName?.let { custwise_list.add(it) }
                }
            }
        }


         val spinner: Spinner? = view?.findViewById(R.id.spinner_redeem_quater)


        // With no preselected quarter the user picks from the spinner and the history button is
        // hidden. Otherwise the history button shows, the spinner is emptied and the first quarter
        // is used directly.
        if (TextUtils.isEmpty(selected_qtr)) {
            spinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?, i: Int,
                    l: Long
                ) {
                    // The first callback comes from the initial selection, not a tap, so it only
                    // loads points. Later callbacks also hide the spinner and update the label.
                    if (!mFirstTime) {
                        Log.i("RRRR", " TT 1")
                        // Example: picking the third item gives i = 2, so selectedCallingStatus
                        // becomes 3, the label and selDate become custwise_list[2], and qtrname
                        // becomes the id of quaterList[2].
                        selectedCallingStatus = i + 1
                        this@EverydayFragment.view!!.findViewById<Spinner>(R.id.spinner_redeem_quater).visibility = View.INVISIBLE
                        this@EverydayFragment.view!!.findViewById<TextView>(R.id.txt_quater_name).text = custwise_list[i]
                        qtrname=""
                        selDate  = custwise_list[i]
                        if(quaterList != null){
                        // The id sent is that of the quarter picked at position i.
                        qtrname = quaterList!!.get(i)?.id.toString()}
                        pointsNlpMember(qtrname)

                    } else {
                        Log.i("RRRR", " TT 2")
                        mFirstTime = false
                        selDate = custwise_list[i]
                        if(quaterList != null){
                            // Entry 0 matches the setSelection(0) made below. A null id puts the
                            // name on the label and leaves qtrname empty; otherwise the id is cast
                            // to String.
                            qtrname = (quaterList!!.get(0)?.id ?: run { this@EverydayFragment.view!!.findViewById<TextView>(R.id.txt_quater_name).text = custwise_list[i]; "" }) as String
                        }
                        pointsNlpMember(qtrname)
                    }
                }

                // Hides the spinner. If no quarter was settled yet, it shows the first name and
                // marks the status as 1.
                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                    view!!.findViewById<Spinner>(R.id.spinner_redeem_quater).visibility = View.INVISIBLE
                    if (selectedCallingStatus == -1) {
                        Log.i("RRRR", " TT 3")
                        selectedCallingStatus = 1

                        view!!.findViewById<TextView>(R.id.txt_quater_name).text = custwise_list[0]
                    }
                }
            })

            // Losing focus hides the spinner again.
            view!!.findViewById<Spinner>(R.id.spinner_redeem_quater).setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus){
                    view!!.findViewById<Spinner>(R.id.spinner_redeem_quater).visibility = View.INVISIBLE }
            }



            view!!.findViewById<ImageView>(R.id.redeem_history_image_val).visibility = View.GONE
            // The adapter is only built while attached; with no activity it is null and the
            // spinner gets no items.
            val aten_adapter_fwd =
                activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, custwise_list) }
            aten_adapter_fwd?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner!!.adapter = aten_adapter_fwd

            // Selecting position 0 after setting the adapter leads to the first onItemSelected
            // callback handled by the mFirstTime branch.
            view!!.findViewById<Spinner>(R.id.spinner_redeem_quater).setSelection(0)


        }
        else {
            view!!.findViewById<ImageView>(R.id.redeem_history_image_val).visibility = View.VISIBLE
            view!!.findViewById<Spinner>(R.id.spinner_redeem_quater).adapter = null
            // Reading custwise_list[0] throws if no quarter in the list had a name.
            selDate  = custwise_list[0]
            if(quaterList != null){
            // Same rule as the spinner's first callback: a null id shows the name and sends an
            // empty qtrname.
            qtrname = (quaterList!!.get(0)?.id ?: run { view!!.findViewById<TextView>(R.id.txt_quater_name).text = custwise_list[0]; "" }) as String}
            pointsNlpMember( qtrname)


        }
    }


   /**
    * Every EverydayViewModel it creates gets the same customer-id request. The cast is unchecked,
    * because only that class is asked for.
    */
   class EverydayViewModelFactory (
       private val req_custid: ValidateAsNLPMemberRequest) : ViewModelProvider.NewInstanceFactory() {
       override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EverydayViewModel(req_custid) as T
       } }

}
