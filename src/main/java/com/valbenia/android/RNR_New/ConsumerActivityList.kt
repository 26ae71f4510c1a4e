/*
 * Loads a list of activities for the stored customer and cycle, filtered by an attend id from the
 * launching intent, and shows them in a RecyclerView with a matching title. Tapping a row sends
 * its master entry id to getActivityUserDetails, which opens a bottom sheet of users for that
 * activity. Deleting a user in the sheet sends its detail id to DeleteActivityUser, which on
 * success dismisses the stored sheet and recreates the screen so the list is fetched again. Each
 * request shows a progress dialog first, and its observer dismisses it before handling the result.
 */
package com.valbenia.android.RNR_New

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.RNR.CommaontoOpenGallery
import com.valbenia.android.RNR.viewmodel.RandRViewModel
import com.valbenia.android.RNR_New.model.DeleteRNRUser
import com.valbenia.android.RNR_New.model.GetRnRActivityList
import com.valbenia.android.RNR_New.model.GetRnRUserDetails
import com.valbenia.android.Utility.CommanAlerts
import java.util.ArrayList

class ConsumerActivityList : AppCompatActivity() {
    var activity_id: Int = 0
    /**
     * Read from the "ATTEND_ID" extra in onCreate and sent with the list request; 1 selects the
     * consumer title and any other value, including the default 0, selects the I-MAP title.
     */
    var attend_id: Int = 0
    private lateinit var randrViewModel: RandRViewModel
    /**
     * Holds the most recently opened user-details sheet so a successful delete can close it; stays
     * null until the first sheet is shown, and each new sheet replaces the reference.
     */
    private var userDetailsDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consumer_list)

        randrViewModel =
            ViewModelProviders.of(this).get(RandRViewModel::class.java)

        // A missing extra yields 0, which loads with AttenedId 0 and shows the I-MAP title.
        attend_id = intent.getIntExtra("ATTEND_ID",0)
//for fetching the consumer list data
        getActivityListUser(attend_id)
        Log.d("TAG New", "attend_id:  "+attend_id)
        findViewById<ImageView>(R.id.imageView_cross_activity).setOnClickListener {
            finish()
        }
//set the header name on the title
        if (attend_id == 1) {
            findViewById<TextView>(R.id.title_header_name_ctivity).text ="Consumer Activity List"
        }else{
            findViewById<TextView>(R.id.title_header_name_ctivity).text ="I-MAP Activity List"
        }
    }

    //for fetching the consumer list data
    fun getActivityListUser(attend_id:Int ) {
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        // CustId is turned into a string by concatenation, and CycleID falls back to 0 when
        // "cycleid" was never saved.
        val request = GetRnRActivityList.Request(
            CustId = "" + BaseApplication.SharedPref.readCustId(),
            CycleID = BaseApplication.SharedPref.read("cycleid", 0),
            AttenedId = this.attend_id
        )

        randrViewModel.getRnRActivityListApi(request)
            .observe(this@ConsumerActivityList, Observer { obj_account ->
                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                // Any exception while building the adapter or touching the views is caught and its
                // message is shown as a toast instead of crashing the screen.
                try {
                    // On an empty result no adapter is attached, so the list stays blank and only
                    // the toast appears.
                    if (obj_account.size > 0) {
                        val mAdapter = ActivityListAdapter(
                            this@ConsumerActivityList,listener_activity_user,obj_account,this.attend_id)
                        val mLayoutManager = LinearLayoutManager(this@ConsumerActivityList, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.recyclerView_consumer_activity).layoutManager = mLayoutManager
                        findViewById<RecyclerView>(R.id.recyclerView_consumer_activity).adapter = mAdapter

                    } else {
                        CommanAlerts.showToast(this, "No Data Found")
                    }
                }catch (e:Exception){
                    CommanAlerts.showToast(this, " "+e.message)
                }
            })
    }

    //get the activity users details by mast_ctivity_id
    fun getActivityUserDetails(mast_id:String) {
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        val request = GetRnRUserDetails.Request(
            CustId = "" + BaseApplication.SharedPref.readCustId(),
            CycleID = BaseApplication.SharedPref.read("cycleid", 0),
            MasterEntryId = ""+mast_id
        )

        // The observer is bound to this activity's lifecycle, so results arriving after the screen
        // is destroyed are not delivered.
        randrViewModel.getRnRUserDetailsApi(request)
            .observe(this, Observer { obj_account ->
                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                try {
                    // The sheet is opened before the size check, so an empty response still shows
                    // an empty sheet along with the "No Data Found" toast.
                    getActivityListDataDialog(obj_account)
                    if (obj_account.size > 0) {

                    } else {
                        CommanAlerts.showToast(this, "No Data Found")
                    }
                }catch (e:Exception){
                    CommanAlerts.showToast(this, " "+e.message)
                }
            })
    }
