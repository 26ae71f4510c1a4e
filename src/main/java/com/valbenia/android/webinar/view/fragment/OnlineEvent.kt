/*
 * Shows the user's webinars in a list and handles the actions on each row. onCreateView binds the
 * layout and view model, then getWebinarList fetches the list and builds a WebinarDetailsAdapter
 * whose four callbacks route row taps to certificate download, guest sign-up, registration or
 * meeting launch. Each action builds a request, observes the LiveData the view model returns, and
 * shows a toast with the server's retu_Message; success paths reload the list or start another
 * activity. The guest path shares str_encryptedwebinar, the name and email fields, and the
 * WEBINAR_DISTRIBUTOR preferences editor. onCreateView must run first, because every later method
 * uses the lateinit binding and view model.
 */
package com.valbenia.android.webinar.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import com.valbenia.android.webinar.view.activity.DownloadCertificateActivity
import com.valbenia.android.webinar.view.activity.WebinarListActivity
import com.valbenia.android.webinar.viewmodel.WebinarListViewModel

class OnlineEvent : Fragment() {
    private val TAG = "simplifiedcoding"
    lateinit var root: View
    private val RC_SIGN_IN = 234
    lateinit var contextd: Context
    /**
     * Rebuilt on every list emission and stays null until the first result arrives.
     */
    var adapter: WebinarDetailsAdapter? = null
    var str_fname: String = ""
    var str_lname: String = ""
    var str_emailid: String = ""
    /**
     * Holds the fifth "/" segment of the last tapped webinar link, set by onHandleClickListener or
     * onHandleSelection.
     */
    var str_encryptedwebinar: String = ""
    lateinit var sharedpreferences: SharedPreferences
    /**
     * Created once in onCreateView and reused for every later write, so edits from different flows
     * share one editor.
     */
    lateinit var editor: SharedPreferences.Editor
    private lateinit var mViewModel: WebinarListViewModel
    private lateinit var mBinding: ActivityWebinarListBinding
    /**
     * Attached in onCreateView, but each list result installs a fresh LinearLayoutManager in its
     * place.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sharedpreferences = requireActivity().getSharedPreferences("WEBINAR_DISTRIBUTOR", Context.MODE_PRIVATE)
        editor = sharedpreferences.edit()
        var gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        linearLayoutManager = LinearLayoutManager(requireActivity())
        mViewModel = ViewModelProvider(this).get(WebinarListViewModel::class.java)
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.activity_webinar_list,
                container,
                false
            )
        mBinding.viewmodel = mViewModel
        mBinding.webinardataRecyclerview.setLayoutManager(linearLayoutManager)
        // With the fragment as lifecycle owner, data binding can observe LiveData exposed by the
        // view model.
        mBinding.lifecycleOwner = this
        // Called last because it reads mBinding and mViewModel, which are only set above.
        getWebinarList()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    fun getWebinarList() {
        // The progress overlay is shown here and hidden when the observer receives the list.
        mBinding.root.findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.VISIBLE
        Log.d("cust id is ",""+BaseApplication.SharedPref.readCustId())
        Log.d("ref id is ",""+BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO,null))
        // Kotlin string concatenation turns a null preference into the text "null", so a missing
        // customer id or reference number is sent as that word, not as an empty string.
        val request = Webinar_Details.Request(
            "" + BaseApplication.SharedPref.readCustId(),
            ""+BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO,null))
        // The host activity is the lifecycle owner, so this observer stays active for the
        // activity's lifetime rather than the fragment view's.
        mViewModel.getWebinarListData(request).observe(requireActivity())
        { list ->
            mBinding.root.findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.GONE
            // An empty list still reaches the adapter below, so the recycler is cleared and the
            // alert explains why.
            if (list.size == 0)
            {
                showDialogWebinarAlert()
            }
            // The lambdas are positional: certificate (five strings), join link (position and
            // link), register (split key), then meeting (meeting id and webinar id). Each only
            // forwards to a listener method of this fragment.
            adapter = WebinarDetailsAdapter(
                { webinar_key: String, webinar_id:String,registrant_key: String, account_type: String,topic_name: String ->
                    downloadCertClickListener(webinar_key,webinar_id,registrant_key,account_type,topic_name)
                },
                { position: String, webinar_link: String ->
                onHandleClickListener(position, webinar_link)
            }, { split_webinar_key: String ->
                    registerClickListener(split_webinar_key)

                }, {
                        meeting_id: String, webinar_id:String ->
                    meetingClickListener(meeting_id,webinar_id)
                }
            )
            mBinding.webinardataRecyclerview.setLayoutManager(LinearLayoutManager(requireActivity()))
            adapter!!.setUserList(list)
            mBinding.webinardataRecyclerview.adapter = adapter!!
        }
    }

    internal fun downloadCertClickListener(
        webinar_key: String,
        webinar_id: String,
        registrant_key: String,
        account_type: String,
        topic_name: String
    ) {
        getCertificate(webinar_key,webinar_id,registrant_key,account_type,topic_name)
    }

    internal fun onHandleClickListener(
        position: String,
        webinar_link: String
    ) {
        val  items = webinar_link.split("/".toRegex()).toTypedArray()
        Log.wtf("failed ", "" + items.toString() + " " + webinar_link)
        str_encryptedwebinar = items[4]
        Log.wtf("str_encryptedwebinar ", "" + str_encryptedwebinar)
        registerforWebinar(str_encryptedwebinar)
    }

    /**
     * Registers directly with the split key, without the guest sign-up dialog.
     */
    internal fun registerClickListener(split_webinar_key: String)
    {
        getRegisteredUserAdaptercall(split_webinar_key)
    }

