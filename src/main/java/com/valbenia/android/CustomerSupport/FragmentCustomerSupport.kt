/*
 * Shows customer-support contact details for the stored customer id and offers a call button and a
 * chat-bot button, plus helpers for logging a user in to Kommunicate chat. onCreateView inflates
 * the layout, gets a LoginViewModel and starts getCurrentCustomerData, whose observer fills the
 * timing, phone, company name and address views from the first response entry. initLoginData logs
 * a KMUser in and then opens a conversation. Each failure path dismisses the caller's progress
 * dialog and shows an alert that createLoginErrorDialog builds with getInvalidAppIdError.
 * onBackPressed uses the exit flag so that two quick presses close the activity.
 */
package com.valbenia.android.CustomerSupport

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.applozic.mobicomkit.api.account.register.RegistrationResponse
import com.applozic.mobicomkit.uiwidgets.kommunicate.views.KmToast
import com.applozic.mobicommons.commons.core.utils.Utils
import com.valbenia.android.Advertise.model.CustomerSupportDetails
import com.valbenia.android.BaseApplication
import com.valbenia.android.ChatBotActivity
import com.valbenia.android.Login.LoginViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts

import io.kommunicate.KmConversationBuilder
import io.kommunicate.KmConversationHelper
import io.kommunicate.KmException
import io.kommunicate.Kommunicate
import io.kommunicate.callbacks.KMLoginHandler
import io.kommunicate.callbacks.KmCallback
import io.kommunicate.users.KMUser

import java.util.ArrayList

class FragmentCustomerSupport : Fragment() {
    /**
     * Assigned in onCreateView before getCurrentCustomerData runs, which needs it.
     */
    private lateinit var homeViewModel: LoginViewModel
    var loginButton: AppCompatButton? = null
    var visitorButton: AppCompatButton? = null
    var mUserId: EditText? = null
    var mPassword: EditText? = null
    var layout: LinearLayout? = null
    /**
     * Set by the first back press and cleared by the delayed handler in onBackPressed.
     */
    var exit = false

    /**
     * Sent as the application id of the KMUser in initLoginData and compared against a marker
     * string in isPlaceHolderAppId.
     */
    val APP_ID = "YOUR_APP_ID"
    /**
     * A registration message equal to this is replaced by the localized invalid-app-id text in
     * getInvalidAppIdError.
     */
    private val INVALID_APP_ID = "INVALID_APPLICATIONID"
    /**
     * Kept as a field because the observer callback looks its views up through it after
     * onCreateView has returned.
     */
    lateinit var root: View

    companion object {
        var appkey = "YOUR_APP_ID"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.layout_customer_support, container, false)
        Log.d("Conversation", "FragmentCustomerSupport : ")
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it outlives
        // configuration changes.
        homeViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // Called only after root and homeViewModel are assigned, because the observer uses both.
        getCurrentCustomerData()

        root.findViewById<ImageView>(R.id.img_call_now).setOnClickListener {
            // The number is read from the view at click time, so it is whatever the observer last
            // wrote there.
            var phoneNumber =
                root.findViewById<TextView>(R.id.txt_phonenumber).getText().toString().trim()
            CommanAlerts.startCalling(phoneNumber, activity)
        }

        root.findViewById<ImageView>(R.id.chat_bot_img).setOnClickListener {
            var i = Intent(requireActivity(), ChatBotActivity::class.java)
            // CLEAR_TASK with NEW_TASK clears the current task before the chat bot starts, so the
            // hosting activity does not stay underneath it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            requireActivity().startActivity(i)
        }

