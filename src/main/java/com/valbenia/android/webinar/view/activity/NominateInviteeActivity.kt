/*
 * Lets the user look up a customer by reference number, create a webinar registration link for
 * that customer and an email address, and share the link. The flow is three steps. The verify
 * button calls verifyRefNo, which stores cust_id, cust_name and cust_no from the view model's
 * answer. The create-link button checks the email and calls insertWebSource, which sends those
 * stored values, the webinar id and key, and credentials from the WEBINAR_DISTRIBUTOR preferences;
 * the returned message becomes str_share_link. The confirm button builds a text around cust_name
 * and str_share_link and passes it to Utils.startShare, and onResume clears the link again.
 */
package com.valbenia.android.webinar.view.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valbenia.android.R
import com.valbenia.android.Utility.Utils
import com.valbenia.android.databinding.NominateActivityBinding
import com.valbenia.android.webinar.InterfaceWebinar.AuthListener
import com.valbenia.android.webinar.model.InsertWebinarSources
import com.valbenia.android.webinar.model.ValidateReferenceNo
import com.valbenia.android.webinar.viewmodel.NominateInviteeViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The AuthListener callbacks do nothing here, because the three buttons are wired directly in
 * onCreate and the view model's authListener is only pointed at this activity.
 */
class NominateInviteeActivity : AppCompatActivity(),AuthListener {
    private lateinit var mViewModel: NominateInviteeViewModel
    private lateinit var mBinding: NominateActivityBinding
    lateinit var sharedpreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * These start empty and are filled only by a successful verifyRefNo, so creating a link before
     * verifying sends empty customer fields.
     */
    private var cust_id = ""
    private var cust_name = ""
    private var cust_no = ""
    /**
     * Each validation result replaces this list, so it only ever holds the latest response.
     */
    var validate_list_data = ArrayList<ValidateReferenceNo.Response>()

    /**
     * These preference keys are read in insertWebSource; a missing key makes getString return
     * null, and the "" + prefix turns that into the text "null".
     */
    private val ACCOUNTTYPE = "AccountType"
    private val ACCOUNTID = "AcctId"

    private val ACCESS_TOKEN = "access_token"
    private val ORGANIZER_KEY = "organizer_key"
    private val ACCOUNT_KEY = "account_key"

    private var webinar_id = ""
    private var webinar_key = ""
    /**
     * Holds the server's Retu_Message from insertWebSource, and onResume resets it to empty.
     */
    private var str_share_link = ""

    var websrc_list_data = ArrayList<InsertWebinarSources.Response>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedpreferences = getSharedPreferences("WEBINAR_DISTRIBUTOR",
            Context.MODE_PRIVATE)
        editor = sharedpreferences.edit()

        val intent = getIntent()
        // Both extras are required; if either is missing, !! throws and the activity fails to
        // start.
        webinar_id = intent.getStringExtra("WEBINAR_ID")!!
        webinar_key = intent.getStringExtra("WEBINAR_KEY")!!

        sharedpreferences = getSharedPreferences("WEBINAR_DISTRIBUTOR",
            Context.MODE_PRIVATE)

        mViewModel = ViewModelProvider(this).get(NominateInviteeViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.nominate_activity)
        mBinding.viewmodel = mViewModel
        mViewModel.authListener = this
        mBinding.lifecycleOwner = this

        // The customer section stays hidden until a reference number verifies, and the share
        // section until a link is created.
        mBinding.shareLayoutWebinarShare.visibility = View.INVISIBLE
        mBinding.shareLayoutWebinar.visibility = View.INVISIBLE

        setUpToolBar()

        mBinding.btnVerifyRef.setOnClickListener {
            // Only a completely empty field is rejected, so spaces alone still go to the server.
            if(mBinding.edtShareRefNo.getText().toString().length==0){
                Toast.makeText(this, "Please enter ref no.", Toast.LENGTH_SHORT).show()
            }
            else{
                verifyRefNo(mBinding.edtShareRefNo.getText().toString())
            }
        }

