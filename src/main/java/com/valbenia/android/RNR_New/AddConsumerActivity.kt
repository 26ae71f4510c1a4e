/*
 * Collects consumer rows for one activity record and posts them with a date, district, place of
 * meeting and an uploaded photo. onCreate wires the views and starts getDistrict, whose response
 * triggers getPlace, so both spinners fill from server data. The add button either appends a row
 * directly or goes through ValidateRefNoForRNRtoView, which appends a server-confirmed row. Submit
 * checks the selections, then uploadPhotoStarProductDemo sends the file chosen in onActivityResult
 * and, on success, hands the returned path to InsertRNRMasterEntrytoView. grpList_pu,
 * grpList_refno_mob_r_ds and grpList_row_keys are shared by these paths and must change together.
 */
package com.valbenia.android.RNR_New

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.dhaval2404.imagepicker.ImagePicker
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.RNR.CommaontoOpenGallery
import com.valbenia.android.RNR.CompleteTaskActivity
import com.valbenia.android.RNR.RemoveClickListner
import com.valbenia.android.RNR.adapter.ProductUserAdapter
import com.valbenia.android.RNR.model.BindDistrict
import com.valbenia.android.RNR.model.objList
import com.valbenia.android.RNR.viewmodel.RandRViewModel
import com.valbenia.android.RNR_New.model.GetPlaceOfMeeting
import com.valbenia.android.RNR_New.model.InsertRNRMasterEntry
import com.valbenia.android.RNR_New.model.UploadRNRPhotoMobile
import com.valbenia.android.RNR_New.model.ValidateRefNoForRNRNew
import com.valbenia.android.Utility.CommanAlerts
import com.valbenia.android.webinar.InterfaceWebinar.DateSelectedListener
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddConsumerActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, RemoveClickListner {

    private lateinit var randrViewModel: RandRViewModel

    /**
     * activity_id and attend_id come from the launching Intent; is_direct_seller is derived from
     * attend_id in onCreate and sent with every row and validation request.
     */
    var activity_id = 0
    var attend_id=0
    var is_direct_seller=0

    private val DATE_PICKER = "datePicker"
    lateinit var file_gdc: File
    lateinit var file_excel_gdc: File

    var Datestr = ""

    var pickerListener: DateSelectedListener? = null
    val districtname = ArrayList<String>()
    var districtname_list= ArrayList<BindDistrict.Response>()
    val place_name=  ArrayList<String>()

    /**
     * con_district_id_pos and plcae_id hold raw spinner positions, where 0 is the placeholder, and
     * submit uses them for its "not selected" checks.
     */
    var con_district_id:Int?=0
    var con_district_id_pos:Int?=0
    var plcae_name=""
    var plcae_id=0
    var itemadd=0

    private var  mRecyclerAdapter: ProductUserAdapter? = null


    var FILE_SELECT_CODE=12

    var ActivityId=""

    var filePath_gdc=""
    var gdc_excelpath=""
    var imagepath_gdc=""
    var select_gdc_dur=""
    var attend=""

    var fileUri_gdc: Uri? =null
    var grpList_pu: ArrayList<objList> = arrayListOf()
    /**
     * Flat list of every reference number and mobile number already added, searched by the
     * duplicate checks before a row is appended.
     */
    var grpList_refno_mob_r_ds: ArrayList<String> = arrayListOf()
    /**
     * One entry per row of grpList_pu, at the same index, listing the keys that row put into
     * grpList_refno_mob_r_ds, so OnRemoveClick can release exactly those keys.
     */
    private val grpList_row_keys: ArrayList<List<String>> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_consumers)

        grpList_pu.clear()
        randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)
        Datestr=""
        // getIntExtra falls back to 0 when the extra is absent, so a missing ATTEND_ID takes the
        // is_direct_seller = 1 branch below.
        activity_id= intent?.getIntExtra("ACTIVITY_ID",0)!!
        attend_id=intent?.getIntExtra("ATTEND_ID",0)!!
        Log.d("TAG", "activity_id: 1$activity_id")
        Log.d("TAG", "attend_id: 1$attend_id")


        // attend_id 1 gives is_direct_seller 0; any other value, including 0, gives 1.
        if (attend_id ==1){
            is_direct_seller=0
        }else{
            is_direct_seller=1
        }
        val edt_enter_name = findViewById(R.id.edt_enter_con_name) as EditText
        val edt_enter_mobile = findViewById(R.id.edt_enter_con_mobile) as EditText
        val edt_enter_ref_no = findViewById(R.id.edt_enter_con_ref_no) as EditText

        val txt_act_date = findViewById(R.id.txt_cycle_date_activity) as TextView

        val txt_meeting_photo = findViewById<TextView>(R.id.txt_meeting_photo)
        val spinner_con_district = findViewById<Spinner>(R.id.spinner_con_district)
        val spinner_con_place_of_meeting = findViewById<Spinner>(R.id.spinner_con_place_of_meeting)


        val btn_submit = findViewById<TextView>(R.id.btn_submit_fpwd)
        val imageView_cross= findViewById<ImageView>(R.id.imageView_cross)

        // Starts the district request first; its observer then requests places, so the place
        // spinner stays empty until districts arrive.
        getDistrict()
        imageView_cross.setOnClickListener{
            finish()
        }
        txt_act_date.setOnClickListener {
            val now = Calendar.getInstance()
            val picker: DatePickerDialog = DatePickerDialog.newInstance(
                this,
                now[Calendar.YEAR],  // Initial year selection
                now[Calendar.MONTH],  // Initial month selection
                now[Calendar.DAY_OF_MONTH] // Inital day selection
            )
            // Showing a dialog fragment after the activity state is saved throws
            // IllegalStateException; it is swallowed so a late tap does not crash the screen.
            try {
                picker.show(supportFragmentManager, DATE_PICKER)
            } catch (e: java.lang.IllegalStateException) {
            }
        }

        txt_meeting_photo!!.setOnClickListener {
            CommaontoOpenGallery.openGalleryActivity(this)
        }

        val btn_add_data = findViewById<TextView>(R.id.btn_add_data)
        // Name and mobile are required and the mobile must be exactly 10 characters, so 9 or 11
        // digits reach the final else and show the same toast.
        btn_add_data.setOnClickListener {
            if (edt_enter_name!!.text.toString().length == 0){
                CommanAlerts.showToast(this, "Please enter name")
            }else if(edt_enter_mobile!!.text.toString().length == 0){
                CommanAlerts.showToast(this, "Please enter 10 digit mobile number ")
            }else if(edt_enter_mobile!!.text.toString().length == 10){
                // With no reference number the row is added locally, keyed only by mobile; with
                // one, adding waits for the server reply in ValidateRefNoForRNRtoView.
                if(edt_enter_ref_no!!.text.toString().length == 0){
                    if(grpList_refno_mob_r_ds!!.contains(edt_enter_ref_no!!.text.toString())) {
                        CommanAlerts.showToast(this, "Ref. number already it is in list")
                    }else if(grpList_refno_mob_r_ds!!.contains(edt_enter_mobile!!.text.toString())) {
                        CommanAlerts.showToast(this, "Mobile number already it is in list")
                    }else {
                       grpList_pu.add(objList(edt_enter_ref_no!!.text.toString(),
                            edt_enter_name!!.text.toString(),
                            edt_enter_mobile!!.text.toString(), "${is_direct_seller}",
                            "",)
                        )
                        grpList_refno_mob_r_ds!!.add(edt_enter_mobile!!.text.toString())
                        grpList_row_keys.add(listOf(edt_enter_mobile!!.text.toString()))
                        mRecyclerAdapter!!.notifyData(grpList_pu)
                        // The validation request reads the EditTexts before they are cleared
                        // below; because this mobile is already recorded, a successful reply hits
                        // the mobile duplicate check instead of adding a second row.
                        ValidateRefNoForRNRtoView(
                            edt_enter_ref_no.text.toString(),
                            edt_enter_mobile.text.toString()
                        )

                        edt_enter_name!!.setText("")
                        edt_enter_mobile!!.setText("")
                        edt_enter_ref_no!!.setText("")
                    }
                }else if(edt_enter_ref_no!!.text.toString().length !=0) {
                    ValidateRefNoForRNRtoView(
                        edt_enter_ref_no.text.toString(),
                        edt_enter_mobile.text.toString()
                    )
                }
            }else{
                CommanAlerts.showToast(this, "Please enter 10 digit mobile number ")
            }
        }
        // Checks run in order and only the first failure is shown; passing all five starts the
        // photo upload, which leads to the master entry insert.
        btn_submit!!.setOnClickListener {
            if (grpList_pu.size == 0){
                CommanAlerts.showToast(this, "Please add consumer details")
            }else if (txt_act_date!!.text.toString().length == 0) {
                CommanAlerts.showToast(this, "Please select date")
            }else if (plcae_id == 0) {
                CommanAlerts.showToast(this, "Please select Place")
            }else if (con_district_id_pos == 0) {
                CommanAlerts.showToast(this, "Please select district")
            }else if (filePath_gdc.length == 0) {
                CommanAlerts.showToast(this, "Please choose your photo")

            }  else {
                uploadPhotoStarProductDemo()
            }
        }

        // The adapter is created after the click listeners, but those listeners only run after
        // onCreate returns, so mRecyclerAdapter is set by then.
        mRecyclerAdapter = ProductUserAdapter(grpList_pu, this)
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        var  recyclerView_pu_consumer = findViewById(R.id.recyclerView_pu_consumer) as RecyclerView
        recyclerView_pu_consumer!!.layoutManager = layoutManager
        var  rv = findViewById(R.id.recyclerView_pu_consumer) as RecyclerView
        rv.adapter = mRecyclerAdapter
    }

    /**
     * Sends the chosen file as multipart field "Upload" under its own file name; a positive
     * ret_Value means success and the returned image_Path is passed to the insert, otherwise the
     * server message is shown.
     */
    fun uploadPhotoStarProductDemo() {
        Log.d("TAG", "uploadPhotoDetails: 1" + file_gdc?.getAbsolutePath())
        CommaontoOpenGallery.showProgessdialogAct(this, 0)

        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file_gdc)
        val multiPartBody =
            MultipartBody.Part.createFormData("Upload", file_gdc.getName(), requestBody)
        val getImagepath_retire: LiveData<UploadRNRPhotoMobile.Response> =
            randrViewModel.uploadActivityphotoApi(multiPartBody)
        getImagepath_retire.observe(this, Observer { obj_account ->
            CommaontoOpenGallery.showProgessdialogDismissAct(this)
            if (obj_account.ret_Value > 0) {
                imagepath_gdc = obj_account.image_Path
                InsertRNRMasterEntrytoView(imagepath_gdc)

            } else
                CommanAlerts.showToast(this, "${obj_account.return_Message}")

        })
    }
    /**
     * requestCode is not checked, so every result reaching this activity is treated as a photo
     * pick; the Uri's path is used directly as a local file path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null data Intent makes the !! throw; the catch below swallows it and the
                    // photo stays unselected.
                    val fileUri: Uri = data?.getData()!!
                    fileUri_gdc=fileUri
                    val file: Uri = data?.getData()!!
                    val filePath: File = File(file.path!!)
                    file_gdc=filePath
                    filePath_gdc = filePath.absolutePath
                    val txt_image_path = findViewById(R.id.txt_image_path) as TextView
                    txt_image_path.setText(file.getPath())
                    Toast.makeText(
                        this,
                        "${file_gdc?.getAbsolutePath()}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data),
                        Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this,"Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }catch (e: Exception){
        }
    }
    /**
     * Fills the district spinner with a "Select District" placeholder at position 0, so spinner
     * position p maps to districtname_list[p - 1].
     */
    fun getDistrict() {
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        val getBindDistrict: LiveData<ArrayList<BindDistrict.Response>> =
            randrViewModel.getDistrictApi()
        getBindDistrict.observe(this, Observer { obj_account ->
            if (obj_account!=null) {
                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                districtname_list=obj_account

                // Places are requested only after districts arrive; getPlace shows its own
                // progress dialog, which is dismissed in its observer.
                getPlace()

                districtname.clear()
                districtname.add(0, "Select District")
                for (i in obj_account.indices) {
                    districtname.add("${obj_account[i]?.district}")
                }
                var categoeyData = ArrayAdapter(
                    this, R.layout.support_simple_spinner_dropdown_item,
                    districtname!!)
                var spinner_con_district = findViewById<Spinner>(R.id.spinner_con_district)
                spinner_con_district.adapter = categoeyData
                spinner_con_district.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            con_district_id_pos=position
                            if (position > 0) {
                                // Example: position 3 reads districtname_list[2]. Going back to
                                // the placeholder leaves the old id here, but con_district_id_pos
                                // returns to 0 and submit rejects it.
                                con_district_id =districtname_list[position-1]?.distId
                            }
                        }
                    }
            }
        })
    }

    /**
     * The request is built from the current EditText contents, not from ref_no and mob_no; those
     * two are only used for the duplicate checks and as the row's keys.
     */
    fun ValidateRefNoForRNRtoView(ref_no:String,mob_no:String) {
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        val validateRNRNew = ValidateRefNoForRNRNew.Request(
            (findViewById(R.id.edt_enter_con_ref_no)as EditText).text.toString(),
            "${BaseApplication.SharedPref.readCustId()}",
            (findViewById(R.id.edt_enter_con_mobile)as EditText).text.toString(), is_direct_seller,
            "${BaseApplication.SharedPref.read("cycleid",0)}",
        )
        // The request also carries the customer id and cycle id from shared preferences, with
        // cycle id defaulting to 0 when unset.
        val rnr_New: LiveData<ArrayList<ValidateRefNoForRNRNew.Response>> = randrViewModel.validateRefNoForRNRNewApi(validateRNRNew)
        rnr_New.observe(this, Observer { obj_account ->
            CommaontoOpenGallery.showProgessdialogDismissAct(this)
            // Only the first element of the response is read, so the reply is expected to hold at
            // least one entry.
            if (obj_account[0].ret_Value > 0) {
                CommanAlerts.showToast(this, obj_account[0].return_Message)

                if(grpList_refno_mob_r_ds!!.contains(ref_no)) {
                    CommanAlerts.showToast(this, "Ref. number already it is in list")

                }else if(grpList_refno_mob_r_ds!!.contains(mob_no)) {
                    CommanAlerts.showToast(this, "Mobile number already it is in list")
                }else{
                    // The row is built from the server's values (foundRefNo, name, mobileNo)
                    // rather than the typed text, and the same values are written back into the
                    // fields.
                    grpList_pu.add(objList("${obj_account[0].foundRefNo}", "${obj_account[0].name}",
                        "${obj_account[0].mobileNo}", "${is_direct_seller}",""))

                    grpList_refno_mob_r_ds!!.add(ref_no)
                    grpList_refno_mob_r_ds!!.add(mob_no)
                    // Both keys go into one row-key entry so removing this row frees both the
                    // reference and the mobile number for reuse.
                    grpList_row_keys.add(listOf(ref_no, mob_no))
                    mRecyclerAdapter!!.notifyData(grpList_pu)

                    (findViewById(R.id.edt_enter_con_name)as EditText).setText("${obj_account[0].name}")
                    (findViewById(R.id.edt_enter_con_mobile)as EditText).setText("${obj_account[0].mobileNo}")
                    (findViewById(R.id.edt_enter_con_ref_no)as EditText).setText("${obj_account[0].foundRefNo}")

                }

            } else {
                CommanAlerts.showToast(this, obj_account[0].return_Message)
            }
        })
    }

    /**
     * Sends customer, attend and activity ids, the displayed date text, place name, district id,
     * the uploaded image path, cycle id, fixed flags and every consumer row in one request.
     */
    fun InsertRNRMasterEntrytoView(Imagepath:String) {

        val insertRNRMasterEntry = InsertRNRMasterEntry.Request(
            "${BaseApplication.SharedPref.readCustId()}",
            "${attend_id}" , "${activity_id}",(findViewById(R.id.txt_cycle_date_activity) as TextView).text.toString(),
            "${plcae_name}", "${con_district_id}",Imagepath,
            "${BaseApplication.SharedPref.read("cycleid",0)}",
            1, "",1,grpList_pu
        )

        val rnr_New: LiveData<ArrayList<InsertRNRMasterEntry.Response>>? = randrViewModel.insertRNRMasterEntryApi(
            insertRNRMasterEntry
        )
        rnr_New?.observe(this, Observer { obj_account ->
            if (obj_account[0].ret_Value > 0) {
                CommanAlerts.showToast(this, obj_account[0].return_Message)
                // On success opens CompleteTaskActivity with attend_id under "ATTENDI" and
                // finishes this screen, so Back does not return to a submitted form.
                val intent = Intent(this, CompleteTaskActivity::class.java)
                intent.putExtra("ATTENDI", attend_id)
                startActivity(intent)
                finish()

            } else {
                CommanAlerts.showToast(this, obj_account[0].return_Message)
            }
        })
    }
    /**
     * Requests the "PlaceOfMeeting" list and fills its spinner with a placeholder at position 0,
     * like the district spinner.
     */
    fun getPlace(){
        CommaontoOpenGallery.showProgessdialogAct(this, 0)

        val validateRNRNew = GetPlaceOfMeeting.Request(
            "PlaceOfMeeting")
        val place: LiveData<ArrayList<GetPlaceOfMeeting.Response>>? =
            randrViewModel.getPlace(validateRNRNew)
        place?.observe(this, Observer { obj_account ->
            CommaontoOpenGallery.showProgessdialogDismissAct(this)
            place_name.clear()
            place_name.add(0, "Select Place Of Meeting")
            for (i in obj_account.indices) {
                place_name.add("${obj_account[i]?.placeOfMeeting}")
            }
            var spinnerAdapter = ArrayAdapter(
                this, R.layout.support_simple_spinner_dropdown_item,
                place_name!!)
            var spinner_con_place_of_meeting =
                findViewById(R.id.spinner_con_place_of_meeting) as Spinner
            spinner_con_place_of_meeting.adapter = spinnerAdapter
            spinner_con_place_of_meeting.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // plcae_id stores the spinner position, not a server id; only plcae_name
                        // is sent. Example: position 2 reads obj_account[1].placeOfMeeting.
                        plcae_id = position
                        if (position > 0) {
                            plcae_name= "${obj_account[position-1].placeOfMeeting}"
                        }
                    }
                }
        })
    }

    override fun onDateSet(
        view: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // monthOfYear is zero-based, so index 2 becomes "3"; parts are not zero-padded, so day 5
        // appears as "5".
        Datestr = year.toString() + "-" + (monthOfYear+1) + "-" + dayOfMonth
        Log.i("LLLLL", "date selected=$Datestr")
        val txt_act_date = findViewById(R.id.txt_cycle_date_activity) as TextView
        txt_act_date.setText(Datestr)

        if (pickerListener != null) pickerListener?.onDateSelected(Datestr)
    }

    /**
     * Removes the row's keys before the row itself; both lists share indices, so removing index 1
     * drops the second row's keys and then that row.
     */
    override fun OnRemoveClick(index: Int) {
        grpList_row_keys.removeAt(index).forEach { grpList_refno_mob_r_ds.remove(it) }
        grpList_pu.removeAt(index)
        mRecyclerAdapter!!.notifyData(grpList_pu)

    }
}
