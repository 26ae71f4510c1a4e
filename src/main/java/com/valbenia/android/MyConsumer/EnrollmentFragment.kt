/*
 * Shows a direct seller's consumer list and runs the flow for enrolling new consumers. The list
 * loads from MyConsumerViewModel on every resume. A row's block or unblock action goes through the
 * adapter callback to the block request, and a successful change reloads the list. The add button
 * first checks the seller through Eretailerviewmodel. Only a valid seller gets the option dialog,
 * which either asks for an email to send a purchase link or opens the web sign-up page. All
 * requests return LiveData observed with the view's lifecycle, and they share root and its single
 * progress bar, so they can only run once onCreateView has set root.
 */
package com.valbenia.android.MyConsumer

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valbenia.android.Advertise.view.AdsWebActivity
import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.EveryDayRecommended.EretailerViewModel.Eretailerviewmodel
import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.InterfaceHome.DashboardClickListener
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts
import kotlinx.android.synthetic.main.fragment_enrollment.view.*

class EnrollmentFragment : Fragment() {
    // Scoped to this fragment by ViewModelProviders.of(this) and used only for the seller check
    // before enrollment.
    private lateinit var eretailerviewmodel: Eretailerviewmodel
    // Holds the latest consumer list handed to the adapter; each non-null load replaces it with
    // the list the view model returned.
    private var dataaccountcycleArrayList_res: ArrayList<GetDirectSellerConsumersList.Response> =
        ArrayList()
    // Supplies the list, block and send-link requests; it is set in initialization during
    // onCreateView, so it exists before onResume first loads the list.
    private lateinit var myConsumerViewModel: MyConsumerViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    // Context of the inflated root, passed to each new DirectSellerAdapter.
    lateinit var contextd: Context
    // Set in onCreateView; every result callback reaches the progress bar and RecyclerView through
    // it.
    lateinit var root: View
    var dashboardClickListener: DashboardClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_enrollment, container, false)

        // The spinner stays visible until the first list result, requested from onResume, hides
        // it.
        root.progress_my_consumers_enroll.visibility = View.VISIBLE
        contextd = root.context

        eretailerviewmodel = ViewModelProviders.of(this).get(Eretailerviewmodel::class.java)
        initialization(root)

        // Enrollment always starts with the seller check, and the option dialog opens only from
        // that check's result.
        root.textView_add_new_consumer.setOnClickListener {
            ValidateEretailer()
        }
        return root
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The listener is set only when the host is a MainDrawerActivity.
        dashboardClickListener = activity as? MainDrawerActivity
    }

    private fun initialization(root: View?) {
        myConsumerViewModel = ViewModelProviders.of(this).get(MyConsumerViewModel::class.java)
    }


    // Reloading here refreshes the list whenever the fragment comes back to the foreground, for
    // example after the sign-up page opened in AdsWebActivity is closed.
    override fun onResume() {
        super.onResume()
        getDirectSellerApiCall()
    }

    // Asks whether to email a purchase link or open the sign-up page; it is reached only after the
    // seller check returns isValid 1.
    private fun showAlertDialog() {
        val lstTypeNAme = arrayOf("Add New Direct Seller", "Add New Consumer")
        var TxtAddConsumer: String = ""
        val li = LayoutInflater.from(activity)
        val promptsView = li.inflate(R.layout.layout_enroll_option, null)
        var radLink = promptsView?.findViewById<View>(R.id.radio_send_link) as RadioButton
        var radAdd = promptsView?.findViewById<View>(R.id.radio_add_consumer) as RadioButton
        // setCancelable(false) blocks back presses and outside taps, so only Submit or Cancel
        // closes it; Submit closes the dialog even when nothing is chosen, after showing the
        // toast.
        AlertDialog.Builder(requireActivity())
            .setTitle("Enroll New Consumer")
            .setView(promptsView)
            .setCancelable(false)
            .setPositiveButton("Submit",
                DialogInterface.OnClickListener { dialog, whichButton ->
                    when {
                        // Branch order matters: if both buttons were checked, the link option wins
                        // because it is tested first.
                        !radLink.isChecked && !radAdd.isChecked -> {
                            CommanAlerts.showToast(requireActivity(), "Please select a option")
                        }
                        radLink.isChecked -> {
                            TxtAddConsumer = radLink.text.toString()
                            show_EmailId_dialog()
                        }
                        radAdd.isChecked -> {
                            TxtAddConsumer = radAdd.text.toString()
                            // Opens the consumer sign-up page with the user's login token
                            val intent = Intent(
                                requireActivity(),
                                AdsWebActivity::class.java
                            )
                            intent.putExtra(
                                "URL", AppConstant.ADD_NEW_CONSUMER_URL + SharedPref.read(
                                    AppConstant.LOGIN_TOKEN, ""
                                )
                            )

                            intent.putExtra("url_id", 1)
                            startActivity(intent)
                        }
                    }
                })
            .setNegativeButton("Cancel",
                DialogInterface.OnClickListener { dialog, whichButton ->
                    dialog.dismiss()
                }).show()

    }

    // Collects the consumer's email; blank or space-only input only shows a toast and sends
    // nothing.
    private fun show_EmailId_dialog() {
        val lstTypeNAme = arrayOf("Add New Direct Seller", "Add New Consumer")
        val li = LayoutInflater.from(activity)

        val promptsView = li.inflate(R.layout.dialog_add_email_id, null)

        var edt_email = promptsView?.findViewById<View>(R.id.edt_email_id_consumer) as EditText
        AlertDialog.Builder(requireActivity())
            .setTitle("Send Your Link")
            .setView(promptsView)
            .setPositiveButton("Send Now",
                DialogInterface.OnClickListener { dialog, whichButton ->
                    if (edt_email.text.toString().trim().length == 0) {
                        // The length check is on the trimmed text, and the address is trimmed
                        // again when it is passed on below.
                        CommanAlerts.showToast(requireActivity(), "Enter Consumers Email Id")
                    } else {
                        val edt_email_txt = edt_email.text.toString()
                        sendConsumerLink(edt_email_txt.trim())

                    }
                })
            .setNegativeButton("Cancel",
                DialogInterface.OnClickListener { dialog, whichButton ->
                    dialog.dismiss()
                }).show()

    }


    // Builds the check request from the stored login reference number and observes the returned
    // LiveData with viewLifecycleOwner, so the callback stops once the view is destroyed.
    fun ValidateEretailer() {
        root.progress_my_consumers_enroll.visibility = View.VISIBLE
        // Prefixing "" makes the argument a String whatever type read returns.
        val ValidateEretailerRequest = ValidateEtailer.ValidateEtailerRequest(
            "" + SharedPref.read(
                AppConstant.LOGIN_REFNO, ""
            )
        )
        activity?.let {
            eretailerviewmodel.validateEretailerApi(ValidateEretailerRequest).let { genratedOTPSuccessModel ->
                genratedOTPSuccessModel?.observe(
                    viewLifecycleOwner,
                    object : Observer<List<ValidateEtailer.ValidateEtailerResponse>> {
                        override fun onChanged(objRes: List<ValidateEtailer.ValidateEtailerResponse>?) {
                            root.progress_my_consumers_enroll.visibility = View.GONE
                            // Only the first response entry is read: isValid 1 opens the option
                            // dialog, and any other value shows retu_Message both as a toast and
                            // as an alert title.
                            if (objRes!![0].isValid == 1) {
                                showAlertDialog()
                            } else {
                                activity?.let {
                                    CommanAlerts.showToast(
                                        it, "" + objRes!![0].retu_Message
                                    )
                                }
                                AlertDialog.Builder(requireActivity())
                                    .setTitle("" + objRes!![0].retu_Message)
                                    .setPositiveButton("ok",
                                        DialogInterface.OnClickListener { dialog, whichButton ->
                                            dialog.dismiss()
                                        }).show()
                            }

                        }
                    })
            }
        }


    }


    // Row callback from the adapter: blocks or unblocks the given consumer
    private val listener = DirectSellerAdapter.OnClickListener { str_w_id, iStatus ->
        bloackBuyerCunsumer(str_w_id, iStatus)
    }


    // Requests the consumers for the stored customer id and rebuilds the RecyclerView on each
    // result; it is called from onResume and after a successful block change.
    fun getDirectSellerApiCall() {
        val request = GetDirectSellerConsumersList.Request("" + SharedPref.readCustId())
        activity?.let {
            myConsumerViewModel.getDirectSellerLIst(request).let { genratedOTPSuccessModel ->
                genratedOTPSuccessModel?.observe(viewLifecycleOwner,
                    object : Observer<ArrayList<GetDirectSellerConsumersList.Response>> {
                        override fun onChanged(objAccount: ArrayList<GetDirectSellerConsumersList.Response>?) {
                            // A null result only hides the spinner and leaves the current list on
                            // screen.
                            if (objAccount != null) {
                                root.progress_my_consumers_enroll.visibility = View.GONE
                                dataaccountcycleArrayList_res.clear()
                                dataaccountcycleArrayList_res = objAccount
                                // A new layout manager and a new adapter are created for every
                                // result instead of updating the old adapter's data.
                                linearLayoutManager = LinearLayoutManager(
                                    activity
                                )
                                root.myconsumer_RecyclerView_enroll.layoutManager =
                                    linearLayoutManager
                                root.myconsumer_RecyclerView_enroll.hasFixedSize()
                                root.myconsumer_RecyclerView_enroll.adapter =
                                    if (activity != null) DirectSellerAdapter(
                                        listener,
                                        contextd,
                                        dataaccountcycleArrayList_res
                                    )
                                    else null
                                Log.d("response is ", "" + objAccount.size)
                            } else {
                                root.progress_my_consumers_enroll.visibility = View.GONE
                            }

                        }
                    })
            }
        }
    }


    // Sends the row id and the new status received from the adapter; the toast shows the server
    // message whatever the outcome.
    fun bloackBuyerCunsumer(str_w_id: Int, iStatus: Int) {

        val blockBuyerRequest = UpdateOnlineByerMasterBlockedFlag.Request(str_w_id, iStatus)

        activity?.let {
            myConsumerViewModel.blockBuyerIdApi(blockBuyerRequest)
                .let { genratedOTPSuccessModel ->
                    genratedOTPSuccessModel?.observe(viewLifecycleOwner,
                        object :
                            Observer<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>> {
                            override fun onChanged(objAccount: ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>?) {
                                if (objAccount != null) {
                                    root.progress_my_consumers_enroll.visibility = View.GONE
                                    // it is the activity captured when the request started, not a
                                    // fresh lookup.
                                    CommanAlerts.showToast(
                                        it,
                                        "" + objAccount!![0].Msg
                                    )
                                    // ReturnValue 1 triggers a full reload so the row shows the
                                    // new blocked state; any other value leaves the list as it
                                    // was.
                                    if (objAccount!![0].ReturnValue == 1) {
                                        getDirectSellerApiCall()
                                    }


                                } else {
                                    root.progress_my_consumers_enroll.visibility = View.GONE
                                }

                            }
                        })
                }
        }


    }

    // Sends the purchase link for the already trimmed email, keyed by the stored login reference
    // number, and shows the spinner until the result arrives.
    fun sendConsumerLink(edt_email_txt: String) {

        root.progress_my_consumers_enroll.visibility = View.VISIBLE
        val request = SendConsumerPurchaseLink.Request("" + SharedPref.read(
            AppConstant.LOGIN_REFNO, ""
        ), edt_email_txt)
        activity?.let {
            myConsumerViewModel.sendShareLink(request).let { genratedOTPSuccessModel ->
                genratedOTPSuccessModel?.observe(viewLifecycleOwner,
                    object : Observer<ArrayList<SendConsumerPurchaseLink.Response>> {
                        override fun onChanged(objAccount: ArrayList<SendConsumerPurchaseLink.Response>?) {
                            if (objAccount != null) {
                                root.progress_my_consumers_enroll.visibility = View.GONE
                                // Both branches show Retu_Message, so the user sees the server
                                // text whether IsValid is 1 or not.
                                if (objAccount!![0].IsValid == 1)
                                    CommanAlerts.showToast(
                                        requireActivity(),
                                        objAccount!![0].Retu_Message
                                    )
                                else
                                    CommanAlerts.showToast(
                                        requireActivity(),
                                        objAccount!![0].Retu_Message
                                    )
                            } else {
                                // A null result only ends the spinner and shows no message.
                                root.progress_my_consumers_enroll.visibility = View.GONE
                            }

                        }
                    })
            }
        }


    }
}