//dialog for getting the data after click on the view
    fun getActivityListDataDialog(activity_user_list:ArrayList<GetRnRUserDetails.Response>) {
        val bottomSheetDialog = BottomSheetDialog(this)
        userDetailsDialog = bottomSheetDialog
        // Inflated with a null parent because the view is handed to the dialog through
        // setContentView below.
        val v = layoutInflater.inflate(R.layout.dialog_list_of_consumers, null)
        val txt = v.findViewById<TextView>(R.id.txt_list_of_consumers)
        val recyclerData = v.findViewById<RecyclerView>(R.id.recyclerView_list_consumer)
        val cross = v.findViewById<View>(R.id.imageView_cross)

        txt.text="Users Details"

        // The delete listener is passed here so each row's delete action reaches
        // DeleteActivityUser with that row's detail id.
        val mAdapter =ActivityUserListAdapter (this@ConsumerActivityList,listener_activity_user_data,activity_user_list)
        val mLayoutManager = LinearLayoutManager(this@ConsumerActivityList, LinearLayoutManager.VERTICAL, false)
        recyclerData.layoutManager = mLayoutManager
        recyclerData.adapter = mAdapter
        cross.setOnClickListener {
            bottomSheetDialog.cancel()
        }

        bottomSheetDialog.setContentView(v)
        bottomSheetDialog.show()
    }

    // Listener for the activity list call after click
    private val listener_activity_user = ActivityListAdapter.OnViewUserClickListener { mast_entry_id ->
        getActivityUserDetails(mast_entry_id)
    }

    //fot delete user api call
    fun DeleteActivityUser(detail_id:String){
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        // Uses the same customer id and cycle as the list requests, plus the detail id passed in
        // from the sheet row.
        val request = DeleteRNRUser.Request(
            CustId = ""+ BaseApplication.SharedPref.readCustId(),
            DetailId = detail_id,
            CycleID = BaseApplication.SharedPref.read("cycleid", 0)
        )
        randrViewModel.deleteRNRUserApi(request)
            .observe(this@ConsumerActivityList, Observer { obj_account ->

                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                try {
                    // An empty delete response throws on [0], and the catch shows the error in a
                    // toast.
                    if (obj_account[0].retu_Value > 0) {
                        // The sheet is dismissed first; recreate then runs onCreate again, which
                        // refetches the list with the same ATTEND_ID extra and shows the updated
                        // data.
                        userDetailsDialog?.dismiss()
                        recreate()
                        CommanAlerts.showToast(this, "" + obj_account[0].retu_message)

                    } else {
                        // A return value of 0 or less means the delete did not succeed; the sheet
                        // stays open and only the server message is shown.
                        CommanAlerts.showToast(this, "" + obj_account[0].retu_message)
                    }
                }catch (e:Exception){
                    CommanAlerts.showToast(this, " "+e.message)
                }
            })
    }
    // Listener for the user dialog list after click
    private val listener_activity_user_data = ActivityUserListAdapter.OnDeleteUserClickListener { dialog ->
        DeleteActivityUser(dialog)
    }
}
