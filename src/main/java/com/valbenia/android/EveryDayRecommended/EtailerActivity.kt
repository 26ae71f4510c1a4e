/*
 * Drives a registration form with six spinners and a verify button. onCreate fills the literacy
 * spinner locally with the numbers 0 to 10. initializeMediaList then starts a chain that fills the
 * age, education, profession, order-frequency and time-spend spinners from the view model, each
 * one only after the previous list arrives. Each selection listener writes its position and the
 * chosen item's columnID into the companion object, and onResume sets isconvert from the
 * customer's account. The verify button blocks submission until all five server-backed spinners
 * have a real choice, then submitFormDetails sends the stored ids and closes the screen on a
 * positive result.
 */
package com.valbenia.android.EveryDayRecommended

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseActivity
import com.valbenia.android.BaseApplication
import com.valbenia.android.EveryDayRecommended.EretailerViewModel.Eretailerviewmodel
import com.valbenia.android.EveryDayRecommended.model.GetColumnDropDownValues
import com.valbenia.android.EveryDayRecommended.model.SubmitEtailerRegistration
import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesChildModel
import com.valbenia.android.MediaLibrary.model.MediaLibraryVidoesParentModel
import com.valbenia.android.MyAccount.model.AccountInfo
import com.valbenia.android.MyAccount.viewmodel.MyaccountViewModel
import com.valbenia.android.NetsurfEveryday.model.MLVSpinnerItem
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts

class EtailerActivity : BaseActivity() {

    /**
     * Set only by initializeMediaList, and read by every spinner loader and by submitFormDetails,
     * so none of those may run before that call or the lateinit access throws.
     */
    private lateinit var eretailerviewmodel: Eretailerviewmodel
    /**
     * Reassigned on each getAccountBase call, but ViewModelProviders returns the instance already
     * held for this activity after the first call, so the factory and its request take effect only
     * once per view model store.
     */
    lateinit var myaccountViewModel: MyaccountViewModel
    lateinit var recyclerView : RecyclerView
    var tabitem_id = 0
    var mediaLibraryList: ArrayList<MediaLibraryVidoesParentModel>? = ArrayList<MediaLibraryVidoesParentModel>()
    var mediaLibrarychildList: ArrayList<MediaLibraryVidoesChildModel>? = ArrayList<MediaLibraryVidoesChildModel>()
    var mediaLibrarySpinnerItemList = ArrayList<MLVSpinnerItem>()
    var age_SpinnerItemList = ArrayList<String>()
    var education_SpinnerItemList = ArrayList<String>()
    var profession_SpinnerItemList = ArrayList<String>()
    /**
     * Holds the literacy numbers 0 to 10 themselves. Unlike the other lists it has no placeholder
     * entry, and the chosen number is sent as it is rather than as a server id.
     */
    var literacy_SpinnerItemList = ArrayList<Int>()
    var weekly_SpinnerItemList = ArrayList<String>()
    var hourly_SpinnerItemList = ArrayList<String>()
    /**
     * These fields belong to the class, not to one screen. onCreate resets the chosen positions;
     * the chosen ids and isconvert stay set after the activity finishes and are seen by the next
     * instance until a listener or getAccountBase overwrites them.
     */
    companion object{
        var age_pos=0
        var edu_pos=0
        var profess_pos=0
        var weekly_pos=0
        var hours_pos=0
        var str_age_pos = ""
        var str_edu_pos = ""
        var str_profess_pos = ""
        var str_literacy_pos = ""
        var str_weekly_pos = ""
        var str_hours_pos = ""
        var isconvert=false
        var cat_name: String? = ""
        private var productCategoryList  = ArrayList<ValidateEtailer.ValidateEtailerResponse>()
        var literacy_pos=0
    }
    /**
     * Lets the provider build a MyaccountViewModel, which needs an AccountRequest in its
     * constructor. create ignores modelClass and casts unchecked, so it is only correct when asked
     * for MyaccountViewModel.
     */
    class MyAccountViewModelFactory(private val req_acc: AccountInfo.AccountRequest):
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return MyaccountViewModel(req_acc) as T
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because every later findViewById depends on it.
        setContentView(R.layout.activity_etailer)
        // Zero is the placeholder position. After this reset the verify button rejects the form
        // until each server-backed spinner's listener reports a real choice.
        age_pos = 0
        edu_pos = 0
        profess_pos = 0
        weekly_pos = 0
        hours_pos = 0
        initlizeViews()
        initlizeViewsbtn()
        var i = 0
        // i++ yields 0 before incrementing, so the range is 0..10 and the list receives the 11
        // values 0, 1, ..., 10. i is not read again.
        for (j in i++..10){
            literacy_SpinnerItemList.add(j)
            // The adapter, listener and button are set up once, on the last pass, when all eleven
            // values are already in the list. The break ends a loop that had no passes left
            // anyway.
            if(j==10){
                val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, literacy_SpinnerItemList)
                findViewById<Spinner>(R.id.spinner_literacy).setAdapter(adapter2)
                findViewById<Spinner>(R.id.spinner_literacy).onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long) {
                        // Since each entry equals its index, position 4 stores "4". Literacy has
                        // no position field, and the verify button does not check it.
                        str_literacy_pos = literacy_SpinnerItemList.get(position).toString()
                        Log.d("DDDD  ", "" + str_literacy_pos)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
                // Creates the view model and starts the spinner chain. This happens before the
                // verify click listener is attached.
                initializeMediaList()
                findViewById<Button>(R.id.verifyBtn_eretailer).setOnClickListener {
                    // The checks run in form order and stop at the first unchosen field, so one
                    // tap shows at most one toast.
                    if (EtailerActivity.age_pos == 0) {
                        CommanAlerts.showToast(this, "Please select Age")
                    } else if (EtailerActivity.edu_pos == 0) {
                        CommanAlerts.showToast(this, "Please select Education")
                    } else if (EtailerActivity.profess_pos == 0) {
                        CommanAlerts.showToast(this, "Please select Profession")
                    } else if (EtailerActivity.weekly_pos == 0) {
                        CommanAlerts.showToast(
                                this,
                                "Please select How frequently you order products online?"
                        )
                    } else if (EtailerActivity.hours_pos == 0) {
                        CommanAlerts.showToast(
                                this,
                                "Please select How much time you can give to Netsurf Business?"
                        )
                    } else {
                        submitFormDetails()

                        // These logs run right after the submission is started, before any
                        // response can arrive.
                        Log.d("DDDD  ", "" + str_age_pos)
                        Log.d("DDDD  ", "" + str_edu_pos)
                        Log.d("DDDD  ", "" + str_profess_pos)
                        Log.d("DDDD  ", "" + str_literacy_pos)
                        Log.d("DDDD  ", "" + str_weekly_pos)
                        Log.d("DDDD  ", "" + str_hours_pos)
                    }

                }
                break
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so isconvert follows the latest account response
        // received, not only the one from first launch.
        getAccountBase()
    }