        mBinding.btnCreatelink.setOnClickListener {

            // If isEmailValid fails, a toast is shown and the click ends; otherwise the stored
            // customer and the webinar id and key from the intent are sent.
            if(!isEmailValid(mBinding.edtShareEmail.getText().toString())){
                if(isEmailValid(mBinding.edtShareEmail.getText().toString())){
                }
                else{
                    Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            insertWebSource(""+cust_id,webinar_id,cust_no,""+webinar_key)
        }

        mBinding.btnConfirmShare.setOnClickListener {
            // Both cust_name and str_share_link come from the latest verify and create-link
            // results, so sharing without a new link after onResume sends the text with an empty
            // link.
            val msg =
                "Dear Friend, \n" + cust_name + " is inviting you for a NETSURF Webinar.\n" +
                        "Click on the below link to register.\n\n" +
                        str_share_link
            Utils.startShare(msg,this)
        }
    }
    private fun setUpToolBar() {
        mBinding.toolbar.setBackgroundColor(
            resources.getColor(R.color.colorwebinar_btn))
        mBinding.toolbar.setTitleTextColor(resources.getColor(R.color.cl_white))
        mBinding.toolbar.title = "Nominate Invitees"
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onVerifyClicked() {

    }

    override fun onCreateLinkClicked() {

    }

    override fun onShareLinkClicked() {

    }

    override fun onconfirmclicked() {

    }

    /**
     * Each call shows the progress layout and observes a new LiveData from the view model. Only
     * the first element of the response is read, so get(0) throws if the list is empty.
     */
    fun verifyRefNo(ref_no: String){
        findViewById<RelativeLayout>(R.id.pw_webinar_invitees).visibility = View.VISIBLE
        val param = ValidateReferenceNo.Request(ref_no)
        mViewModel.validateRefNoData(param).observe(this, androidx.lifecycle.Observer {
            findViewById<RelativeLayout>(R.id.pw_webinar_invitees).setVisibility(View.GONE)
            validate_list_data.clear()
            cust_id = ""

            // The !! makes a null response throw instead of being treated as "not found".
            validate_list_data = it!!

            // A CustId above zero means a match. Otherwise cust_id stays empty from the reset
            // above, while cust_name and cust_no keep the values from any earlier match.
            if (validate_list_data.get(0).CustId > 0) {
                mBinding.shareLayoutWebinar.visibility = View.VISIBLE
                cust_id =""+validate_list_data.get(0).CustId
                cust_name =""+validate_list_data.get(0).CustName
                mBinding.edtShareRefNo.setText(""+validate_list_data.get(0).CustNo)
                cust_no =""+validate_list_data.get(0).CustNo.trim()
                mBinding.custDetails.setText("Name: "+validate_list_data.get(0).CustName)
                Log.d("----custid ", "" + cust_id)
            }
            else
            {
                Log.i("YYYY","RR 1")
                mBinding.shareLayoutWebinar.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * The request takes its fields in positional order: the email, the webinar id, an empty field,
     * the customer id, five preference values, the webinar key and the trimmed customer number.
     */
    fun insertWebSource(param_custid: String,param_webinarid: String,
                        param_custno :String,param_webinarkey :String) {
        findViewById<RelativeLayout>(R.id.pw_webinar_invitees).visibility = View.VISIBLE

        val param = InsertWebinarSources.Request(
            mBinding.edtShareEmail.getText().toString(),
            param_webinarid,
            "",
            ""+param_custid,
            ""+sharedpreferences.getString(ACCESS_TOKEN, null),
            ""+sharedpreferences.getString(ORGANIZER_KEY, null),
            ""+sharedpreferences.getString(ACCOUNT_KEY, null),
            ""+sharedpreferences.getString(ACCOUNTTYPE, null),
            ""+sharedpreferences.getString(ACCOUNTID, null),
            ""+param_webinarkey,
            ""+param_custno.toString().trim()
            )
        mViewModel.insertWebinarSrcData(param).observe(this, androidx.lifecycle.Observer {
            findViewById<RelativeLayout>(R.id.pw_webinar_invitees).setVisibility(View.GONE)
            websrc_list_data.clear()
            websrc_list_data = it!!
            // The first element's Retu_Message is shown as the link and kept for sharing; an empty
            // list throws at get(0).
            mBinding.txtWebinarLinkToShare.setText(""+websrc_list_data.get(0).Retu_Message)
            str_share_link =""+websrc_list_data.get(0).Retu_Message
            Log.wtf("Share link ", websrc_list_data.get(0).Retu_Message + "")
            mBinding.shareLayoutWebinarShare.visibility = View.VISIBLE
        })
    }
    /**
     * This also runs when returning from the share chooser, so the link and customer name are
     * cleared after every share, and the link section is hidden until a new link is created.
     * cust_id, cust_no and the visibility of the verification section keep their values.
     */
    override fun onResume() {
        super.onResume()
        Log.i("YYYY","RR 2")
        mBinding.txtWebinarLinkToShare.setText("")
        mBinding.custDetails.setText("")
        str_share_link =""
        mBinding.shareLayoutWebinarShare.visibility = View.INVISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in setUpToolBar, closes the activity.
        when(item.getItemId()) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
    }
    fun isEmailValid(email: String): Boolean {
        val expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$"
        val pattern: Pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }
}