        return root
    }


    fun getCurrentCustomerData() {

        var params = CustomerSupportDetails.Request(BaseApplication.SharedPref.readCustId().toString())
        // No request is made while the fragment has no activity.
        activity?.let {
            // The observer is bound to the fragment's view, so it is removed when the view is
            // destroyed.
            homeViewModel.getCustomerSupportData(params)
                ?.observe(
                    viewLifecycleOwner,
                    object : Observer<ArrayList<CustomerSupportDetails.Response>> {
                        // A null list shows the "Failed" toast, the same message as any exception
                        // thrown while filling the views.
                        override fun onChanged(responsedata: ArrayList<CustomerSupportDetails.Response>?) {

                            try {
                                if (responsedata != null) {
                                    // Only the first entry is shown. An empty list throws here,
                                    // and the catch below shows the same "Failed" toast.
                                    var data = responsedata.get(0)
                                    // Maps the Timing, CSNumber, CompName and CompAddress fields
                                    // of the response onto the four text views.
                                    root.findViewById<TextView>(R.id.txt_time).setText(data.Timing)
                                    root.findViewById<TextView>(R.id.txt_phonenumber)
                                        .setText(data.CSNumber)
                                    root.findViewById<TextView>(R.id.address_one)
                                        .setText(data.CompName)
                                    root.findViewById<TextView>(R.id.address_two)
                                        .setText(data.CompAddress)

                                } else {

                                    activity?.let {
                                        CommanAlerts.showToast(it, "Failed")
                                    }

                                }
                            } catch (e: Exception) {
                                activity?.let {
                                    CommanAlerts.showToast(it, "Failed")
                                }
                            }
                        }
                    })
        }

    }

    /**
     * Opens the Kommunicate conversation screen, then builds a single conversation with a fixed
     * title; a failure is only logged and the success message is ignored.
     */
    fun startConversation() {
        Kommunicate.openConversation(activity)

        KmConversationBuilder(activity)
                .setConversationTitle("Netsurf Chat Bot")
                .setSingleConversation(true)
                .createConversation(object : KmCallback {
                    override fun onSuccess(message: Any) {
                        message.toString()
                    }

                    override fun onFailure(error: Any) {
                        Log.d(
                                "ConversationTest",
                                "Error : $error"
                        )
                    }

                })


    }

    /**
     * Returns true and shows an alert with the invalid-app-id text only when APP_ID equals the
     * marker string; otherwise it returns false with no UI.
     */
    fun isPlaceHolderAppId():Boolean{

        if ("<Your-APP-ID>" == APP_ID) {
            val builder =
                    AlertDialog.Builder(requireActivity())
            builder.setCancelable(true)
            builder.setMessage(
                    Utils.getString(
                            requireActivity(),
                            R.string.invalid_app_id_error
                    )
            )
            builder.show()
            return true
        }
        return false
    }

    /**
     * A null response gives "". A message equal to INVALID_APP_ID gives the localized error text.
     * Any other message is returned as is, which may be null.
     */
    fun getInvalidAppIdError(response: RegistrationResponse?): String? {
        return if (response != null) {
            if (response.message != null && INVALID_APP_ID == response.message) {
                getString(R.string.invalid_app_id_error)
            } else {
                response.message
            }
        } else ""
    }

    /**
     * The response wins over the exception. For example, a response whose message is
     * "INVALID_APPLICATIONID" yields the generic error text followed by " : " and the
     * invalid-app-id text. A non-null response with an empty or null message shows only the
     * generic text.
     */
    fun createLoginErrorDialog(response: RegistrationResponse?, e: Exception?) {
        val builder =
                AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        val errorMessage = StringBuilder(getString(R.string.some_error_occured))
        if (response != null) {
            if (!TextUtils.isEmpty(getInvalidAppIdError(response))) {
                errorMessage.append(" : ").append(getInvalidAppIdError(response))
            }
        } else if (e != null) {
            errorMessage.append(" : ").append(e.message)
        }
        builder.setMessage(errorMessage.toString())
        builder.show()
    }


    /**
     * This is not an Activity override, so the host activity has to call it from its own back
     * handling.
     */
    fun onBackPressed() {
        if (exit) {
            requireActivity().finish()
        } else {
            KmToast.success(
                    requireActivity(),
                    R.string.press_back_exit,
                    Toast.LENGTH_SHORT
            )
                    .show()
            exit = true
            // A second press within 3 seconds finishes the activity
            Handler().postDelayed(
                    { exit = false },
                    (3 * 1000).toLong()
            )
        }
    }


    /**
     * The password is set only when it is non-empty, so a blank password logs in with the user id
     * and application id alone.
     */
    fun initLoginData(userId: String?, password: String?, progressDialog: ProgressDialog?) {

        val alUser = KMUser()
        alUser.setUserId(userId)
        alUser.setApplicationId(APP_ID)
        if (!TextUtils.isEmpty(password)) {
            alUser.setPassword(password)
        }
        // Opening the conversation happens only after login succeeds.
        Kommunicate.login(requireActivity(), alUser, object : KMLoginHandler {
            override fun onSuccess(user: RegistrationResponse, context: Context) {
                try {
                    KmConversationHelper.openConversation(
                            requireActivity(),
                            true,
                            null,
                            object : KmCallback {
                                override fun onSuccess(message: Any) {
                                    // On login success the progress dialog is dismissed when the
                                    // conversation opens, or when opening it fails.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss()
                                    }
                                }

                                override fun onFailure(error: Any) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss()
                                    }
                                    // An error that is not an Exception becomes null here, so the
                                    // dialog shows only the generic text.
                                    createLoginErrorDialog(null, error as? Exception)
                                }
                            })
                } catch (e: KmException) {
                    e.printStackTrace()
                }
            }

            // On login failure the dialog is dismissed before the error alert is built from the
            // response and exception.
            override fun onFailure(response: RegistrationResponse, e: Exception) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss()
                }
                createLoginErrorDialog(response, e)
            }
        })

    }

}
