/*
 * Runs the host-a-webinar screen: it takes a date and time slot from the launching intent, loads a
 * speaker list and a distributor-criteria list through WebinarCreationViewModel, and shows each as
 * a hidden spinner behind a tappable label. Choosing a non-shareable criterion loads more data and
 * opens a multi-select club dialog whose joined names land in sel_cat. The listeners write shared
 * state (selectedSpeakerType, selectedTopicType, topic_id, topic_name, isShareable, sel_cat) that
 * onconfirmclicked, an AuthListener callback, later validates and packs into a create request. A
 * shareable topic then leads to a dialog that opens NominateInviteeActivity; any other topic
 * closes the screen.
 */
package com.valbenia.android.webinar.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.databinding.FragmentHostWebinarBinding
import com.valbenia.android.webinar.InterfaceWebinar.AuthListener
import com.valbenia.android.webinar.adapter.Web_club_Adapter
import com.valbenia.android.webinar.model.CreateWebinarModel
import com.valbenia.android.webinar.model.GetTopicDetails
import com.valbenia.android.webinar.model.TopicList
import com.valbenia.android.webinar.viewmodel.WebinarCreationViewModel
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Registered as the view model's authListener in onCreate, so its callbacks run against this
 * activity's fields.
 */
class WebinarCreationActivity : AppCompatActivity(), AuthListener {
    /**
     * Opened in onCreate under the "WEBINAR_DISTRIBUTOR" name; getTopics reads the account id from
     * it again.
     */
    lateinit var sharedpreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private lateinit var mBinding: FragmentHostWebinarBinding
    private lateinit var mViewModel: WebinarCreationViewModel
    /**
     * Replaced on every getSubTopicData response; it holds speakers or clubs depending on which
     * call produced it.
     */
    var topicdata_list_data=ArrayList<GetTopicDetails.Response>()
    /**
     * Index 0 is the placeholder label and index i above 0 is speakerlistdata[i-1], so a spinner
     * position indexes straight into this list.
     */
    private val speaker_list = ArrayList<String>()
    /**
     * One-shot flag for the speaker spinner; the topic spinner has its own (mFirstTime).
     */
    private var mSpeakerFirstTime = true
    /**
     * -1 means no event yet, 0 the placeholder, and any higher value a real speaker;
     * onconfirmclicked rejects both -1 and 0.
     */
    private var selectedSpeakerType = -1
    /**
     * Comma-joined names of the clubs chosen in the club dialog, e.g. "A,B"; copied into
     * category_list on confirm.
     */
    private var sel_cat=""
    private var mFirstTime=true
    var topic_list_data=ArrayList<TopicList.Response>()
    private var topic_name=""
    /**
     * Expected in yyyy-MM-dd form, since DateFormater parses it with that pattern.
     */
    private var Datestr = ""
    private var from_Timeestr=""
    private var to_Timeestr=""
    private var timeslotid=""
    /**
     * Date and time joined with one space, e.g. Datestr + " " + from_Timeestr; these two strings
     * are sent as the webinar's start and end.
     */
    private var comb_from_Timeestr = ""
    private var comb_to_Timeestr=""
    private var category_list=""
    /**
     * Taken from the chosen topic; after a successful create it decides between the nomination
     * dialog and finishing.
     */
    var isShareable=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpreferences = getSharedPreferences("WEBINAR_DISTRIBUTOR", Context.MODE_PRIVATE)
        editor = sharedpreferences.edit()
        val intent = intent
        // Each of these four extras must be present; the !! throws if any is missing.
        Datestr = intent.getStringExtra("Date")!!
        from_Timeestr = intent.getStringExtra("Time")!!
        to_Timeestr = intent.getStringExtra("TO_Time")!!
        timeslotid = intent.getStringExtra("TIME_SLOT_ID")!!
        // The preferences must already hold AccountType and AcctId, or the !! throws here.
        acc_type = sharedpreferences.getString(ACCOUNTTYPE, null)!!
        acc_id = sharedpreferences.getString(ACCOUNTID, null)!!
        // Built after the intent is read, because both strings depend on Datestr and the two time
        // extras.
        comb_from_Timeestr=Datestr+" "+from_Timeestr
        comb_to_Timeestr=Datestr+" "+to_Timeestr
        mViewModel =
            ViewModelProvider(this).get(WebinarCreationViewModel::class.java)

