/*
 * Hosts a login screen that asks a view model for token data and lets the toolbar home button go
 * back. The view model and binding live in a nested singleton object rather than in the activity,
 * so they must be assigned before any token request is made. The key constants match the
 * SharedPreferences entry names that the host fragment writes.
 */
package com.valbenia.android.webinar.view.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.valbenia.android.databinding.ActivityWebinarLoginBinding
import com.valbenia.android.webinar.model.GetToken
import com.valbenia.android.webinar.viewmodel.WebinarLoginViewModel

class WebinarLoginActivity : AppCompatActivity(){

    private val ACCOUNTTYPE = "AccountType"
    private val ACCOUNTID = "AcctId"
    private val ACCESS_TOKEN = "access_token"
    private val REFRESH_TOKEN = "refresh_token"
    private val ORGANIZER_KEY = "organizer_key"
    private val ACCOUNT_KEY = "account_key"
    private val IS_EXISTS = "is_exists"
    private val CONSUMERKEY = "consumerkey"
    private val SECRETKEY = "secretkey"


    var consumerKey : String =""
    var consumerSecret : String =""
    var acc_id: String =""
    var acc_type : String=""
    var refresh_token : String=""
    lateinit var sharedpreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * A Kotlin object is one instance per process, so these values are shared by every instance of
     * this activity and outlive any single one. Reading mViewModel or mBinding before assignment
     * throws UninitializedPropertyAccessException.
     */
    object WebinarLogin{
        lateinit var mViewModel:WebinarLoginViewModel
        lateinit var mBinding:ActivityWebinarLoginBinding
        var autorization_code : String=""
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    /**
     * Builds a request with fixed field values and observes the view model's response.
     */
    fun getTokenAccess(autorizationcode: String){
        val mRequest   = GetToken.Request("1","","")
        val mActivity = this
        // Observing with the activity as owner delivers changes only while it is started and drops
        // the observer when it is destroyed.
        WebinarLogin.mViewModel.getTokenDatasModel(mRequest).observe(
            mActivity,
            object : Observer<GetToken.Response> {
                override fun onChanged(t: GetToken.Response?) {
                }
            }
        )


    }
    override fun onResume() {
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId)
        {
            // Returning true marks the home (up) item as handled, so the superclass call below is
            // skipped for it.
            android.R.id.home->
            {onBackPressed()
                return true}
        }
        return super.onOptionsItemSelected(item)
    }
}
