/*
 * Lets the user pick a date, loads that day's webinar time slots through WebinarScheduledViewModel
 * and acts on the slot the user taps. The activity registers itself as the view model's
 * pickerListener, so a picked date comes back through onDateSelected. That method stores the date
 * in the shared dateSelected, fills the grid adapter and routes each tap to listItemClicked. A
 * taken slot opens a details dialog with a join link. A free slot either updates an existing
 * webinar, when a webinar id arrived in the intent, or starts WebinarCreationActivity.
 * dateSelected must be set before any slot tap or update reads it.
 */
package com.valbenia.android.webinar.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.valbenia.android.R
import com.valbenia.android.databinding.ActivityWebinarScheduleBinding
import com.valbenia.android.webinar.InterfaceWebinar.DateSelectedListener
import com.valbenia.android.webinar.adapter.ScheduledTimeAdapter
import com.valbenia.android.webinar.model.GetWebinarDetailsByTimesloteId
import com.valbenia.android.webinar.model.GetWebinarTimeSlots
import com.valbenia.android.webinar.model.WebinarUpdateTimeSlot
import com.valbenia.android.webinar.viewmodel.WebinarScheduledViewModel

import java.text.ParseException
import java.text.SimpleDateFormat

class WebinarScheduledActivity : AppCompatActivity(), DateSelectedListener {

    private lateinit var mViewModel: WebinarScheduledViewModel
    private lateinit var mBinding: ActivityWebinarScheduleBinding
    private var toolbar: Toolbar? = null;
    lateinit var adapter: ScheduledTimeAdapter
    lateinit var sharedpreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    var Datestr: String = ""

    /**
     * Stays empty unless the intent is in update mode, and listItemClicked uses its emptiness to
     * choose between creating and updating.
     */
    private var param_webinarid: String? = ""
    private var param_isupdate: String = ""
    private var param_webinarkey: String = ""
    private var param_webinarname: String = ""