        // Binding must be set before any mBinding access below; giving it the view model and this
        // lifecycle owner lets the layout observe LiveData.
        mBinding = DataBindingUtil.setContentView(
            this@WebinarCreationActivity,
            R.layout.fragment_host_webinar
        )
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this

        mViewModel.authListener = this
        setUpToolBar()
        // If Datestr does not parse, DateFormater returns "" and the date label stays empty.
        mBinding.txtWebinarSelectedTime.text=from_Timeestr+" - "+to_Timeestr
        mBinding.txtWebinarSelectedDate.text=DateFormater(Datestr)
        // Starts two requests at once: the speaker list (topic_select 1) and the criteria list.
        getSubTopicData("webinarSpeaker",1)
        getTopics()

        // Tapping a label toggles its hidden spinner instead of showing it permanently.
        mBinding.txtSpeaker.setOnClickListener{
            speakerSpinnerClicked()
        }

       mBinding.txtTopicVal.setOnClickListener{
            topicSpinnerClicked()
        }

    }

    private fun setUpToolBar() {
        mBinding.toolbar.setBackgroundColor(
            resources.getColor(R.color.colorwebinar_btn)
        )
        mBinding.toolbar.setTitleTextColor(
            resources.getColor(R.color.cl_white)
        )
        mBinding.toolbar.setTitle("Host a Webinar");
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
    }
    /**
     * Only the INVISIBLE state opens the dropdown: the spinner is revealed and performClick shows
     * its list; any other state hides it again.
     */
    fun topicSpinnerClicked() {
        if (mBinding.spinnerTopicTypes.getVisibility() == View.INVISIBLE) {

            Log.i("JJJJ", "TTTT 0.1")
            mBinding.spinnerTopicTypes.setVisibility(View.VISIBLE)
            mBinding.spinnerTopicTypes.performClick()
        } else {
            Log.i("JJJJ", "TTTT 0.2")
            mBinding.spinnerTopicTypes.setVisibility(View.INVISIBLE)
        }
    }
    fun speakerSpinnerClicked() {
        if (mBinding.spinnerSpeakerTypes.getVisibility() == View.INVISIBLE) {
            mBinding.spinnerSpeakerTypes.setVisibility(View.VISIBLE)
            mBinding.spinnerSpeakerTypes.performClick()
        } else {
            mBinding.spinnerSpeakerTypes.setVisibility(View.INVISIBLE)
        }
    }

    // topic_select == 1 fills the speaker spinner, otherwise the club selection dialog is shown
    public fun getSubTopicData(topic_name: String,topic_select:Int) {
        // The parameter shadows the topic_name field, so the request carries the passed name:
        // "webinarSpeaker" for speakers, or the chosen criterion's label for clubs.
        var RequestTopicDetail=GetTopicDetails.Request(topic_name);
        // Each call adds a new observer tied to this activity's lifecycle.
        mViewModel.getTopicDetailscData(RequestTopicDetail).observe(this,
            Observer<ArrayList<GetTopicDetails.Response>> { t ->
                findViewById<RelativeLayout>(R.id.pw_webinar_list).visibility = View.GONE

                // Clears the previous list object before pointing the field at the new response.
                topicdata_list_data!!.clear()
                topicdata_list_data = t!!
                Log.i("KKKK","TT 1 "+topicdata_list_data!!.size+"topic_select="+topic_select)
                if(topic_select==1) {
                    setupSpeakers(topicdata_list_data)
                }
                else{
                    setClubData(topic_name)
                }
            })
    }

    /**
     * Rebuilds the spinner labels from the response and attaches a fresh adapter and listeners
     * each time.
     */
    private fun setupSpeakers(speakerlistdata: ArrayList<GetTopicDetails.Response>?) {
        speaker_list.clear()
        speaker_list.add("Select Speaker Name")
        for (item in speakerlistdata!!) {
            speaker_list.add(item.resultText) //Adding object in arraylist
        }
        val aa = ArrayAdapter(this, android.R.layout.simple_spinner_item, speaker_list)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        //Setting the ArrayAdapter data on the Spinner
        mBinding.spinnerSpeakerTypes.setAdapter(aa)
        mBinding.spinnerSpeakerTypes.onItemSelectedListener=
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The first event comes from setting the adapter, not from the user
                    if (!mSpeakerFirstTime) {
                        // Stores the position, so the placeholder at position 0 fails the confirm
                        // check. The value -1 means no selection event has arrived yet.
                        selectedSpeakerType = position;
                        mBinding.spinnerSpeakerTypes.visibility = View.INVISIBLE
                        // The label shown here is read back as the speaker name in
                        // onconfirmclicked.
                        mBinding.txtSpeaker.text=speaker_list[position];
                    } else {
                        mSpeakerFirstTime = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    mBinding.spinnerSpeakerTypes.visibility = View.INVISIBLE
                    if (selectedSpeakerType == -1) {
                        // With no selection, this falls back to the placeholder's value (0) and
                        // its label.
                        selectedSpeakerType =0
                        mBinding.txtSpeaker.text=speaker_list[0];
                    }
                }
            }
        // Hides the spinner whenever it loses focus, so the label is visible again.
        mBinding.spinnerSpeakerTypes.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mBinding.spinnerSpeakerTypes.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows the list that getSubTopicData stored just before calling this.
     */
    private fun setClubData(topictype:String) {
        showDialogClubs(topicdata_list_data)
    }

    /**
     * Cancelable is false, so only the cross or txt_cancel can close this dialog.
     */
    fun showDialogClubs(club_list:ArrayList<GetTopicDetails.Response>){
        var confirmDialog = Dialog(this, R.style.AlertDialogCustom)
        confirmDialog.setCancelable(false)
        confirmDialog.setContentView(R.layout.dialog_clubfastrack_layout)
        val offerstitle = confirmDialog.findViewById<View>(R.id.txt_select_category)as TextView
        offerstitle.setText("Distributor Criteria")

        val txtCancel = confirmDialog.findViewById<View>(R.id.txt_cancel)as TextView
        val offerimage = confirmDialog.findViewById<View>(R.id.cross_dialog_cancle) as ImageView
        val mRecyclerView_offers = confirmDialog.findViewById<View>(R.id.recycler_view_offers) as RecyclerView
        mRecyclerView_offers.layoutManager = LinearLayoutManager(this)
        mRecyclerView_offers.setHasFixedSize(true)
        offerimage.setOnClickListener{
            // The cross resets the label and topic selection but keeps any sel_cat from an earlier confirm.
            mBinding.txtTopicVal.setText("Select Distributor Criteria");
            selectedTopicType = 0
            topic_id = ""
            confirmDialog.dismiss()}

        // This button confirms the selection: it joins the chosen names with commas, e.g.
        // selections A and B give "A,B", and one selection gives no comma.
        txtCancel.setOnClickListener {
            sel_cat=""
            var mRecyclerView=mRecyclerView_offers.adapter
            // The cast holds because the adapter is attached at the end of this method, before the
            // dialog is shown.
            val adapter = mRecyclerView as Web_club_Adapter
            var selected_list=adapter.getSelectActorList()
            val selectedStrings = ArrayList<String>()
            val builder = StringBuilder()
            selectedStrings.clear()
            for (s in selected_list!!) {
                selectedStrings.add(""+s.resultText)
            }

            var separator = ""
            for (value in selectedStrings) {
                builder.append(separator)
                builder.append(value)
                separator = ","
            }
            sel_cat = builder.toString()
            // With nothing selected the dialog stays open and the criteria label is hidden.
            if(sel_cat==""){
                Toast.makeText(this, "Please Select Clubs", Toast.LENGTH_LONG).show()
                mBinding.txtCriteria.visibility = View.INVISIBLE
            }
            else{
                mBinding.txtCriteria.visibility = View.VISIBLE
                mBinding.txtCriteria.setText("Selected Criteria is: \n"+sel_cat)
                confirmDialog!!.dismiss()
            }
        }

        // The adapter gets the same list object held in topicdata_list_data.
        val adapter = Web_club_Adapter()
        adapter.setList(this, club_list)
        mRecyclerView_offers.adapter = adapter
        confirmDialog.show()
    }

    /**
     * Shows the progress view; the observer hides it when the criteria list arrives.
     */
    fun getTopics() {
        mBinding.pwWebinarList.visibility=View.VISIBLE
        var TopicListRequest=TopicList.Request(""+sharedpreferences.getString(
            ACCOUNTID,
            null
        )
            );
        mViewModel.getTopicListData(TopicListRequest).observe(this,
            Observer<ArrayList<TopicList.Response>> { t ->
                mBinding.pwWebinarList.visibility=View.GONE
                topic_list_data!!.clear()
                topic_list_data = t!!
                Log.i("PPPP","dis="+topic_list_data!!.size)
                setupTopics()
            })
    }
    /**
     * Same layout as speaker_list: placeholder at 0, topic_list_data[i-1] at i.
     */
    private val topic_list = ArrayList<String>()
    private fun setupTopics() {
        topic_list.clear()
        topic_list.add("Select Distributor Criteria")
        for (item in topic_list_data!!) {
            topic_list.add(item.topicName) //Adding object in arraylist
        }
        val aa = ArrayAdapter(this, android.R.layout.simple_spinner_item, topic_list)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        //Setting the ArrayAdapter data on the Spinner
        mBinding.spinnerTopicTypes.setAdapter(aa)
        mBinding.spinnerTopicTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Resets topic state on every event, including the first, so stale ids never
                // survive a new choice.
                topic_id=""
                topic_name=""
                isShareable=false
                topic_name=topic_list[position]
                // The first event comes from setting the adapter, not from the user
                if(!mFirstTime)
                {
                    selectedTopicType = position
                    mBinding.spinnerTopicTypes.visibility = View.INVISIBLE
                    mBinding.txtTopicVal.setText(topic_list[position])
                    // Position 0 is the placeholder entry and has no topic data
                    if (position > 0) {
                        // Shifts by one for the placeholder, e.g. position 3 reads
                        // topic_list_data[2].
                        topic_id=topic_list_data[position-1].topicId
                        isShareable=topic_list_data[position-1].isSharable
                        Log.i("UUUUU"," TTTT topic_id="+topic_list_data[position-1].topicId+" topic name = "+topic_list_data[position-1].topicName)
                        // A non-shareable topic needs club criteria, so it shows progress and
                        // loads clubs by topic name; topic_select 0 routes the result to the club
                        // dialog.
                        if(!topic_list_data[position-1].isSharable){
                            findViewById<RelativeLayout>(R.id.pw_webinar_list).visibility = View.VISIBLE
                            getSubTopicData(topic_name,0)
                        }
                        else{
                            mBinding.txtCriteria.visibility = View.INVISIBLE
                        }
                    }
                }
                else
                {
                    mFirstTime = false
                }
            }

            // If nothing was ever chosen, falls back to the placeholder, which the confirm check
            // still rejects.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                mBinding.spinnerTopicTypes.visibility = View.INVISIBLE
                if (selectedTopicType == -1) {
                    selectedTopicType = 0
                    mBinding.txtTopicVal.text=topic_list[0]
                }
            }
        }
        mBinding.spinnerTopicTypes.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mBinding.spinnerTopicTypes.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Same -1/0/position rule as selectedSpeakerType; as a property initializer it is set at
     * construction, before any listener runs.
     */
    private var selectedTopicType = -1

    private var topic_id=""

    /**
     * The toolbar's up arrow, enabled in setUpToolBar, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish() // close this activity and return to preview activity (if there is any)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes directly instead of calling super.
     */
    override fun onBackPressed() {
        finish() // close this activity and return to preview activity (if there is any)
    }
    /**
     * Turns a yyyy-MM-dd string into dd-MMM-yyyy, with the month abbreviation taken from the
     * default locale; on ParseException it prints the trace and returns "".
     */
    public fun DateFormater(date:String):String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val inputDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy")

            return outputFormat.format(inputDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }
    /**
     * Filled from preferences in onCreate and sent as the account fields of the create request.
     */
    private var acc_id = ""
    private var acc_type = ""
    private var username = ""
    private var password = ""

    private val CONSUMERKEY = "consumerkey"
    private val SECRETKEY = "secretkey"
    private val USERNAME = "UserName"
    private val PASSWORD = "UserPassword"
    /**
     * Preference keys read in onCreate and getTopics; instance vals are set at construction, so
     * they exist before onCreate runs.
     */
    private val ACCOUNTTYPE = "AccountType"
    private val ACCOUNTID = "AcctId"

    private var consumer_key = ""
    private var secret_key = ""

    /**
     * Checks run in order (description, speaker, topic) and the first failure shows a toast and
     * stops; club criteria are not checked, so sel_cat may be empty.
     */
    override fun onconfirmclicked() {
        if (mBinding.edtDescription.getText().toString().length == 0) {
            Toast.makeText(this, "please enter description ", Toast.LENGTH_SHORT).show()
        } else if (selectedSpeakerType==0|| selectedSpeakerType==-1) {
            Toast.makeText(this, "please select speaker name ", Toast.LENGTH_SHORT).show()
        } else if (selectedTopicType==0|| selectedTopicType==-1) {
            Toast.makeText(this, "please select topic ", Toast.LENGTH_SHORT).show()
        } else {

            // Takes the current sel_cat as the request's category list.
            category_list=sel_cat
            mBinding.pwWebinarList.visibility=View.VISIBLE
            val speakername=mBinding.txtSpeaker.text as String
            val desc=mBinding.edtDescription.text.toString()
            val cust_id = "" + BaseApplication.SharedPref.read(
                AppConstant.LOGIN_CUST_ID, 0)
            var reqString: CreateWebinarModel.Request? = null

            // Arguments are positional: speaker label, topic name, account type, categories, slot
            // id, description, account id, the combined start and end, customer id and topic id
            // sit among empty strings.
            reqString = CreateWebinarModel.Request(speakername,topic_name,acc_type,category_list,timeslotid,"",
                "","",desc,"",acc_id,
                comb_from_Timeestr,comb_to_Timeestr,cust_id,"",topic_id)
            // The toast shows the first response's Retu_Message; a null response list shows
            // "null".
            mViewModel.createWebinars(reqString).observe(this,
                Observer<ArrayList<CreateWebinarModel.Response>> { t ->
                    Toast.makeText(
                        this,
                        ""+t?.get(0)?.Retu_Message,
                        Toast.LENGTH_SHORT
                    ).show()
                    mBinding.pwWebinarList.visibility = View.GONE

                    // isShareable is read when the response arrives, so it reflects the topic
                    // chosen at that moment.
                    if(isShareable) {
                        showDialogWebinarAlert(""+t!![0].WebinarId,""+t!![0].WebinarKey)
                    }
                    else{
                        finish()
                    }
                })

        }
    }

    override fun onVerifyClicked() {
        TODO("Not yet implemented")
    }

    override fun onCreateLinkClicked() {
        TODO("Not yet implemented")
    }

    override fun onShareLinkClicked() {
        TODO("Not yet implemented")
    }

    /**
     * Non-cancelable, so the Next button is the only way out; it passes the new webinar's id and
     * key to NominateInviteeActivity and leaves this activity open underneath.
     */
    fun showDialogWebinarAlert(webinarid:String,webinarkey:String) {
        val confirmDialog = Dialog(this, R.style.AlertDialogCustom)
        confirmDialog.setCancelable(false)
        confirmDialog.setContentView(R.layout.dialog_webinar_message)
        val mNextbtn = confirmDialog.findViewById<View>(R.id.txt_nxt)as Button
        val txtmsgdesc= confirmDialog.findViewById<View>(R.id.txt_message)as TextView
        txtmsgdesc.text="Nominate Leaders who can invite Guests / Direct sellers for the Webinar.\n\n" +
                "    Invited Guests/Direct sellers will be linked to the nominated Leader " +
                "\u0003for a particular webinar.\n\n   " +
                "You can nominate 20 leaders as Invitee by adding thier Ref No and Mail ID.\n\n  " +
                "Customised link will be created for every Nominated leader which they can share"

        mNextbtn.setOnClickListener{
            confirmDialog.dismiss()
            val intent = Intent(this,
                NominateInviteeActivity::class.java)
            intent.putExtra("WEBINAR_ID",""+webinarid)
            intent.putExtra("WEBINAR_KEY",""+webinarkey)
            startActivity(intent)
        }
        confirmDialog.show()
    }
}
