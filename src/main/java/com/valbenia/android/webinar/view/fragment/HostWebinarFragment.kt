/*
 * Shows the webinar dashboard layout and asks its view model for account details of type
 * "Distributor". The first account returned is copied into the private SharedPreferences file
 * "WEBINAR_DISTRIBUTOR". onCreateView opens the preferences and editor and builds the binding and
 * view model before calling getAccountDetails, because the observer writes through editor. Several
 * key strings (consumerkey, secretkey, AccountType, AcctId) equal those declared in the login
 * activity, so values saved here can be read there under the same names.
 */
package com.valbenia.android.webinar.view.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valbenia.android.R
import com.valbenia.android.databinding.ActivityWebinarDashboardBinding
import com.valbenia.android.webinar.model.WebinarGetAccountDetails
import com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel

class HostWebinarFragment: Fragment() {

        private lateinit var mViewModel: WebinarDashboardViewModel
        private lateinit var mBinding: ActivityWebinarDashboardBinding
        private val CONSUMERKEY = "consumerkey"
        private val SECRETKEY = "secretkey"
        private val ACCOUNTTYPE = "AccountType"
        private val ACCOUNTID = "AcctId"
        private val REFRESH_TOKEN = "refresh_token"
        private val USERNAME = "UserName"
        private val PASSWORD = "UserPassword"
        private val ACCESS_TOKEN="access_token"
        private val ORGANIZER_KEY="organizer_key"
        private val ACCOUNT_KEY="account_key"
        lateinit var sharedpreferences: SharedPreferences
        lateinit var editor: SharedPreferences.Editor


        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

            // The editor is created once here and reused by every later write from the observer.
            sharedpreferences = requireActivity().getSharedPreferences("WEBINAR_DISTRIBUTOR", Context.MODE_PRIVATE)
            editor = sharedpreferences.edit()
            Log.i("FFFF","FRFRF")
            mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_webinar_dashboard, container, false)
            // Scoping to this fragment keeps the same view model across configuration changes.
            mViewModel = ViewModelProvider(this).get(WebinarDashboardViewModel::class.java)
            mBinding.viewmodel = mViewModel
            // Lets LiveData expressions in the layout refresh while the fragment's lifecycle is
            // active.
            mBinding.lifecycleOwner = this

            // Must follow the assignments above, since getAccountDetails uses the lateinit
            // mViewModel and editor.
            getAccountDetails()
            return mBinding.root
        }

        override fun onResume() {
            super.onResume()

        }

        fun getAccountDetails() {
            val mRequest = WebinarGetAccountDetails.Request("Distributor")
            var mActivity = activity
            // activity is null when the fragment is not attached, and then no request is made.
            if (mActivity != null) {
                mViewModel.getWebinarAccountDetailsData(mRequest).observe(
                    viewLifecycleOwner, object : Observer<ArrayList<WebinarGetAccountDetails.Response>?> {
                        override fun onChanged(t: ArrayList<WebinarGetAccountDetails.Response>?) {

                            // Store the first account's credentials for later webinar calls
                            if (t.isNullOrEmpty()) return
                            var cons =""+ t[0].consumerKey
                            // Kotlin string concatenation turns a null field into the text "null",
                            // so a missing consumerKey is stored as "null", not left absent.
                            editor.putString(CONSUMERKEY, ""+t[0].consumerKey)
                            editor.putString(SECRETKEY, ""+t[0].consumerSecret)
                            editor.putString(USERNAME, ""+t[0].userName)
                            editor.putString(PASSWORD, ""+t[0].userPassword)
                            editor.putString(ACCOUNTID, ""+t[0].acctId)
                            editor.putString(ACCOUNTTYPE, ""+t[0].accountType)
                            // commit writes synchronously on the calling thread, here the main
                            // thread that LiveData uses for callbacks, and all six values land in
                            // one write.
                            editor.commit()
                            Log.i("GGGG","DATA SAVED")
                        }
                    })
            }

        }



    }