    private val ACCOUNTID = "AcctId"
    private val ACCOUNTTYPE = "AccountType"
    companion object {
        /**
         * Lives in the companion, so all instances share it, and it keeps the last value after
         * this activity finishes. Reading it before the first date pick throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dateSelected: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This private store supplies the AcctId and AccountType values that every request below
        // reads.
        sharedpreferences =
            getSharedPreferences("WEBINAR_DISTRIBUTOR", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit()
        mViewModel = ViewModelProvider(this).get(WebinarScheduledViewModel::class.java)
        // Set before the layout is bound, so a date chosen in the picker is delivered to
        // onDateSelected here.
        mViewModel.pickerListener = this
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_webinar_schedule
        )
        mBinding.setViewmodel(mViewModel)
        // The calendar row opens the date picker; the binding itself wires no click to it.
        mBinding.layoutCalender.setOnClickListener { mViewModel.onDateClicked(it) }
        mBinding.webinardataRecyclerview.setHasFixedSize(true)
        mBinding.webinardataRecyclerview.layoutManager =
            GridLayoutManager(this, 2)




        mBinding.setLifecycleOwner(this)
        val intent = intent
        // IS_UPDATE is required: if the extra is missing, the !! throws and creation fails.
        param_isupdate = intent.getStringExtra("IS_UPDATE")!!

        // The webinar fields are read only in update mode, and WEBINAR_KEY and WEBINAR_NAME must
        // then be present. Otherwise all three keep their empty defaults.
        if (param_isupdate.equals("YES", ignoreCase = true)) {
            param_webinarid = intent.getStringExtra("WEBINAR_ID")
            param_webinarkey = intent.getStringExtra("WEBINAR_KEY")!!
            param_webinarname = intent.getStringExtra("WEBINAR_NAME")!!
        }
        setUpToolBar()
    }





    private fun setUpToolBar() {
        mBinding.toolbar.setBackgroundColor(resources.getColor(R.color.colorwebinar_btn))
        mBinding.toolbar.setTitleTextColor(resources.getColor(R.color.cl_white))
        mBinding.toolbar.setTitle("Schedule your Webinar")
        setSupportActionBar(mBinding.toolbar)
        // setSupportActionBar on the previous line makes supportActionBar non-null here.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }


    /**
     * Shows the progress indicator and the formatted date, then asks for that day's slots for the
     * stored account. A null account id is passed to the request unchanged.
     */
    override fun onDateSelected(date: String) {
        dateSelected = date
        Log.i("DDDD", "date selected=$date")
        mBinding.pwWebinarList.setVisibility(View.VISIBLE)
        mBinding.txtWebinarDate.setText(DateFormater(date))
        mBinding.txtWebinarDate.setTextColor(resources.getColor(R.color.cl_black))

        val acountId = sharedpreferences.getString(ACCOUNTID, null)
        val request = GetWebinarTimeSlots.Request(acountId, date)
        mViewModel.getWebinarGetTimeSlotData(request).observe(this,
            Observer { t ->
                mBinding.pwWebinarList.setVisibility(View.GONE)
                // A fresh adapter is built for each result; its click callback is listItemClicked,
                // and a null webinar id is passed as an empty string.
                adapter = ScheduledTimeAdapter({ listItemClicked(it) }, param_webinarid ?: "", param_webinarkey, param_webinarname)
                mBinding.webinardataRecyclerview.layoutManager = GridLayoutManager(applicationContext,2)

                adapter.setList(t);
                mBinding.webinardataRecyclerview.adapter = adapter
            })
    }

    /**
     * Reformats a yyyy-MM-dd string to dd-MMM-yyyy, with the month abbreviated in the default
     * locale. When the leading text does not parse, it returns an empty string, so the date label
     * goes blank. Text after a valid date is ignored.
     */
    fun DateFormater(date: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var result: String
        try {
            val d = sdf.parse(date)
            result = SimpleDateFormat("dd-MMM-yyyy").format(d)
        } catch (e: ParseException) {
            e.printStackTrace()
            result = ""
        }
        return result
    }

    internal fun listItemClicked(data: GetWebinarTimeSlots.Response) {
        Log.i("EEEE", "dat=" + data.available)
        // The two checks are independent: 0 means the slot is taken and shows its details, 1 means
        // it is free, and any other value does nothing.
        if (data.available == 0) {
            WebinarGetTimeSlotDetails("" + data.timeSlotId, dateSelected)
        }
        if (data.available == 1) {
            // A non-empty webinar id means the user is moving an existing webinar to this slot;
            // otherwise a new one is created.
            if (!TextUtils.isEmpty(param_webinarid)) {
                updateWebinarData("" + data.timeSlotId, data.startTime, data.endTime)
            } else {
                val intent = Intent(this@WebinarScheduledActivity, WebinarCreationActivity::class.java)
                // The "" + prefix turns each value into a string, so a null start or end time
                // arrives as the text "null".
                intent.putExtra("Date", "" + dateSelected)
                intent.putExtra("Time", "" + data.startTime)
                intent.putExtra("TO_Time", "" + data.endTime)
                intent.putExtra("TIME_SLOT_ID", "" + data.timeSlotId)
                intent.putExtra("WEBINAR_ID", param_webinarid ?: "")
                startActivity(intent)
            }
        }
    }

    fun WebinarGetTimeSlotDetails(timeslot_id: String, web_date: String) {

        val acountId = sharedpreferences.getString(ACCOUNTID, null)
        // Concatenating with "" sends the literal "null" when no account id is stored.
        val request = GetWebinarDetailsByTimesloteId.Request(""+acountId,web_date,timeslot_id)
        mViewModel.getWebinarDetailsbyslotData(request).observe(this,
            Observer { t ->
                mBinding.pwWebinarList.setVisibility(View.GONE)
                cancleWebinarNotAvialbale(t)
            })
    }

    /**
     * Shows details of the first entry only. A null or empty list throws before the dialog
     * appears. The dialog cannot be dismissed by back or an outside tap, so only its cancel button
     * closes it.
     */
    private fun cancleWebinarNotAvialbale(webinardatabytime: ArrayList<GetWebinarDetailsByTimesloteId.Response>?) {

        val dialog = Dialog(this, R.style.AlertDialogCustom)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_about_webinar)

        val txtAvailableDialog = dialog.findViewById(R.id.txt_available_dialog) as TextView
        val txtHostName = dialog.findViewById(R.id.txt_host_name) as TextView
        val txtSubjectValue = dialog.findViewById(R.id.txt_subject_value) as TextView
        val txtSpeakerDesc = dialog.findViewById(R.id.txt_speaker_desc) as TextView
        val txtPortable = dialog.findViewById(R.id.txt_portable) as TextView
        val btnAttend = dialog.findViewById(R.id.btn_attend) as Button
        val buttonCancle = dialog.findViewById(R.id.button_cancle) as Button

        val startTime = webinardatabytime!![0]!!.startTime
        txtAvailableDialog.text = startTime + " - " + webinardatabytime[0]!!.endTime
        txtHostName.text = "" + webinardatabytime[0]!!.hostedBy
        txtSpeakerDesc.text = "" + webinardatabytime[0]!!.topicDesc
        txtSubjectValue.text = "" + webinardatabytime[0]!!.topicDesc
        txtPortable.text = "" + webinardatabytime[0]!!.probableAttendee

        buttonCancle.setOnClickListener { dialog.dismiss() }
        // Attend opens the first entry's webinarLink with ACTION_VIEW and leaves the dialog open.
        btnAttend.setOnClickListener {
            val uri = Uri.parse(webinardatabytime!![0]!!.webinarLink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        dialog.show()

    }

    /**
     * Confirmation step before moving the webinar: it shows the chosen date, the time range and
     * the stored webinar name. Like the details dialog it is not cancelable, so only the cross or
     * the update button closes it.
     */
    private fun updateWebinarData(time_slot: String, stime: String, etime: String) {
        val dialog = Dialog(this, R.style.AlertDialogCustom)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.webinar_update_layout)
        val btnUpdateBooking = dialog.findViewById(R.id.btn_update_booking) as Button
        val txtWebinarSelectedDate = dialog.findViewById(R.id.txt_webinar_selected_date) as TextView
        val txtWebinarSelectedTime = dialog.findViewById(R.id.txt_webinar_selected_time) as TextView
        val txtWebinarSelectedWebinar = dialog.findViewById(R.id.txt_webinar_selected_webinar) as TextView
        val crossDialogUpdatecancle = dialog.findViewById(R.id.cross_dialog_updatecancle) as ImageView
        txtWebinarSelectedDate.setText(dateSelected)
        txtWebinarSelectedTime.setText("$stime - $etime")
        txtWebinarSelectedWebinar.setText("" + param_webinarname)
        crossDialogUpdatecancle.setOnClickListener { dialog.dismiss() }
        // The dialog is closed and the progress indicator shown before the request starts; the
        // observer in WwbinarUpdateDetails hides it again.
        btnUpdateBooking.setOnClickListener {
            dialog.dismiss()
            mBinding.pwWebinarList.setVisibility(View.VISIBLE)
            WwbinarUpdateDetails(time_slot, stime, etime)
        }
        dialog.show()
    }

    private fun WwbinarUpdateDetails(timeslotid: String, sdtime: String, edtime: String) {

        // The first three fields are sent empty. Start and end are the picked date and the slot
        // time joined by one space, for example dateSelected followed by a space and stime.
        val request = WebinarUpdateTimeSlot.Request(
            "",
            "",
            "",
            "" + sharedpreferences.getString(ACCOUNTTYPE, null),
            "" + param_webinarkey,
            "$dateSelected $sdtime",
            "$dateSelected $edtime",
            "" + param_webinarid,
            timeslotid
        )
        mViewModel.updateWebinarEntryData(request).observe(this,
            Observer { t ->
                mBinding.pwWebinarList.setVisibility(View.GONE)
                // The activity finishes before the toast appears. The toast shows Retu_Message of
                // the first response entry, and a null or empty response throws here.
                finish()
                Toast.makeText(this,t!![0]!!.Retu_Message,Toast.LENGTH_LONG).show()

            })
    }




    /**
     * The toolbar's up arrow, enabled in setUpToolBar, closes the screen instead of going to a
     * parent activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back simply finishes this activity and does not call the superclass handler.
     */
    override fun onBackPressed() {
        Log.i("RGRGRG", "TTT !")
        finish()
    }


}
