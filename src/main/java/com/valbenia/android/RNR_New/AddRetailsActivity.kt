/*
 * An Android screen that collects one activity entry, either a consumer entry or an I-MAP entry
 * depending on the STATUS_ID extra, and submits it through RandRViewModel. On creation it loads
 * districts and then places into spinners. Reference numbers come from the typed ref/mobile fields
 * or from a scanned QR result; the server validates each one before it is appended to the list
 * that ProductUserAdapter shows. A second list of ref numbers is kept for duplicate checks. The
 * date comes from a date picker and an optional photo path from a picker result. Submit checks the
 * required fields, uploads the photo first when one was picked, then posts the master entry and
 * moves on to CompleteTaskActivity on success.
 */
package com.valbenia.android.RNR_New

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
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
import com.valbenia.android.RNR_New.model.GetRnRActivityCount
import com.valbenia.android.RNR_New.model.GetRnRCycleId
import com.valbenia.android.RNR_New.model.InsertRNRMasterEntry
import com.valbenia.android.RNR_New.model.UploadRNRPhotoMobile
import com.valbenia.android.RNR_New.model.ValidateRefNoForRNRNew
import com.valbenia.android.Utility.CommanAlerts
import com.valbenia.android.webinar.InterfaceWebinar.DateSelectedListener
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.File
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements OnDateSetListener to receive the picked date, and RemoveClickListner so
 * ProductUserAdapter can hand row removals back here.
 */
class AddRetailsActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener,
    RemoveClickListner {
    var Activitytype_Id = 0
    var Activitytype_selection = 0
    var activity_id = 0
    /**
     * Entry type from the STATUS_ID extra. 1 shows the consumer card and requires at least one
     * consumer; 2 hides the card and skips that check.
     */
    private var attend_id = 0
    var cycle_id = 0
    /**
     * Holds an Int cycle id despite its name. It comes from CYCLE_ID, is replaced by the cycle
     * dialog's selection, and is sent with every request.
     */
    var cycle_id_str = 0
    var fileUri_retail: Uri? = null
    lateinit var file_excel_gdc: File
    /**
     * Assigned only in onActivityResult's RESULT_OK branch, together with filePath_retail.
     * uploadPhotoStarProductDemo reads it only after that path is non-empty, so the lateinit is
     * set by then.
     */
    lateinit var file_gdc: File
    private var is_direct_seller = 0
    var isimapregister = false
    var itemadd = 0
    private lateinit var mRecyclerAdapter_user: ProductUserAdapter
    private var pickerListener: DateSelectedListener? = null
    /**
     * Place spinner position. Index 0 is the "Select Place Of Meeting" hint row, so 0 means no
     * place chosen and submit is refused.
     */
    var plcae_id_retail = 0
    private lateinit var randrViewModel: RandRViewModel
    /**
     * Consumer rows shown in the recycler and sent whole with the master entry. It is kept
     * index-aligned with grpList_refno_r_ds.
     */
    var grpList_retail = ArrayList<objList>()
    private val DATE_PICKER = "datePicker"
    /**
     * Empty means no date is chosen. It is cleared each time the picker opens and refilled by
     * onDateSet.
     */
    private var Datestr = ""
    /**
     * Server district list. Spinner position p maps to index p-1 because of the hint row at
     * position 0.
     */
    var districtname_list = ArrayList<BindDistrict.Response>()
    private val districtname = java.util.ArrayList<String>()
    private val place_name = java.util.ArrayList<String>()
    private val activity_name = java.util.ArrayList<String>()
    /**
     * distId of the selected district, sent with the master entry. It keeps its last value when
     * the hint row is reselected.
     */
    var con_district_id: Int? = 0
    /**
     * District spinner position. 0 (the hint row) blocks submit.
     */
    var con_district_id_pos_retail: Int? = 0
    /**
     * Place label sent with the master entry, taken from the place list at spinner position minus
     * one.
     */
    var plcae_name_retail = ""
    var FILE_SELECT_CODE: Int = 12
    var ActivityId = ""
    /**
     * Empty means no photo was picked. Submit then posts the entry directly instead of uploading
     * first.
     */
    var filePath_retail = ""
    var gdc_excelpath = ""
    /**
     * Image path returned by the upload call, passed on to InsertRNRMasterEntrytoView.
     */
    var imagepath_retail = ""
    /**
     * Whole scanned QR string. Only its first "-" part is sent for validation.
     */
    var qr_ref_no_retail = ""
    var attend = ""
    /**
     * Ref numbers already added, used to reject duplicates. It must stay the same length and order
     * as grpList_retail.
     */
    var grpList_refno_r_ds = ArrayList<String>()

    /**
     * Filled by dialog_openCycle, which appends without clearing it first.
     */
    val cycle_name = ArrayList<String>()
    var CAMERA_REQUEST = 1888
    var MY_CAMERA_PERMISSION_CODE = 100



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_retails)

        // Both are reset so a recreated activity starts with no date and no known ref numbers.
        Datestr = ""
        grpList_refno_r_ds.clear()

        randrViewModel = ViewModelProviders.of(this).get(RandRViewModel::class.java)



        // Missing extras default to 0 or false. With STATUS_ID 0 neither title branch below runs
        // and submit does nothing.
        activity_id = intent.getIntExtra("ACTIVITY_ID", 0)
        attend_id = intent.getIntExtra("STATUS_ID", 0)
        cycle_id_str = intent.getIntExtra("CYCLE_ID", 0)
        isimapregister = intent.getBooleanExtra("ISIMAPREGISTER", false)
        Log.d("Statusid add", cycle_id_str.toString())
        Log.d("Statusid add ", cycle_id_str.toString())
        Log.d("Statusid add ", isimapregister.toString())
        // The banner appears only for an I-MAP-registered user on a consumer entry (STATUS_ID 1).
        if(isimapregister == true){
            if(attend_id == 1){
                findViewById<TextView>(R.id.txt_IsImapRegister).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_IsImapRegister).text = "As you are in I-Map you can also give consumer from responsible team."
            }
        }

        // Starts the load chain: getDistrict's observer calls getPlace once district data arrives.
        getDistrict()
        var view = findViewById<CardView>(R.id.card_consumer_view)
        if (attend_id == 1) {
            findViewById<CardView>(R.id.card_consumer_view).visibility =
                View.VISIBLE
            // The title embeds the cycle_title value stored in SharedPref, or an empty string when
            // it is absent.
            findViewById<TextView>(R.id.title_add_retail).setText("Enter Consumer Activity Details\n( for Cycle ${BaseApplication.SharedPref.read("cycle_title", "")} )")
        } else if(attend_id == 2){
            findViewById<CardView>(R.id.card_consumer_view).visibility =
                View.GONE
            findViewById<TextView>(R.id.title_add_retail).setText("Enter I-MAP Activity Details\n( for Cycle ${BaseApplication.SharedPref.read("cycle_title", "")} )")
        }

        // With camera permission granted, ScanActivity is opened with request code 123 and its
        // result is read in onActivityResult. Otherwise permission is requested with code 201,
        // after a rationale dialog when the system asks for one. The direct request also asks for
        // storage permission.
        findViewById<ImageView>(R.id.IMG_QR__retails_qr).setOnClickListener {
            if (checkPermission(Manifest.permission.CAMERA)) {
                val callCameraIntent = Intent(this, ScanActivity::class.java)
                startActivityForResult(callCameraIntent, 123)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
                alertBuilder.setMessage("Need camera permission. Please provide permission to access your camera.")
                    .setPositiveButton("OK"
                    ) { dialog, which ->
                        dialog.dismiss()
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            201
                        )
                    }
                    .setNegativeButton("Cancel"
                    ) { dialog, which -> dialog.dismiss() }

                val alert: AlertDialog = alertBuilder.create()
                alert.show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    201
                )
            }
        }
        findViewById<ImageView>(R.id.imageView_cross_retail).setOnClickListener {
            finish()
        }


        // Validation needs at least one of ref no. or mobile no.; both fields are sent as typed.
        findViewById<TextView>(R.id.textView_retail_ref_add).setOnClickListener {
            if (findViewById<EditText>(R.id.edittext_no_of_ref_retail).text.toString().length == 0 &&
                findViewById<EditText>(R.id.edittext_mob_no_rnr).text.toString().length == 0
            ) {
                CommanAlerts.showToast(this, "Please enter ref. no. OR mobile no.")
            } else {
                ValidateRefNoForRNRtoView(
                    findViewById<EditText>(R.id.edittext_no_of_ref_retail).text.toString(),
                    findViewById<EditText>(R.id.edittext_mob_no_rnr).text.toString()
                )
            }
        }


        findViewById<TextView>(R.id.txt_retail_photo).setOnClickListener {
            CommaontoOpenGallery.openGalleryActivity(this)
        }
        // The picker opens on today. Datestr is cleared first, so cancelling leaves submit blocked
        // even though the text view still shows the earlier date.
        findViewById<TextView>(R.id.txt_cycle_date_activity_retail).setOnClickListener {
            Datestr = ""
            val now = Calendar.getInstance()
            val dpd = DatePickerDialog.newInstance(
                this,
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DAY_OF_MONTH]
            )
            // Showing a DialogFragment after state is saved throws IllegalStateException. It is
            // ignored here, so no picker appears.
            try {
                dpd.show(supportFragmentManager, DATE_PICKER)
            } catch (e: IllegalStateException) {
            }
        }


        // The adapter works on grpList_retail itself and calls back OnRemoveClick on this
        // activity.
        mRecyclerAdapter_user = ProductUserAdapter(grpList_retail, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation =
            LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView_reatils_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView_reatils_list).adapter = mRecyclerAdapter_user

        // Checks run in order and only the first failing one is reported. Attend type 2 skips the
        // consumer-list check. With a photo, the entry is posted from the upload observer rather
        // than here.
        findViewById<TextView>(R.id.btn_submit_retail).setOnClickListener {
            if (attend_id == 1) {
                if (grpList_retail.size == 0) {
                    CommanAlerts.showToast(this, "Please add consumer details")
                } else if (Datestr.length == 0) {
                    CommanAlerts.showToast(this, "Please select date")
                }
                else if (plcae_id_retail == 0) {
                    CommanAlerts.showToast(this, "Please select Place")
                } else if (con_district_id_pos_retail == 0) {
                    CommanAlerts.showToast(this, "Please select district")
                } else {
                    if (filePath_retail.length == 0) {
                        InsertRNRMasterEntrytoView("", attend_id)
                    } else {
                        uploadPhotoStarProductDemo()
                    }
                }

            } else if (attend_id == 2) {
                if (Datestr.length == 0) {
                    CommanAlerts.showToast(this, "Please select date")
                }
                else if (plcae_id_retail == 0) {
                    CommanAlerts.showToast(this, "Please select Place")
                } else if (con_district_id_pos_retail == 0) {
                    CommanAlerts.showToast(this, "Please select district")
                } else {
                    if (filePath_retail.length == 0) {
                        InsertRNRMasterEntrytoView("", attend_id)
                    } else {
                        uploadPhotoStarProductDemo()
                    }
                }

            }
        }


    }



    override fun onResume() {
        super.onResume()
    }



    /**
     * Requests activity counts for the stored customer id, the given attend type and the current
     * cycle. It rebuilds activity_name with the hint "Select Activity Type" at index 0 followed by
     * each activityName.
     */
    fun getActivity(attend: Int) {
        val req_jsn = GetRnRActivityCount.Request("" + BaseApplication.SharedPref.readCustId(), attend, cycle_id_str)

        randrViewModel.getRnRActivityCountnApi(req_jsn)
            .observe(this, Observer { obj_account ->
                    activity_name.clear()
                    activity_name.add(0, "Select Activity Type")
                    for (i in obj_account.indices) {
                        activity_name.add("" + obj_account[i]?.activityName)
                    }

                    val adapter = ArrayAdapter<String>(
                        this,
                        R.layout.support_simple_spinner_dropdown_item,
                        activity_name
                    )
            })
    }




    /**
     * True only when the permission is currently granted to this app.
     */
    private fun checkPermission(permission: String): Boolean {
        val check = ContextCompat.checkSelfPermission(this, permission)
        return check == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Only request code 201 is handled, and only the first result decides the toast. For the
     * camera-plus-storage request, the camera grant alone decides it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 201) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QR scan result. The when block below still runs for every request code, this one
        // included.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {

            val result = data!!.getStringExtra("QR_RESPONSE")
            if (result == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                qr_ref_no_retail = result
                // The text before the first "-" is treated as the ref no.; for example "R12-A7" is
                // validated as "R12". A QR without "-" is sent whole.
                val qr_res_arr = result.split("-")
                ValidateRefNoForRNRtoView(qr_res_arr[0], "")
            }

        }


        // Image picker result
        try {
            // Any RESULT_OK result reaches this branch. A null data or data.data throws, and the
            // empty catch swallows it.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    fileUri_retail = data?.data!!
                    Log.d("dsdsds", "onActivityResult: " + data?.data?.path)

                    // The File is built straight from the URI path, with no content resolver
                    // lookup. That path is also what decides the submit route.
                    file_gdc = File(data?.data?.path)
                    filePath_retail = file_gdc.absolutePath.toString()
                    findViewById<TextView>(R.id.txt_image_path_retail).setText(file_gdc.absolutePath.toString())
                }

                // Result code 64 is reported using ImagePicker's error text for the returned
                // intent.
                64 -> {
                    Toast.makeText(
                        this,
                        ImagePicker.getError(data),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    Toast.makeText(
                        this,
                        "Task Cancelled",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (ex: java.lang.Exception) {
        }

    }

    /**
     * Reads the DATA column of the first row the content resolver returns for the URI. Any
     * failure, including a null cursor, yields "". The cursor is closed in every case.
     */
    private fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } catch (e: Exception) {
            Log.e("errrrr", "getRealPathFromURI Exception : $e")
            ""
        } finally {
            cursor?.close()
        }
    }

    /**
     * Shows a progress dialog and sends the ref no., mobile no., attend type and cycle for
     * validation. The observer reads only the first response element. ret_Value > 0 means a match;
     * otherwise the server's message is shown.
     */
    fun ValidateRefNoForRNRtoView(ref_no: String, mobno: String) {
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        val req_jsn = ValidateRefNoForRNRNew.Request(ref_no, "" + BaseApplication.SharedPref.readCustId(), mobno, attend_id, cycle_id_str.toString())

        randrViewModel.validateRefNoForRNRNewApi(req_jsn)
            .observe(this, Observer { obj_account ->
                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                if (obj_account[0].ret_Value > 0) {

                    // Duplicates are detected by the server-returned foundRefNo, not by the typed
                    // text, so a mobile-number lookup that resolves to a listed ref no. is also
                    // rejected.
                    if (grpList_refno_r_ds.contains(obj_account[0].foundRefNo)) {
                        CommanAlerts.showToast(
                            this,
                            "Ref. number already it is in list"
                        )
                    } else {

                        // The display label joins name and ref no.; for example name "Asha" with
                        // ref "R12" shows "Asha(R12)".
                        var list = objList(
                            "" + obj_account[0].foundRefNo,
                            "" + obj_account[0].name + "(" + obj_account[0].foundRefNo + ")",
                            "" + obj_account[0].mobileNo,
                            "",
                            "" + obj_account[0].refNoType
                        )
                        // Both lists grow together so that a row index also indexes its ref no. in
                        // OnRemoveClick.
                        grpList_retail.add(list)
                        grpList_refno_r_ds.add(obj_account[0].foundRefNo)

                        mRecyclerAdapter_user.notifyData(grpList_retail)
                    }

                } else {
                    CommanAlerts.showToast(
                        this,
                        obj_account[0].return_Message
                    )
                }
            })
    }


    /**
     * Opens the cycle dialog only when SharedPref holds a non-zero "cycleid"; when it holds 0,
     * nothing happens.
     */
    fun getCycleList() {
        randrViewModel.getCycleApi()
            .observe(this, Observer { obj_cycle_list ->
                if (BaseApplication.SharedPref.read("cycleid", 0) == 0) {
                } else {
                    dialog_openCycle(obj_cycle_list)
                }
            })
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. Submit just closes it, keeping the
     * spinner's last selection, and the cross closes the whole activity.
     */
    fun dialog_openCycle(obj_cycle_list: ArrayList<GetRnRCycleId.Response>) {

        val dialog = AlertDialog.Builder(this).create()
        val li = layoutInflater
        val view_dialog = li.inflate(R.layout.dialog_get_cycle, null, false)

        val spinner_cycle = view_dialog.findViewById<Spinner>(R.id.spinner_cycle)


        var txt_cycle_dialog_name = view_dialog.findViewById<TextView>(R.id.txt_cycle_dialog_name)

        var imageView_cross_cycle_dialog =
            view_dialog.findViewById<ImageView>(R.id.imageView_cross_cycle_dialog)

        var btn_submit_cycle = view_dialog.findViewById<TextView>(R.id.btn_submit_cycle)

        for (i in obj_cycle_list.indices) {


            val res = obj_cycle_list[i]
            cycle_name.add("" + res?.cycle)
        }

        val adapter = ArrayAdapter<String>(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            cycle_name
        )
        spinner_cycle.adapter = adapter
        spinner_cycle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // The position assignment is immediately replaced by the selected cycle's cycleID.
                // The spinner's first item is selected on attach, so cycle_id_str takes the first
                // cycle unless another is picked.
                cycle_id_str = position
                val res = obj_cycle_list[position]
                cycle_id_str = res!!.cycleID

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }


        btn_submit_cycle.setOnClickListener {
            try {
                dialog.dismiss()
            } catch (e: java.lang.Exception) {
                dialog.dismiss()
            }
        }

        imageView_cross_cycle_dialog.setOnClickListener({
            finish()
        })


        dialog.setView(view_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }





    /**
     * Sends file_gdc as multipart part "Upload". On ret_Value > 0 the returned image path is
     * passed straight to InsertRNRMasterEntrytoView; otherwise the server message is shown and
     * nothing is posted.
     */
    fun uploadPhotoStarProductDemo() {
        Log.d("TAG", "uploadPhotoDetails: 1" + file_gdc.absolutePath)
        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        val imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file_gdc)
        val imgFileBody = MultipartBody.Part.createFormData("Upload", file_gdc.name, imgFile)

        Log.d("TAG", "uploadPhotoDetails: 14" + file_gdc.absolutePath)
        randrViewModel.uploadActivityphotoApi(imgFileBody)
            .observe(this, Observer { obj_account ->

                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                if (obj_account.ret_Value.toInt() > 0) {
                    imagepath_retail = obj_account.image_Path.toString()
                    Log.d("TAG", "uploadPhotoDetails: 2" + imagepath_retail)
                    InsertRNRMasterEntrytoView(imagepath_retail, attend_id)

                } else {
                    CommanAlerts.showToast(
                        this,
                        "" + obj_account.return_Message
                    )
                }
            })

    }


    /**
     * Both callers pass attend_id as flag_id, so the same value is sent twice. The date is read
     * from the text view rather than Datestr, and district and place are sent by id and by name.
     */
    fun InsertRNRMasterEntrytoView(Imagepath: String, flag_id: Int) {

        CommaontoOpenGallery.showProgessdialogAct(this, 0)
        var request = InsertRNRMasterEntry.Request(
            "" + BaseApplication.SharedPref.readCustId(),
            flag_id.toString(),
            "" + activity_id,
            findViewById<TextView>(R.id.txt_cycle_date_activity_retail).text.toString(),
            "" + plcae_name_retail,
            "" + con_district_id,
            Imagepath,
            cycle_id_str.toString(),
            1,
            "",
            attend_id,
            grpList_retail
        )
        randrViewModel.insertRNRMasterEntryApi(request)
            .observe(this, Observer { obj_postAnswer ->
                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                // Only the first response element is checked. On success it opens
                // CompleteTaskActivity with the attend type as "ATTENDI" and closes this screen,
                // so the entry cannot be submitted twice from here.
                if (obj_postAnswer[0].ret_Value > 0) {

                    CommanAlerts.showToast(
                        this,
                        obj_postAnswer[0].return_Message
                    )

                    var intent = Intent(this, CompleteTaskActivity::class.java);
                    intent.putExtra("ATTENDI", attend_id)
                    startActivity(intent)
                    finish()
                } else {
                    CommanAlerts.showToast(
                        this,
                        obj_postAnswer[0].return_Message
                    )
                }
            })
    }

    /**
     * Loads the "PlaceOfMeeting" list into the place spinner behind a hint row.
     */
    fun getPlace() {

        CommaontoOpenGallery.showProgessdialogAct(this, 0)

        var request = GetPlaceOfMeeting.Request("PlaceOfMeeting")

        randrViewModel.getPlace(request)
            .observe(this, Observer { obj_account ->
                CommaontoOpenGallery.showProgessdialogDismissAct(this)
                place_name.clear()
                place_name.add(0, "Select Place Of Meeting")
                for (i in obj_account.indices) {
                    place_name.add("" + obj_account[i]?.placeOfMeeting)
                }

                val adapter = ArrayAdapter<String>(
                    this,
                    R.layout.support_simple_spinner_dropdown_item,
                    place_name
                )

                findViewById<Spinner>(R.id.spinner_con_place_of_retail).adapter = adapter
                findViewById<Spinner>(R.id.spinner_con_place_of_retail).onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Position 0 keeps any previously chosen name, but plcae_id_retail 0
                            // still blocks submit.
                            plcae_id_retail = position
                            if (position > 0) {
                                // Position p reads element p-1; for example choosing row 2 takes
                                // the second place returned.
                                plcae_name_retail = "" + obj_account!![position - 1]!!.placeOfMeeting
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
            })
    }

    /**
     * The progress dialog is dismissed only inside the non-null branch. getPlace runs each time
     * non-null district data is delivered.
     */
    fun getDistrict() {
        CommaontoOpenGallery.showProgessdialogAct(this, 0)

        randrViewModel.getDistrictApi()
            .observe(this, Observer { obj_account ->
                if (obj_account != null) {
                    CommaontoOpenGallery.showProgessdialogDismissAct(this)
                    districtname_list = obj_account
                    getPlace()
                    districtname.clear()
                    districtname.add(0, "Select District")
                    for (i in obj_account.indices) {
                        districtname.add("" + obj_account[i]?.district)
                    }

                    val adapter = ArrayAdapter<String>(
                        this,
                        R.layout.support_simple_spinner_dropdown_item,
                        districtname
                    )

                    findViewById<Spinner>(R.id.spinner_retail_district).adapter = adapter
                    findViewById<Spinner>(R.id.spinner_retail_district).onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // For example, with districts [A, B] the spinner shows ["Select
                                // District", A, B], and position 2 takes distId of B.
                                con_district_id_pos_retail = position
                                if (position > 0) {
                                    var pos_dis_id = districtname_list[position - 1]
                                    con_district_id = pos_dis_id?.distId
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }
                }
            })
    }


    override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, day: Int) {
        // The month is 0-based and nothing is zero-padded. For example year Y, month index 2, day
        // 5 gives "Y-3-5".
        Datestr = "$year-${(month + 1)}-${day}";

        Log.i("LLLLL", "date selected=" + Datestr)
        val textview_date = findViewById<TextView>(R.id.txt_cycle_date_activity_retail)
        textview_date.text = Datestr


        if (pickerListener != null) {
            pickerListener!!.onDateSelected(Datestr)
        }
    }

    /**
     * Removes the same index from both lists so they stay aligned. The index must be valid in
     * both, which holds because they are only appended and removed together.
     */
    override fun OnRemoveClick(index: Int) {
        grpList_retail.removeAt(index)
        grpList_refno_r_ds.removeAt(index)
        mRecyclerAdapter_user.notifyData(grpList_retail)
    }


}
