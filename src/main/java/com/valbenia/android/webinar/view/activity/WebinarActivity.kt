/*
 * Shows a list of scheduled webinars and lets each row cancel, share or attend its webinar through
 * WebinarActivityViewModel. onCreate binds the layout and view model and shows the pw_webinar_own
 * progress overlay. onResume loads the list, and each load builds a new WebinarAdapter whose row
 * callback routes to listItemClicked by an action keyword. Each action shows the overlay before
 * its request, and the matching observer hides it when a result arrives. A successful cancel
 * relaunches this activity; attend either opens a host URL or shows the server's message.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.NetsurfDialog
import com.valbenia.android.databinding.FragmentWebinarListBinding
import com.valbenia.android.webinar.WebinarTopicDialog
import com.valbenia.android.webinar.adapter.WebinarAdapter
import com.valbenia.android.webinar.model.StartSalesMeeting
import com.valbenia.android.webinar.model.WebinarCancelEntry
import com.valbenia.android.webinar.model.WebinarGetListForSalesManagers
import com.valbenia.android.webinar.model.WebinarGetSourceList
import com.valbenia.android.webinar.viewmodel.WebinarActivityViewModel

class WebinarActivity : AppCompatActivity() {
    /**
     * Replaced by a new instance on every list load, so a reference from getAdapter can go stale
     * after the next onResume.
     */
    private var adapter: WebinarAdapter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var mViewModel: WebinarActivityViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var mBinding: FragmentWebinarListBinding
    /**
     * Holds the private "WEBINAR_DISTRIBUTOR" preferences, which supply the account id for the
     * list request and the account type for cancel requests.
     */
    lateinit var sharedpreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Keys read from sharedpreferences; this class never writes them, so a missing value reaches
     * requests as the text "null" through toString() or string concatenation.
     */
    private val ACCOUNTTYPE: String = "AccountType"
    private val ACCOUNTID: String = "AcctId"

    public fun getAdapter(): WebinarAdapter? {
        return adapter
    }

    public fun setAdapter(adapter: WebinarAdapter?) {
        this.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned here, because onResume runs after onCreate and getWebinaRlist reads
        // these preferences.
        sharedpreferences = getSharedPreferences("WEBINAR_DISTRIBUTOR", Context.MODE_PRIVATE)
        editor = sharedpreferences.edit()
        linearLayoutManager = LinearLayoutManager(this)
        mViewModel = ViewModelProvider(this).get(WebinarActivityViewModel::class.java)
        // The view model is created before the binding so it can be handed to the layout on the
        // next line.
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_webinar_list)
        mBinding!!.viewmodel = mViewModel
        mBinding!!.webinardataRecyclerview.layoutManager = linearLayoutManager!!
        mBinding!!.setLifecycleOwner(this)
        (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.VISIBLE

        setUpToolBar()
    }

    /**
     * Runs on every onResume, so each return to this screen sends a new request and registers
     * another observer tied to this activity's lifecycle.
     */
    private fun getWebinaRlist() {
        var request =
            WebinarGetListForSalesManagers.Request(SharedPref.readCustId().toString(), sharedpreferences.getString(ACCOUNTID, null).toString());
        Log.i("JJJJJ", "RERE 3=");

        mViewModel.getTopicListData(request).observe(this, androidx.lifecycle.Observer {
            (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.GONE
            if (it == null) return@Observer

            Log.i("JJJJJ", "RERE=" + it.size);
            // The callback receives the action keyword, webinar id, webinar key and description
            // for the row that was tapped.
            adapter = WebinarAdapter { selectedItem: String,
                                       selected_webinarid: String,
                                       selected_webinar_key: String,
                                       selected_desc: String
                ->
                listItemClicked(
                    selectedItem,
                    selected_webinarid,
                    selected_webinar_key,
                    selected_desc
                )
            }
            // Replaces the layout manager set in onCreate with a new one built on the application
            // context.
            mBinding.webinardataRecyclerview.layoutManager=
                LinearLayoutManager(applicationContext)
            adapter!!.setList(it)
            mBinding.webinardataRecyclerview.adapter = adapter

        })
    }

    override fun onResume() {
        super.onResume()
        getWebinaRlist()
    }

    private fun setUpToolBar() {
        mBinding.toolbar.setBackgroundColor(resources.getColor(R.color.colorwebinar_btn))
        mBinding.toolbar.setTitleTextColor(resources.getColor(android.R.color.white))
        mBinding.toolbar.setTitle("Scheduled Webinar")

        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Dispatches on the keyword from the adapter: "cancel" opens the reason dialog, "share"
     * fetches sources, and "attend" starts the meeting. Any other keyword does nothing and leaves
     * the overlay unchanged.
     */
    internal fun listItemClicked(
        subscriber: String,
        webinarid: String,
        webinarkey: String,
        description: String
    ) {

        if (subscriber == "cancel") {
            (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.VISIBLE
            // The description is passed as the webinar name shown in the dialog.
            cancleWebinarDialog("" + webinarid, "" + webinarkey, description)
        } else if (subscriber == "share") {
            (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.VISIBLE
            getSrctoShare("" + webinarid)
        } else if (subscriber == "attend") {
            (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.VISIBLE
            startMeeting("" + webinarkey)
        }


    }

    /**
     * Because the dialog cannot be cancelled, it closes only through the cross, the cancel text or
     * a valid submit. The first two also hide the overlay that listItemClicked showed.
     */
    private fun cancleWebinarDialog(
        webinarid: String,
        webinarkey: String,
        webinar_name: String
    ) {
        val dialog = Dialog(this, R.style.AlertDialogCustom)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_webinar_host)

        val edt_cancel_reason = dialog.findViewById<EditText>(R.id.edt_cancel_reason)
        val cross_dialog_updatecancle = dialog.findViewById<ImageView>(R.id.cross_dialog_updatecancle)
        val txt_cancleto = dialog.findViewById<TextView>(R.id.txt_cancleto)
        val txt_cancle = dialog.findViewById<TextView>(R.id.txt_cancle)
        val cancel_src_name = dialog.findViewById<TextView>(R.id.cancel_src_name)
        cancel_src_name.text = "" + webinar_name

        cross_dialog_updatecancle.setOnClickListener {
            dialog.dismiss()
            (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.GONE

        }

        txt_cancle.setOnClickListener {
            (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.GONE
            dialog.dismiss()
        }
        txt_cancleto.setOnClickListener {
            // An empty reason keeps the dialog open and only shows a toast. A reason made only of
            // spaces counts as non-empty and is sent.
            if (edt_cancel_reason.text.toString().length == 0) {
                Toast.makeText(this, "Please enter cancel reason", Toast.LENGTH_SHORT).show()
            } else {
                cancelWebinar(webinarid, edt_cancel_reason.text.toString(), webinarkey)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun cancelWebinar(webinarid: String, cancel_msg: String, webinarkey: String) {
        // Token and key fields are sent as empty strings; the account type comes from the stored
        // preferences.
        val request = WebinarCancelEntry.Request(
            access_token = "",
            organizer_key = "",
            account_key = "",
            WebinarKey = "" + webinarkey,
            AccountType = "" + sharedpreferences.getString(ACCOUNTTYPE, null),
            WebinarId = "" + webinarid,
            ReasonForCancel = "" + cancel_msg
        )

        mViewModel.cancelWebinarEntryData(request).observe(this,
            androidx.lifecycle.Observer {
                (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.GONE
                if (it == null) return@Observer

                // Only the first response element's message is shown, so an empty list would fail
                // on get(0).
                Toast.makeText(this, it.get(0).Retu_Message, Toast.LENGTH_LONG).show()
                // Starting a fresh WebinarActivity and finishing this one reloads the list without
                // the cancelled webinar.
                val i = Intent(this, WebinarActivity::class.java)
                startActivity(i)
                finish()

            })
    }

    private fun getSrctoShare(webinarid: String) {
        // Only the webinar id is sent; the result list is handed directly to the share dialog.
        val request = WebinarGetSourceList.Request(WebinarId =webinarid)

        mViewModel.getWebinarSourceListData(request).observe(this,
            androidx.lifecycle.Observer {
                (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.GONE
                if (it == null) return@Observer

                showDialogTOSHARE(it)
            })
    }

    fun showDialogTOSHARE(source_list: ArrayList<WebinarGetSourceList.Response>) {
        // The login name may be null if none is stored, and it is passed to the dialog unchanged.
        val name = SharedPref.read(AppConstant.LOGIN_NAME, null)
        val dialog = WebinarTopicDialog(this, source_list,name)
            // Both buttons only dismiss the dialog; any sharing happens inside WebinarTopicDialog.
            dialog.setOnAcceptButtonClickListener {
            dialog.dismiss()
        }
        dialog.setOnCancelButtonClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    private fun startMeeting(webinarkey: String) {
        // The webinar key from the row is sent as the meeting id.
        val request = StartSalesMeeting.Request(MeetingID = webinarkey)

        mViewModel.startmeetingData(request).observe(this,
            androidx.lifecycle.Observer {
                (findViewById(R.id.pw_webinar_own) as RelativeLayout).visibility = View.GONE
                if (it == null) return@Observer

                // A flag of 1 opens the host URL in whatever app handles ACTION_VIEW; any other
                // value shows the server's message in an Ok-only dialog.
                if( it.get(0).Retu_flag == 1) {
                    val uri = Uri.parse(it.get(0).MeetingHostUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)

                    // After launching the URL, a toast shows the numeric flag, so a success shows
                    // "1".
                    Toast.makeText(this, "" + it.get(0).Retu_flag, Toast.LENGTH_SHORT).show()
                }else{
                    val dialog = NetsurfDialog(this,
                        "Goto Meeting",
                        "" + it.get(0).Retu_Message,
                        "Ok",
                        ""
                    )

                    dialog.setOnAcceptButtonClickListener {
                        dialog.dismiss()
                    }

                    dialog.show()
                }
            })
    }



    /**
     * The toolbar's up arrow finishes this activity instead of navigating to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Back also just finishes, the same as the up arrow.
     */
    override fun onBackPressed() {
        finish()
    }

}