    internal fun meetingClickListener(
        meeting_id: String,
        webinar_id: String
    ) {
        getMeetingUrl(meeting_id,webinar_id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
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
            getRegisteredUser(str_emailid, str_fname, str_lname, str_encryptedwebinar,0)
        } catch (e: ApiException) {
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            Toast.makeText(requireActivity(), "Authentication failed.", Toast.LENGTH_SHORT).show()
            editor.putString("Emailid", "")
            editor.apply()
            editor.commit()
        }

    }

    /**
     * Same link parsing as onHandleClickListener; the Int position is not used.
     */
    fun onHandleSelection(position: Int, viewitemlists: String) {
        val items = viewitemlists.split("/".toRegex()).toTypedArray()
        Log.wtf("failed ", "" + items.toString() + " " + viewitemlists)
        str_encryptedwebinar = items[4]
        registerforWebinar(str_encryptedwebinar)
    }

    fun showDialogWebinarAlert() {
        val dialog = Dialog(
            requireActivity(),
            R.style.AlertDialogCustom
        )
        // Not cancelable, so the Ok button is the only way to close the alert.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_webinar_message)
        val txt_nxt = dialog.findViewById<View>(R.id.txt_nxt) as Button
        val txt_message = dialog.findViewById(R.id.txt_message) as TextView
        val dialog_title = dialog.findViewById(R.id.dialog_title) as TextView
        dialog_title.text = "Alert!"
        txt_nxt.text = "Ok"
        txt_message.text = "No Webinar Scheduled for now.."
        txt_nxt.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The toolbar home arrow finishes the whole host activity; every other item falls through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fragment has no back callback of this name, so this runs only when something calls it
     * directly.
     */
    fun onBackPressed() {
        requireActivity().finish()
    }

    /**
     * Opens the guest sign-up dialog for webinarkey; the stored login name is used to prefill the
     * name fields, and submit registers with source 1.
     */
    private fun registerforWebinar(webinarkey: String) {
        val dialog = Dialog(requireActivity(), R.style.AlertDialogCustom)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.sign_in_dialog)
        val submitbooking = dialog.findViewById<View>(R.id.btn_submit_booking) as Button
        val email_et = dialog.findViewById<View>(R.id.et_email_login) as EditText
        val fname_et = dialog.findViewById<View>(R.id.et_fname_login) as EditText
        val lname_et = dialog.findViewById<View>(R.id.et_lname_login) as EditText
        // Any exception while prefilling is swallowed, so the dialog still opens with blank
        // fields.
        try {
            // Prefill first and last name from the stored login name
            var name = BaseApplication.SharedPref.read(AppConstant.LOGIN_NAME, null)
            // A name is split on runs of whitespace: one word fills only the first name, two fill
            // first and last, and three keep the first and third, so "Ana Maria Lopez" gives Ana
            // and Lopez. A null name or four or more words leaves both fields blank.
            var   text = name?.split("\\s+".toRegex())
            if(text?.size == 1)
            {
                fname_et.setText(""+text[0])
                lname_et.setText("")
            }
            else if(text?.size == 2)
            {
                Log.wtf("imageurl  ","" + text[0] + " " + text[1])
                fname_et.setText(""+text[0])
                lname_et.setText(""+text[1])
            }
            else if(text?.size == 3)
            {
                fname_et.setText(""+text[0])
                lname_et.setText(""+text[2])
            }
            // These copy the field text as it is before the user edits anything; submit reads the
            // EditTexts again instead of using these values.
            str_fname = "" + fname_et.text
            str_lname = "" + lname_et.text
            str_emailid = "" + email_et.text
        } catch (e: Exception) {
        }
            val cancleButton = dialog.findViewById<View>(R.id.cross_dialog_submitcancle) as ImageView
            val imgview_google_login = dialog.findViewById<View>(R.id.google_login_btn) as ImageView
            cancleButton.setOnClickListener { dialog.dismiss() }
            imgview_google_login.setOnClickListener {
                dialog.dismiss()
                signIn()
            }
            // The dialog closes before the email check, so with an empty email the user gets a
            // toast and has to reopen the dialog.
            submitbooking.setOnClickListener {
                dialog.dismiss()
                if (email_et.text.toString().length == 0) {
                    Toast.makeText(requireActivity(), "Please enter email id", Toast.LENGTH_SHORT).show()
                }
                else
                {
                    getRegisteredUser(
                        email_et.text.toString(), fname_et.text.toString(),
                        lname_et.text.toString(), webinarkey,1
                    )
                }
            }
            dialog.show()
        }

