/*
 * Supports the webinar scheduling screen: it loads time slots and per-slot webinar details,
 * submits slot updates, and opens a date picker. The picked date is formatted and handed to a
 * DateSelectedListener. The ViewModel is itself the picker's OnDateSetListener, so the flow runs
 * from onDateClicked to the library's onDateSet callback. That callback stores the string in
 * Datestr and notifies pickerListener if one is set.
 */
package com.valbenia.android.webinar.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbenia.android.webinar.InterfaceWebinar.DateSelectedListener
import com.valbenia.android.webinar.model.GetWebinarDetailsByTimesloteId
import com.valbenia.android.webinar.model.GetWebinarTimeSlots
import com.valbenia.android.webinar.model.WebinarUpdateTimeSlot
import com.valbenia.android.webinar.repository.WebinarScheduledRepository
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.ArrayList
import java.util.Calendar

class WebinarScheduledViewModel : ViewModel() , DatePickerDialog.OnDateSetListener {

    lateinit var sharedpreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private var webinarScheduledRepository: WebinarScheduledRepository? = null

    var pickerListener: DateSelectedListener? = null
    /**
     * Holds the last picked date as year-month-day without zero padding; it stays empty until a
     * date is chosen.
     */
    var Datestr: String = ""

    private  val DATE_PICKER = "datePicker"
    private  val ACCOUNTID = "AcctId"
    fun WebinarScheduledViewModel(application: Application) {
    }

    fun getWebinarGetTimeSlotData(request: GetWebinarTimeSlots.Request): LiveData<ArrayList<GetWebinarTimeSlots.Response>> {

        webinarScheduledRepository = WebinarScheduledRepository()
        return webinarScheduledRepository!!.getWebinarGetTimeSlot(request)
    }

    fun onDateClicked(view: View) {

        val calendar = Calendar.getInstance()
        // Opens on today's date from the device calendar. Calendar.MONTH is zero-based, the same
        // form the picker takes.
        val dpd = DatePickerDialog.newInstance(this,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        try {

            // The view's context must be an AppCompatActivity for the cast. An
            // IllegalStateException from show is swallowed, and no picker appears in that case.
            dpd.show((view.context as AppCompatActivity).supportFragmentManager, DATE_PICKER)
        } catch (e: IllegalStateException) {
        }
    }

    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // monthOfYear arrives zero-based, hence the +1: year Y, monthOfYear 0 and dayOfMonth 5
        // give "Y-1-5".
        Datestr = year.toString()+"-"+(monthOfYear+1)+"-"+dayOfMonth

        Log.i("LLLLL", "date selected=" + Datestr)
        pickerListener?.onDateSelected(Datestr)
    }

    fun getWebinarDetailsbyslotData(request: GetWebinarDetailsByTimesloteId.Request):LiveData<ArrayList<GetWebinarDetailsByTimesloteId.Response>> {

        webinarScheduledRepository = WebinarScheduledRepository()
        return webinarScheduledRepository!!.getWebinarDetailsbyslot(request)
    }

    fun updateWebinarEntryData(request: WebinarUpdateTimeSlot.Request):LiveData<ArrayList<WebinarUpdateTimeSlot.Response>> {

        webinarScheduledRepository = WebinarScheduledRepository()
        return webinarScheduledRepository!!.updateWebinarEntry(request)
    }



}
