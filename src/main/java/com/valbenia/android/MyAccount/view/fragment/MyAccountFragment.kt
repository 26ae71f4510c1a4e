/*
 * Shows the signed-in customer's account screen: account data, a list of cycles, each cycle's
 * turnover, and a profile image chosen through ImagePicker. onCreateView inflates root, may open
 * the picker, and asks for camera and storage permissions. onResume builds myaccountViewModel and
 * calls getAccountBase, which stores the accounts and calls getCycleViewList to fill
 * recyclerView_myaccount with a TOAdapter. Through CallbackInterface, passDataCallbackCycleId
 * fills turnOverRecyclerView through setCycleWiseRecycler, and passDataCallback opens the picker.
 * Every loader needs root and myaccountViewModel, so it can only run after onCreateView and
 * initialization; all observers are bound to the host activity's lifecycle.
 */
package com.valbenia.android.MyAccount.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.dhaval2404.imagepicker.ImagePicker
import com.valbenia.android.BaseApplication
import com.valbenia.android.InterfaceHome.CallbackInterface
import com.valbenia.android.MyAccount.adapter.TOAdapter
import com.valbenia.android.MyAccount.adapter.TurnOverAdapter
import com.valbenia.android.MyAccount.model.AccountInfo
import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.MyAccount.viewmodel.MyaccountViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * The fragment passes itself twice to TOAdapter and implements CallbackInterface: passDataCallback
 * opens the image picker and passDataCallbackCycleId loads one cycle's turnover.
 */
class MyAccountFragment() : Fragment()  , CallbackInterface{




    /**
     * Set from root.context in onCreateView and handed to TurnOverAdapter. Because it is lateinit,
     * setCycleWiseRecycler depends on onCreateView having run first.
     */
    lateinit var contextd: Context
    lateinit var root: View

    /**
     * Latest account list from getAccountBase. It is passed to each TOAdapter that
     * getCycleViewList builds.
     */
    private var dataaccountArrayList  = java.util.ArrayList<AccountInfo.AccountResponse>()
    /**
     * Latest cycle list from getCycleViewList. TOAdapter also receives it as its cycle data.
     */
    private var dataaccountcycleArrayList  = java.util.ArrayList<CycleWiseCustTurnOver.CycleName>()
    /**
     * Latest turnover response, written by getAccount_CycleWiseData and by setCycleWiseRecycler,
     * which reverses it in place. The next getCycleViewList passes it to TOAdapter.
     */
    private var dataaccountcycleArrayList_res  = java.util.ArrayList<CycleWiseCustTurnOver.Reponse>()

    private val dataaccountArrayList_todetails = java.util.ArrayList<AccountInfo.TODetail>()

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var myaccountViewModel: MyaccountViewModel
    /**
     * Request code for the camera permission asked in makeRequest. onRequestPermissionsResult
     * matches this code only.
     */
    private val RECORD_REQUEST_CODE = 104
    var fileUri: Uri? =null
    lateinit var filePath: String
    lateinit var  file: File