    private fun signIn() {
    }

    /**
     * Registers a guest for a webinar, then saves the entered email and name to preferences and
     * reloads the list on success.
     */
    private fun getRegisteredUser(OFFICE_EMAIL: String, FNAME: String, LNAME: String, webinarkey: String,source:Int) {
        mBinding.root.findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.VISIBLE
        // Thirteen positional fields: first name, last name and email, then blanks, the
        // LOGIN_REFNO at tenth place, and the webinar key last.
        val request = RegistrationForGuestWebinarFromMobile.Request(
            ""+FNAME, LNAME, ""+OFFICE_EMAIL, "", "","","","","",""+
                    BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO,null),"","", ""+webinarkey
        )
        // Observed with the fragment as owner, so the result is delivered only while this fragment
        // is active.
        mViewModel.getRegisteredUser(request)
            .observe(this,
                Observer<ArrayList<RegistrationForGuestWebinarFromMobile.Response>> { o ->
                    mBinding.root.findViewById<RelativeLayout>(R.id.pw_webinar_list_data).visibility = View.GONE
                    // Only the first response element is read, and a positive webinarRegdId counts
                    // as success; an empty response list would throw here.
                    if (o!![0].webinarRegdId > 0) {
                        Toast.makeText(
                            requireActivity(),
                            "" + o!![0].retu_Message,
                            Toast.LENGTH_SHORT
                        ).show()
                        editor.putString("Emailid", "" + OFFICE_EMAIL)
                        editor.putString("FNAME", "" + FNAME)
                        editor.putString("LNAME", "" + LNAME)
                        // apply queues the write in the background while commit writes it
                        // immediately; both persist the same pending edits.
                        editor.apply()
                        editor.commit()
                        // Reloading the list lets the row show the new registration.
                        getWebinarList()
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "" + o[0].retu_Message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
    }

    /**
     * Asks the server for a meeting URL and opens it in any app that handles ACTION_VIEW when
     * retu_flag is positive; otherwise it shows the server message.
     */
    private fun getMeetingUrl(s: String, web_id: String) {
        Log.i("Mmeeting_id", "" + s)
        Log.i("web_id", "" + web_id)
        val request = StartMeeting.Request("" + s, web_id)
        mViewModel.getMeetingUrl(request)
            .observe(this,
                Observer<ArrayList<StartMeeting.Response>> { o ->
                    var lists = o?.get(0)
                    if (lists!!.retu_flag > 0) {
                        val br = Uri.parse(o!![0].meetingHostUrl)
                        var   intent = Intent(Intent.ACTION_VIEW, br)
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "" + o!![0].retu_Message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
    }

    /**
     * Uses the same registration call as the guest flow, but with "1" in the first field and only
     * the split key filled. On success it starts a new WebinarListActivity and finishes the
     * current one, so the list is rebuilt from scratch.
     */
    private fun getRegisteredUserAdaptercall(
        split_webinar_key: String
    ) {
        val request = RegistrationForGuestWebinarFromMobile.Request("1", "", "", "","","","","","","","","", "" + split_webinar_key)
        mViewModel.getRegisteredUser(request)
            .observe(this,
                Observer<ArrayList<RegistrationForGuestWebinarFromMobile.Response>> { o ->
                    if (o!![0].webinarRegdId > 0) {
                        Toast.makeText(
                            requireActivity(),
                            "" + o!![0].retu_Message,
                            Toast.LENGTH_SHORT
                        ).show()
                        val intent = Intent(requireActivity(), WebinarListActivity::class.java)
                        startActivity(intent)
                        requireActivity().finish()
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "" + o[0].retu_Message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
    }

    /**
     * Requests a certificate; the request takes the arguments in a different order than this
     * method's parameters (account type, webinar key, registrant key, blank, topic, webinar id).
     */
    private fun getCertificate(web_key: String, web_id: String, reg_key: String, acc_type: String, topic_name: String) {
        val request = GetCertificate.Request(acc_type,web_key,reg_key,"",topic_name,web_id)
        mViewModel.getCertificate(request)
            .observe(this, Observer<ArrayList<GetCertificate.Response>>
            { o ->
                if ((o!![0]).webinarId > 0) {
                    Toast.makeText(
                        requireActivity(),
                        "" + o!![0].retu_Message,
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent: Intent = Intent(requireActivity(),DownloadCertificateActivity::class.java)
                    // Parsing to a Uri and concatenating back to a string yields the same link
                    // text, which is passed as the LINK extra to DownloadCertificateActivity.
                    intent.putExtra("LINK","" + Uri.parse(o!![0].retu_Message))
                    startActivity(intent)
                } else {
                    Log.wtf("in registraion ","" + str_encryptedwebinar)
                    Log.wtf("in registraion ","" + o[0].retu_Message)
                    Toast.makeText(
                        requireActivity(),
                        "" + o[0].retu_Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }


}