    fun initializeMediaList(){
        // The view model is scoped to this activity, so the same instance serves all five loaders
        // and the later submission.
        eretailerviewmodel = ViewModelProviders.of(this).get(Eretailerviewmodel::class.java)
        getAgeSpinner("EtailerAgeGroup")
    }


    // The spinners are loaded one after another: each loads the next once its values arrive.
    fun getAgeSpinner(col_name:String){
        var req_Spinner = GetColumnDropDownValues.Request(col_name)
        // The returned LiveData is nullable. When it is null, nothing is observed and none of the
        // later spinners load.
        var gad = eretailerviewmodel.getAllSpinnerbyName(req_Spinner)
        gad?.observe(this, androidx.lifecycle.Observer<List<GetColumnDropDownValues.Response>> {
                adList ->
            if (adList != null) {
                // col_name is always the one initializeMediaList passes, so this check passes.
                // Education is still requested if building this spinner throws, because that call
                // sits outside the try.
                if(col_name=="EtailerAgeGroup"){
                try {
                    age_SpinnerItemList.clear()
                     // Index 0 is the placeholder, so spinner position p maps to adList[p - 1].
                     age_SpinnerItemList.add(0, "Select Age")
                    for (i in adList){
                        if (i!=null){
                            age_SpinnerItemList.add(""+i.columnDescription)
                        }
                    }
                    val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, age_SpinnerItemList)
                    findViewById<Spinner>(R.id.spinner_age_grp).setAdapter(adapter2)
                    findViewById<Spinner>(R.id.spinner_age_grp).onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long) {
                            age_pos = position
                            // Example: adList holds entries with columnIDs 3 and 7. The list
                            // becomes "Select Age" followed by their two descriptions. Picking
                            // position 2 sets age_pos to 2 and str_age_pos to "7", while position
                            // 0 clears the id to an empty string.
                            str_age_pos = if (position > 0) "" + adList[position - 1].columnID else ""
                            Log.d("DDDD  ", "" + str_age_pos)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }
                } catch (e: Exception) {

                }
                }
                // Education is requested only after this observer gets a non-null list. A null
                // list ends the chain here.
                geEducationSpinner("EtailerEducation")
            }

        })
    }
    fun geEducationSpinner(col_name:String){
        var req_Spinner = GetColumnDropDownValues.Request(col_name)
        var gad = eretailerviewmodel.getAllSpinnerbyName(req_Spinner)
        gad?.observe(this, androidx.lifecycle.Observer<List<GetColumnDropDownValues.Response>> {
                adList ->
            if (adList != null) {
                if(col_name=="EtailerEducation"){
                    // Clearing first keeps the placeholder at index 0 and stops entries from
                    // piling up if the observer is notified again.
                    education_SpinnerItemList.clear()
                    education_SpinnerItemList.add(0, "Select Education")
                    for (i in adList){
                        if (i!=null){
                            education_SpinnerItemList.add(""+i.columnDescription)
                        }
                    }
                    val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, education_SpinnerItemList)
                    findViewById<Spinner>(R.id.spinner_education).setAdapter(adapter2)
                    findViewById<Spinner>(R.id.spinner_education).onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long) {
                            edu_pos = position
                            // Uses the same offset as age: position 3 reads adList[2].columnID.
                            str_edu_pos = if (position > 0) "" + adList[position - 1].columnID else ""
                            Log.d("DDDD  ", "" + str_edu_pos)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }
                    // Profession is requested only after the education adapter and listener are in
                    // place.
                    getEtailerProfessionSpinner("EtailerProfession")

                } 
            }

        })
    }
    fun getEtailerProfessionSpinner(col_name:String){
        var req_Spinner = GetColumnDropDownValues.Request(col_name)
        var gad = eretailerviewmodel.getAllSpinnerbyName(req_Spinner)
        gad?.observe(this, androidx.lifecycle.Observer<List<GetColumnDropDownValues.Response>> {
                adList ->
            if (adList != null) {
                if(col_name=="EtailerProfession"){
                    profession_SpinnerItemList.clear()
                    profession_SpinnerItemList.add(0, "Select Profession")
                    for (i in adList){
                        if (i!=null){
                            profession_SpinnerItemList.add(i.columnDescription.toString())
                        }
                    }
                    val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, profession_SpinnerItemList)
                    findViewById<Spinner>(R.id.spinner_profession).setAdapter(adapter2)
                    findViewById<Spinner>(R.id.spinner_profession).onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long) {
                            profess_pos = position
                            // The value sent is the server's columnID, not the profession text
                            // shown in the spinner.
                            str_profess_pos = if (position > 0) "" + adList[position - 1].columnID else ""
                            Log.d("DDDD  ", "" + str_profess_pos)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }
                    // The next link in the chain: order frequency loads only after profession's
                    // list has been shown.
                    getEtailerOnlineOrderFrequencySpinner("EtailerOnlineOrderFrequency")

                }
            }

        })
    }
    fun getEtailerOnlineOrderFrequencySpinner(col_name:String){
        var req_Spinner = GetColumnDropDownValues.Request(col_name)
        var gad = eretailerviewmodel.getAllSpinnerbyName(req_Spinner)
        gad?.observe(this, androidx.lifecycle.Observer<List<GetColumnDropDownValues.Response>> {
                adList ->
            if (adList != null) {
                if(col_name=="EtailerOnlineOrderFrequency"){
                    weekly_SpinnerItemList.clear()
                    weekly_SpinnerItemList.add(0, "Select Frequency")
                    for (i in adList){
                        if (i!=null){
                            weekly_SpinnerItemList.add(i.columnDescription.toString())
                        }
                    }
                    val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, weekly_SpinnerItemList)
                    findViewById<Spinner>(R.id.spinner_order).setAdapter(adapter2)
                    findViewById<Spinner>(R.id.spinner_order).onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long) {
                            weekly_pos = position
                            // weekly_pos feeds the fourth verify check, and str_weekly_pos carries
                            // the chosen frequency's columnID into the request.
                            str_weekly_pos = if (position > 0) "" + adList[position - 1].columnID else ""
                            Log.d("DDDD  ", "" + str_weekly_pos)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }
                    // The last link. The time-spend loader starts no further request.
                    getEtailerRetailTimeSpendSpinner("EtailerRetailTimeSpend")

                }
            }

        })
    }
    /**
     * Until this list arrives, hours_pos stays 0, so the verify button keeps asking for the time
     * choice even if every earlier spinner is set.
     */
    fun getEtailerRetailTimeSpendSpinner(col_name:String){
        var req_Spinner = GetColumnDropDownValues.Request(col_name)
        var gad = eretailerviewmodel.getAllSpinnerbyName(req_Spinner)
        gad?.observe(this, androidx.lifecycle.Observer<List<GetColumnDropDownValues.Response>> {
                adList ->
            if (adList != null) {
                if(col_name=="EtailerRetailTimeSpend"){
                     hourly_SpinnerItemList.clear()
                    hourly_SpinnerItemList.add(0, "Select Time")
                    for (i in adList){
                        if (i!=null){
                            hourly_SpinnerItemList.add(i.columnDescription.toString())
                        }
                    }
                    val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, hourly_SpinnerItemList)
                    findViewById<Spinner>(R.id.spinner_business_time).setAdapter(adapter2)
                    findViewById<Spinner>(R.id.spinner_business_time).onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long) {
                            hours_pos = position
                            // str_hours_pos is the last of the chosen values passed to the
                            // submission request.
                            str_hours_pos = if (position > 0) "" + adList[position - 1].columnID else ""
                            Log.d("DDDD  ", "" + str_hours_pos)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }

                }
            }

        })
    }

    private fun initlizeViews() {
        // Sets the title through the BaseActivity helper; the screen needs no other view setup
        // here.
        setScreenTitle("Etailer Registration")
    }
    private fun initlizeViewsbtn() {
        // The back button from BaseActivity behaves the same as the system back action.
        getBackButton().setOnClickListener({
            onBackPressed()
        })
    }
    fun getAccountBase(){
        // The request is built from the stored customer id. Because a retained view model keeps
        // its first request, later calls do not change what is fetched.
        var req_acc = AccountInfo.AccountRequest("" + BaseApplication.SharedPref.readCustId())
        val factory = MyAccountViewModelFactory(req_acc)
        myaccountViewModel = ViewModelProviders.of(this,factory).get(MyaccountViewModel::class.java)
        myaccountViewModel?.accountResponseLiveData
            ?.observe(this, androidx.lifecycle.Observer<ArrayList<AccountInfo.AccountResponse>> {
                    obj_account ->
                try{
                    if (obj_account != null) {
                        // Only the first account is read. An empty list throws inside the try and
                        // is swallowed, which leaves isconvert unchanged.
                        val account = obj_account.get(0)
                        // Only regularReceiptType 6 gives false. Any other type, or a null first
                        // entry, gives true.
                        if (account != null && account.regularReceiptType == 6) {
                            isconvert= false
                        }else{
                            isconvert= true
                        }
                    } else {
                        // A null list shows a "Failed" toast and leaves isconvert as it was.
                        CommanAlerts.showToast(
                                this@EtailerActivity,
                                "Failed"
                        )
                    }
                }catch (e:Exception){
                }
            })
    }
    fun submitFormDetails(){
        // Sends the server ids (columnID) of the chosen values, and literacy's value. isconvert is
        // whatever the last account response set, or its earlier value if none has arrived.
        var requ = SubmitEtailerRegistration.Request(
                BaseApplication.SharedPref.readCustId(),
                ""+ str_age_pos,
                "" + str_edu_pos,
                "" + str_profess_pos,
                ""+ str_literacy_pos,
                ""+str_weekly_pos,
                ""+ str_hours_pos,
                "",
               isconvert)
        // The result is judged only by the first entry of the returned list.
        eretailerviewmodel?.submitRegistration(requ)?.observe(this,
                object : Observer<List<SubmitEtailerRegistration.Response>> {
                    override fun onChanged(adList: List<SubmitEtailerRegistration.Response>?) {
                        if (adList != null) {
                            // Only a positive Retu_Value shows the server's Retu_Message and
                            // closes the screen. Zero or a negative value leaves the form open
                            // with no message, and a null list does nothing.
                            if (adList.get(0)?.Retu_Value!! > 0) {
                                CommanAlerts.showToast(
                                        this@EtailerActivity,
                                        ""+adList.get(0)?.Retu_Message!!
                                )
                                // Finishing returns to the previous screen, while the companion
                                // fields keep the submitted ids.
                                finish()
                            }
                        }

                    }
                })
    }

}