    /**
     * Asked below API 33; permissions() chooses between this array and storage_permissions_33.
     */
    var storage_permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Media permissions asked on API 33 (TIRAMISU) and above.
     */
    var storage_permissions_33 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO
    )



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        root = inflater.inflate(R.layout.my_account_new_layout, container, false)
        val progress = root.findViewById(R.id.progress_my_account) as RelativeLayout
        // The spinner stays visible until an observer in getCycleViewList or a failure path hides
        // it.
        progress.visibility = View.VISIBLE // Default state
        contextd = root.context

        // With no stored value, read returns null and null.toString() gives "null". So the picker
        // opens only when the flag is exactly "1".
        if(BaseApplication.SharedPref.read(AppConstant.IS_ACCOUNT_PAGE,null).toString()=="1"){
            ImagePicker.with(this)
                .crop()
                .compress(500)
                .maxResultSize(1080, 1080)
                .start()
        }

        // The camera permission goes out with code 104 and the storage or media set with code 901,
        // both through the host activity.
        setupPermissions()
        val p: Array<String>? = permissions()
        if (p != null) {
            ActivityCompat.requestPermissions(requireActivity(), p, 901)
        }

        return root
    }


    private fun initialization() {
        val data_three = AccountInfo.AccountRequest(BaseApplication.SharedPref.readCustId().toString())
        val factory: ViewModelProvider.NewInstanceFactory = MyAccountViewModelFactory(data_three)
        // ViewModelProviders keeps one MyaccountViewModel per fragment store. The factory and its
        // customer-id request are only used the first time; later resumes get the same instance.
        myaccountViewModel = ViewModelProviders.of(this, factory).get(MyaccountViewModel::class.java)

    }


    override fun onResume() {
        super.onResume()
        // Must come before getAccountBase, which reads the lateinit myaccountViewModel.
        initialization()
        // Runs on every resume, and each call replaces the observer bound to the activity
        // lifecycle, not this fragment's view.
        getAccountBase()

    }


     fun getAccount_CycleWiseData(cycleid:Int,position_:Int) {
         // Builds the request from the stored customer id, the chosen cycle and a fixed 0.
         val req_turnover = CycleWiseCustTurnOver.Request(BaseApplication.SharedPref.readCustId(),cycleid,0)
         activity.let {
            it?.let { it1 ->
                myaccountViewModel.getCyclewiseAccountResponseLiveData(req_turnover).observe(it1,
                    object : Observer<ArrayList<CycleWiseCustTurnOver.Reponse>> {
                        override fun onChanged(obj_account: ArrayList<CycleWiseCustTurnOver.Reponse>?) {
                            if (obj_account != null) {
                                // Replaces the shared turnover list. getCycleViewList then
                                // rebuilds the cycle adapter with it and with position_.
                                dataaccountcycleArrayList_res = obj_account!!
                                getCycleViewList(position_)
                                Log.d("VVVVV ", "" + dataaccountArrayList_todetails.size)
                                Log.d("response is ", "" + obj_account.size)
                            }
                            else
                            {
                                activity.let {
                                    it?.let { it1 ->
                                        CommanAlerts.showToast(it1, "Failed")
                                    }
                                }


                            }
                        }

                    })

            }
        }
    }

    /**
     * Shows the spinner, fetches one cycle's turnover and shows it in turnOverRecyclerView through
     * a new TurnOverAdapter and layout manager.
     */
    fun setCycleWiseRecycler(cycleid: Int) {
        val progress = root.findViewById(R.id.progress_my_account) as RelativeLayout
        progress.visibility = View.VISIBLE // Default state

        val req_turnover = CycleWiseCustTurnOver.Request(BaseApplication.SharedPref.readCustId(),cycleid,0)
        activity.let {
            it?.let { it1 -> myaccountViewModel.getCyclewiseAccountResponseLiveData(req_turnover).observe(it1,
                    Observer<ArrayList<CycleWiseCustTurnOver.Reponse>> {
                        // Hidden on every emission, before the null check, so both the success
                        // path and the failure path stop the spinner.
                        root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                        if(it!=null) {
                            // Any exception while binding the list is reported as a "Failed" toast
                            // instead of crashing the observer.
                            try {

                            dataaccountcycleArrayList_res = it!!
                            // The list is reversed in place, so a response [A, B, C] is shown as
                            // C, B, A.
                            dataaccountcycleArrayList_res.reverse();
                            linearLayoutManager = LinearLayoutManager(activity)

                            root.findViewById<RecyclerView>(R.id.turnOverRecyclerView).layoutManager =
                                linearLayoutManager
                            root.findViewById<RecyclerView>(R.id.turnOverRecyclerView).hasFixedSize()
                            // The adapter is built only while the fragment has an activity.
                            // Otherwise the adapter is set to null.
                            root.findViewById<RecyclerView>(R.id.turnOverRecyclerView).adapter =
                                activity?.let { it1 ->
                                    TurnOverAdapter(
                                        contextd,
                                        dataaccountcycleArrayList_res //data
                                    )
                                }

                            Log.d("VVVVV ", "" + dataaccountArrayList_todetails.size)
                            Log.d("response is ", "" + it.size)


                            }
                            catch (ex: Exception){
                                activity?.let { act ->
                                    CommanAlerts.showToast(act, "Failed")
                                }
                            }
                        }
                        else
                        {
                            activity.let {
                                it?.let { it1 ->
                                    CommanAlerts.showToast(it1, "Failed")
                                }
                            }

                            progress.visibility = View.GONE

                        }
                    }) }

        }


    }








    /**
     * Shows the spinner, then observes the cycle list and binds recyclerView_myaccount to a new
     * TOAdapter. The adapter receives the accounts, the latest turnover list, the cycles, the view
     * model and position_sent.
     */
    fun getCycleViewList(position_sent: Int){

        val progress = root.findViewById(R.id.progress_my_account) as RelativeLayout
        progress.visibility = View.VISIBLE // Default state
        activity.let {
            it?.let { it1 ->

                myaccountViewModel.getCycleListModel().observe(it1, object :Observer<ArrayList<CycleWiseCustTurnOver.CycleName>>{
                    override fun onChanged(cyclelist: ArrayList<CycleWiseCustTurnOver.CycleName>?) {
                            if (cyclelist != null) {
                                Log.i("PPPP","position="+position_sent)
                                // An empty list gives a null cycleid, which is only logged.
                                val cycleid = cyclelist!!.getOrNull(0)?.cycleId
                                Log.d("response is ","" + cycleid)
                                val progress =
                                    root.findViewById(R.id.progress_my_account) as RelativeLayout
                                // The spinner is hidden only for a non-null list. A null list
                                // shows the "Failed" toast and leaves the spinner showing.
                                progress.visibility = View.GONE

                                // Stored before the adapter is built, so TOAdapter gets this
                                // emission's cycles.
                                dataaccountcycleArrayList = cyclelist!!
                                linearLayoutManager = LinearLayoutManager(activity)
                                root.findViewById<RecyclerView>(R.id.recyclerView_myaccount).layoutManager =
                                    linearLayoutManager
                                root.findViewById<RecyclerView>(R.id.recyclerView_myaccount).hasFixedSize()
                                // getAccountBase passes -1 as the position;
                                // getAccount_CycleWiseData passes its caller's position.
                                root.findViewById<RecyclerView>(R.id.recyclerView_myaccount).adapter =
                                    activity?.let { it1 ->
                                        TOAdapter(
                                            this@MyAccountFragment,
                                            this@MyAccountFragment,
                                            it1,
                                            dataaccountArrayList, //data

                                            dataaccountcycleArrayList_res,

                                            dataaccountcycleArrayList, // cycle data list

                                            myaccountViewModel,
                                            position_sent

                                        )
                                    }

                                Log.d("cycle size ", "" + dataaccountcycleArrayList.size)
                            }
                            else
                            {
                                activity.let {
                                    it?.let { it1 ->
                                        CommanAlerts.showToast(it1, "Failed")
                                    }
                                }
                            }
                    }


                })

            }
        }



    }



    /**
     * Observes the account LiveData. A non-null list saves the first account's region, stores the
     * list and chains into getCycleViewList.
     */
    fun getAccountBase(): Unit {

        activity.let {
            it?.let { it1 ->
                myaccountViewModel.accountResponseLiveData.removeObservers(it1)
                myaccountViewModel.accountResponseLiveData.observe(it1,

                        object : Observer<ArrayList<AccountInfo.AccountResponse>> {

                            override fun onChanged(obj_account: ArrayList<AccountInfo.AccountResponse>?) {

                                try {
                                    if (obj_account != null) {

                                        // The first account's region becomes the login region; an
                                        // empty list throws here and the catch below reports it.
                                        BaseApplication.SharedPref.write(AppConstant.LOGIN_REGION,obj_account!!.get(0)?.region)

                                        dataaccountArrayList = obj_account!!

                                        // The spinner stays up until getCycleViewList's observer
                                        // receives the cycle list.
                                        getCycleViewList(-1)

                                    } else {
                                        activity.let {
                                        it?.let { it1 ->
                                            CommanAlerts.showToast(it1, "Failed")

                                        }

                                    }
                                    }


                                } catch (ex: Exception) {
                                    // Hides the spinner because the chained getCycleViewList call
                                    // never ran.
                                    root.findViewById<RelativeLayout>(R.id.progress_my_account).visibility = View.GONE
                                    activity?.let { act ->
                                        CommanAlerts.showToast(act, "Failed")
                                    }
                                }


                            }

                        })

            }
        }


    }



    private fun setupPermissions() {
        // permission is null when there is no activity. Null never equals PERMISSION_GRANTED, so
        // makeRequest is called, and it then does nothing without an activity.
        val permission = activity?.let {
            ContextCompat.checkSelfPermission(it,
                android.Manifest.permission.CAMERA)
        }

        if (permission != PackageManager.PERMISSION_GRANTED) {
            makeRequest()
        }



    }

    private fun makeRequest() {
        activity?.let {
            ActivityCompat.requestPermissions(it,
                arrayOf(android.Manifest.permission.CAMERA),
                RECORD_REQUEST_CODE)
        }
    }

    override
    fun onRequestPermissionsResult(requestCode: Int,
                                   permissions: Array<String>,
                                   grantResults: IntArray) {
        // Only code 104 is matched. An empty grantResults array, as from a cancelled request, is
        // grouped with an explicit denial.
        when (requestCode) {
            RECORD_REQUEST_CODE -> {

                if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {


                } else {


                }
            }
        }
    }


    /**
     * message is ignored. Opens the picker with the same crop, 500 compress and 1080x1080 limits
     * as onCreateView.
     */
    override fun passDataCallback(message: String) {
        ImagePicker.with(this)
            .crop()
            .compress(500)
            .maxResultSize(1080, 1080)
            .start()
    }


    /**
     * Chooses by the running SDK: API 33 and above gets the media-read set, older releases get the
     * read and write storage pair.
     */
    fun permissions(): Array<String>? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return storage_permissions_33
        } else {
            return storage_permissions
        }
    }

    /**
     * i_pos is ignored; only cycleid picks the turnover to load.
     */
    override fun passDataCallbackCycleId(cycleid: Int, i_pos: Int) {

        setCycleWiseRecycler(cycleid)

    }


    private fun showSnackBar(message: String){
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only resultCode is checked, not requestCode, so every result that reaches this fragment
        // is handled as a picker result.
        when (resultCode) {
            Activity.RESULT_OK  -> {
                // Image Uri will not be null for RESULT_OK
                fileUri = data?.data!!
                // commit writes synchronously, so the Uri is stored under "fileUri" in the
                // "MYACCOUNT" preferences before decoding starts.
                val editor = requireContext().getSharedPreferences("MYACCOUNT", Context.MODE_PRIVATE).edit()
                editor.putString("fileUri", fileUri.toString())
                editor.commit()



                val buffered = ByteArrayOutputStream()
                // Uses the Uri's path component as a file-system path, so the image is read from a
                // local file.
                val file = fileUri?.let { File(it.path) }
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888

                // ARGB_8888 decodes with 4 bytes per pixel; a 1080x1080 image takes about 4.7 MB.
                var bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it , null, options) }
                // JPEG at quality 100 re-encodes at the highest quality setting.
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, buffered)
                val imageBytes = buffered.toByteArray()
                // Base64.DEFAULT wraps the output in lines of 76 characters.
                val encodedImage: String = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                // The log line has the form of a JPEG data URI.
                Log.i("AA PhotoPath", "data:image/jpeg;base64,"+encodedImage)



                 (view?.findViewById<RecyclerView>(R.id.recyclerView_myaccount) as RecyclerView).adapter?.notifyDataSetChanged();

            }
            // ImagePicker.getError turns the result intent into the message used in the toast and
            // the log.
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(context, "jjj " + ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                Log.i("aAA PhotoPath", ""+   ImagePicker.getError(data))

            }
            else -> {
                // Covers every other result code, including a cancelled picker.
                Toast.makeText(context, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }





    }


    /**
     * Holds the account request so the view model can be built with it.
     */
    class MyAccountViewModelFactory(private val req_acc: AccountInfo.AccountRequest) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a MyaccountViewModel. The cast is unchecked, so
            // a request for any other class fails where the result is used.
            return MyaccountViewModel(req_acc) as T
        }
    }


}
