/*
 * Shows the customer's scheduled webinars and sends row actions to registration, meeting-start and
 * certificate requests. onCreate binds the layout and view model, then getWebinarList sends the
 * customer id and ref number and rebuilds WebinarDetailsAdapter with four callbacks each time a
 * list arrives. Each callback leads to a method that builds a request object, observes the view
 * model's LiveData and branches on an id or flag field of the first response element. A successful
 * dialog registration saves the email and names under Emailid, FNAME and LNAME in the
 * WEBINAR_DISTRIBUTOR preferences, and getRegisteredUserAdaptercall reads them back to register
 * for a later webinar without the dialog.
 */
package com.valbenia.android.webinar.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.databinding.ActivityWebinarListBinding
import com.valbenia.android.webinar.adapter.WebinarDetailsAdapter
import com.valbenia.android.webinar.model.GetCertificate
import com.valbenia.android.webinar.model.RegistrationForGuestWebinarFromMobile
import com.valbenia.android.webinar.model.StartMeeting
import com.valbenia.android.webinar.model.Webinar_Details
import com.valbenia.android.webinar.viewmodel.WebinarListViewModel

class WebinarListActivity : AppCompatActivity() {

    private val TAG = "simplifiedcoding"
    private lateinit var mBinding: ActivityWebinarListBinding
    /**
     * Editor over sharedpreferences, created once in onCreate, so onCreate must run before any
     * method here that writes registration details.
     */
    lateinit var editor: SharedPreferences.Editor
    private lateinit var mViewModel: WebinarListViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    var adapter: WebinarDetailsAdapter? = null
    lateinit var sharedpreferences: SharedPreferences
    private val RC_SIGN_IN = 234
    /**
     * Names and email last put into or read from the registration dialog.
     */
    var str_fname: String = ""
    var str_lname: String = ""
    var str_emailid: String = ""
    /**
     * Webinar key taken from the fifth slash-separated segment of the last clicked link.
     */
    var str_encryptedwebinar = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Private preferences file that holds the saved Emailid, FNAME and LNAME for this screen;
        // the customer id and ref number come from BaseApplication.SharedPref instead.
        sharedpreferences = getSharedPreferences("WEBINAR_DISTRIBUTOR", Context.MODE_PRIVATE)
        editor = sharedpreferences.edit()
        // Sign-in options requesting the user's email
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        linearLayoutManager = LinearLayoutManager(this)
        // The view model is scoped to this activity, and every request method below observes
        // LiveData that it returns.
        mViewModel = ViewModelProvider(this).get(WebinarListViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webinar_list)
        mBinding.viewmodel = mViewModel
        mBinding.webinardataRecyclerview.layoutManager = linearLayoutManager;
        // Lifecycle owner lets the bound layout react to the view model's LiveData.
        mBinding.setLifecycleOwner(this)
        setUpToolBar()
        getWebinarList()
    }

    private fun setUpToolBar() {

        mBinding.toolbar.setBackgroundColor(resources.getColor(R.color.colorwebinar_btn))
        mBinding.toolbar.setTitleTextColor(resources.getColor(R.color.cl_white))
        mBinding.toolbar.title = "Scheduled Webinar"
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * Shows the progress overlay and builds the request from the customer id and LOGIN_REFNO.
     * Kotlin string concatenation turns a missing ref number into the text "null", which is sent
     * as is. Each call observes a new LiveData, so the screen is rebuilt after registration.
     */
    fun getWebinarList() {
        findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.VISIBLE
        Log.d("cust id is ", "" + BaseApplication.SharedPref.readCustId())
        Log.d("ref id is ", "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, null))
        val objRequest: Webinar_Details.Request = Webinar_Details.Request(
            "" + BaseApplication.SharedPref.readCustId(),
            "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, null)
        )
        mViewModel.getWebinarListData(objRequest).observe(this,
            object : Observer<ArrayList<Webinar_Details.Response>?> {
                override fun onChanged(objResponseList: ArrayList<Webinar_Details.Response>?) {
                    // The overlay is hidden on every emission, including a null one, so a failed
                    // load never leaves the spinner showing.
                    findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.GONE

                    // A null list (failed request) ends here. An empty list opens the alert, and
                    // the adapter below is still built with the empty list.
                    if (objResponseList == null) return
                    if (objResponseList.size == 0) {
                        showDialogWebinarAlert()
                    }
                    // Lambdas are positional. The first serves certificate download, the second a
                    // link click, the third one-tap registration by key and the fourth meeting
                    // start.
                    adapter  = WebinarDetailsAdapter(
                        { webinar_key: String, webinar_id: String, registrant_key: String, account_type: String, topic_name: String -> downloadCertClickListener(webinar_key, webinar_id, registrant_key, account_type, topic_name) },
                            { string : String,string2 : String -> onHandleClickListener(string,string2) },
                            { split_webinar_key: String -> registerClickListener(split_webinar_key) },
                        { meeting_id: String, webinar_id: String -> meetingClickListener(meeting_id, webinar_id) })
                    // Replaces the layout manager set in onCreate each time a new list arrives.
                    mBinding.webinardataRecyclerview.setLayoutManager(LinearLayoutManager(applicationContext))
                    adapter!!.setUserList(objResponseList)
                    mBinding.webinardataRecyclerview.setAdapter(adapter)
                }

            }
        )
    }

    /**
     * Forwards positionally, so the adapter's webinar key reaches getCertificate as web_key and
     * its webinar id as web_id, despite the parameter names here.
     */
    internal fun downloadCertClickListener(file_type: String,web_key:String,reg_key:String,acc_type:String,
                                           web_nm:String) {
         getCertificate(file_type,web_key,reg_key,acc_type,web_nm)
    }

    internal fun onHandleClickListener(position: String,links:String) {
        val viewitemlists = links
        val array_links =
            viewitemlists.split("/").toTypedArray()
        Log.wtf("failed ", array_links.toString() + " " + viewitemlists)
        // Stored in a field as well as passed on, so later steps can read the key of the last
        // clicked link.
        str_encryptedwebinar = array_links[4]
        Log.wtf("str_encryptedwebinar ", "" + str_encryptedwebinar)
        registerforWebinar(str_encryptedwebinar)
    }

    /**
     * Used when the adapter already holds the split key; it registers with the identity saved in
     * preferences and does not open the dialog.
     */
    internal fun registerClickListener(position: String) {
        getRegisteredUserAdaptercall(position)
    }

    internal fun meetingClickListener(meeting_id:String,web_id:String) {
        getMeetingUrl(meeting_id,web_id)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account =
                completedTask.getResult(ApiException::class.java)
            str_fname = account!!.givenName!!
            str_lname = account.familyName ?: ""
            str_emailid = account.email!!
            Log.w(TAG, "getGivenName " + str_fname)
            Log.w(TAG, "getFamilyName " + str_lname)
            Log.w(TAG, "str_emailid " + str_emailid)
            editor.putString("Emailid", "" + account.email)
            editor.putString("FNAME", "" + str_fname)
            editor.putString("LNAME", "" + str_lname)
            editor.apply()
            editor.commit()
            getRegisteredUser(str_emailid, str_fname, str_lname,str_encryptedwebinar,0)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show()
            editor.putString("Emailid", "")
            editor.apply()
            editor.commit()
        }
    }

    fun onHandleSelection(position: Int, viewitemlists: String) {

        val array_links =
            viewitemlists.split("/").toTypedArray()
        Log.wtf("failed ", array_links.toString() + " " + viewitemlists)
        str_encryptedwebinar = array_links[4]
        registerforWebinar(str_encryptedwebinar)
    }

    /**
     * Non-cancelable dialog shown when the loaded list is empty. Its only button closes the whole
     * activity, because an empty list leaves nothing to act on.
     */
    fun showDialogWebinarAlert() {
        val dialog = Dialog(this, R.style.AlertDialogCustom)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_webinar_message)
        val okay_msg = dialog.findViewById<Button>(R.id.txt_nxt)
        val txt_msg = dialog.findViewById<TextView>(R.id.txt_message)
        val title = dialog.findViewById<TextView>(R.id.dialog_title)
        title.setText("Alert!")
        okay_msg.setText("Ok")
        txt_msg.setText("No Webinar Scheduled for now..")

        okay_msg.setOnClickListener {
            // Finishing the activity also closes the dialog window, so dismiss afterwards is only
            // cleanup.
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The toolbar's up arrow, enabled in setUpToolBar, closes this screen rather than navigating
     * to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()

    }

    /**
     * Opens the registration dialog for one webinar key. It prefills names from LOGIN_NAME,
     * accepts a manual submit or hands off to signIn, and registers through getRegisteredUser.
     */
    private fun registerforWebinar(webinarkey: String) {
        var email_webinar: EditText
        var fname_webinar: EditText
        var lname_webinar: EditText
        val dialog = Dialog(this, R.style.AlertDialogCustom)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.sign_in_dialog)
        val btn_submit_registration = dialog.findViewById<Button>(R.id.btn_submit_booking)
        email_webinar = dialog.findViewById<EditText>(R.id.et_email_login)
        fname_webinar = dialog.findViewById<EditText>(R.id.et_fname_login)
        lname_webinar = dialog.findViewById<EditText>(R.id.et_lname_login)
        try {
            val sharedLoginName = BaseApplication.SharedPref.read(AppConstant.LOGIN_NAME, null)
            // Splits on runs of whitespace. One word fills only the first name, two fill first and
            // last, and three skip the middle: "Ana Maria Lopez" gives Ana and Lopez. Four or more
            // words, or no saved name, leave both fields as the layout provides them.
            val arr = sharedLoginName?.split("\\s+".toRegex())
            if (arr != null && arr.size == 1) {
                fname_webinar.setText("" + arr[0])
                lname_webinar.setText("")
            } else if (arr != null && arr.size == 2) {
                Log.wtf("imageurl  ", arr?.get(0) + " " + arr?.get(1))
                fname_webinar.setText("" + arr?.get(0))
                lname_webinar.setText("" + arr?.get(1))
            } else if (arr != null && arr.size == 3) {
                fname_webinar.setText("" + arr?.get(0))
                lname_webinar.setText("" + arr?.get(2))
            }
            // Captured when the dialog opens, before the user edits anything; the submit handler
            // reads the fields again instead of these copies.
            str_fname = "" + fname_webinar.getText()
            str_lname = "" + lname_webinar.getText()
            str_emailid = "" + email_webinar.getText()
        } catch (ex: Exception) {
        }
        val closeDialog =
            dialog.findViewById<ImageView>(R.id.cross_dialog_submitcancle)
        val google_signin =
            dialog.findViewById<ImageView>(R.id.google_login_btn)
        closeDialog.setOnClickListener { dialog.dismiss() }
        google_signin.setOnClickListener {
            dialog.dismiss()
            signIn()
        }

        btn_submit_registration.setOnClickListener {
            // The dialog closes before the email check, so an empty email only shows a toast, and
            // the user must click the webinar again to retry.
            dialog.dismiss()
            if (email_webinar.getText().toString().length == 0) {
                Toast.makeText(this, "Please enter email id", Toast.LENGTH_SHORT).show()
            } else {
                // Text is read from the fields at click time, so edits the user made to the
                // prefilled names are sent.
                getRegisteredUser(email_webinar.getText().toString(),fname_webinar.getText().toString(),lname_webinar.getText().toString(),
                    webinarkey,1)
            }
        }
        dialog.show()
    }


    /**
     * Sends a guest registration and shows the overlay while it is pending. Arguments are
     * positional: first name, last name, email, six empty fields, ref number, two empty fields,
     * then the webinar key. The flag argument is not placed in the request.
     */
    private fun getRegisteredUser(email_id:String,fname:String,
                                           lname:String,webinarkey:String, flag:Int) {
        findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.VISIBLE
        var objRequest = RegistrationForGuestWebinarFromMobile.Request(
            ""+fname,lname,""+email_id,"","","","","","",
            "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, null),"","",""+webinarkey
        )
        mViewModel.getRegisteredUser(objRequest).observe(this,
            object : Observer<ArrayList<RegistrationForGuestWebinarFromMobile.Response>?> {
                override fun onChanged(objResponseList: ArrayList<RegistrationForGuestWebinarFromMobile.Response>?) {
                    findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.GONE
                    // A null list means the request gave nothing usable; the overlay is already
                    // hidden, so nothing else happens.
                    if (objResponseList == null) return
                    // A positive registration id marks success. The server message is shown in
                    // both branches, and only success saves the identity and reloads the list.
                    if (objResponseList!![0].webinarRegdId>0){
                        Toast.makeText(this@WebinarListActivity,""+objResponseList!![0].retu_Message,Toast.LENGTH_SHORT).show()
                        // Saving these makes them available to getRegisteredUserAdaptercall, which
                        // needs no dialog for later registrations.
                        editor.putString("Emailid", "" + email_id)
                        editor.putString("FNAME", "" + fname)
                        editor.putString("LNAME", "" + lname)
                        editor.apply()
                        editor.commit()
                        getWebinarList()
                    }
                    else{
                        Toast.makeText(this@WebinarListActivity,""+objResponseList!![0].retu_Message,Toast.LENGTH_SHORT).show()
                    }
                }

        }
        )
    }

    private fun signIn() {

    }




    /**
     * Asks for a host URL for the meeting and webinar ids. A positive retu_flag opens
     * meetingHostUrl with ACTION_VIEW, so any app that handles the URL can take it; otherwise the
     * server message is shown. No progress overlay is used here.
     */
    private fun getMeetingUrl(s:String,web_id:String) {
        Log.i("Mmeeting_id", "" + s)
        Log.i("web_id", "" + web_id)
        var objRequest = StartMeeting.Request(s,web_id)
        mViewModel.getMeetingUrl(objRequest).observe(this,
            object : Observer<ArrayList<StartMeeting.Response>?> {
                override fun onChanged(objResponseList: ArrayList<StartMeeting.Response>?) {
                    if (objResponseList!![0].retu_flag>0){
                        val intent =  Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                objResponseList!![0].meetingHostUrl
                            )
                        )
                        startActivity(intent)
                    }
                    else{
                        Toast.makeText(this@WebinarListActivity,""+objResponseList!![0].retu_Message,Toast.LENGTH_SHORT).show()
                    }
                }

            }
        )
    }

    /**
     * Registers by key using FNAME, LNAME and Emailid from the WEBINAR_DISTRIBUTOR preferences. A
     * value never saved is sent as an empty string, because getString falls back to "".
     */
    private fun getRegisteredUserAdaptercall(split_webinar_key: String) {
        var objRequest = RegistrationForGuestWebinarFromMobile.Request(
            ""+sharedpreferences.getString("FNAME", ""),""+sharedpreferences.getString("LNAME", ""),""+sharedpreferences.getString("Emailid", ""),"","","","",
            "","",""+BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, null),"","",""+split_webinar_key
        )

        mViewModel.getRegisteredUser(objRequest).observe(this,
            object : Observer<ArrayList<RegistrationForGuestWebinarFromMobile.Response>?> {
                override fun onChanged(objResponseList: ArrayList<RegistrationForGuestWebinarFromMobile.Response>?) {
                    if (objResponseList == null) return
                    if (objResponseList!![0].webinarRegdId>0){
                        Toast.makeText(this@WebinarListActivity,""+objResponseList!![0].retu_Message,Toast.LENGTH_SHORT).show()

                        // On success it starts a new instance of this activity and finishes the
                        // current one, so the list is loaded fresh instead of by calling
                        // getWebinarList.
                        val intent = Intent(this@WebinarListActivity, WebinarListActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    else{
                        Toast.makeText(this@WebinarListActivity,""+objResponseList!![0].retu_Message,Toast.LENGTH_SHORT).show()

                    }
                }

            }
        )
    }

    /**
     * Requests certificate data. The Request takes account type, key, registrant key, an empty
     * field, webinar name and webinar id, in that order. A positive webinarId counts as success.
     */
    private fun getCertificate(web_key:String,web_id:String,reg_key:String,acc_type:String,
    web_nm:String) {
        var objRequest = GetCertificate.Request(acc_type,web_key,reg_key,"",web_nm,web_id
        )
        mViewModel.getCertificate(objRequest).observe(this,
            object : Observer<ArrayList<GetCertificate.Response>?> {
                override fun onChanged(objResponseList: ArrayList<GetCertificate.Response>?) {
                    if (objResponseList!![0].webinarId>0){
                        Toast.makeText(this@WebinarListActivity,""+objResponseList!![0].retu_Message,Toast.LENGTH_SHORT).show()
                        val intent = Intent(
                            this@WebinarListActivity,
                            DownloadCertificateActivity::class.java
                        )
                        // On success retu_Message carries the certificate link, which is passed to
                        // DownloadCertificateActivity under the LINK extra. In the other branch
                        // the same field is only shown as a message.
                        intent.putExtra("LINK", "" + Uri.parse(objResponseList!![0].retu_Message))
                        startActivity(intent)
                    }
                    else{
                        Log.wtf("in registraion ", "" + str_encryptedwebinar)
                        Log.wtf("in registraion ", "" + objResponseList!![0].retu_Message)
                        Toast.makeText(this@WebinarListActivity,""+objResponseList!![0].retu_Message,Toast.LENGTH_SHORT).show()

                    }
                }

            }
        )
    }
}
