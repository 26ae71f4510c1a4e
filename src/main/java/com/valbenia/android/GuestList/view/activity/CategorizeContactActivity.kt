/*
 * Shows a pager of uncategorized contacts, one page each, so the user can give each contact a hot,
 * warm or cold type, one or more business categories and a city, then save it. The contact list
 * comes from the intent extra "data" and the start page from "position". Both are kept in
 * companion fields that the pager adapter and every page fragment read and change. City names come
 * from the region LiveData of GuestListFragment's view model and are copied into the shared
 * regionListstr list, which backs each page's spinner. After a save, a page removes its contact
 * from the shared list and calls setUpViewPager on the activity through mActivity. onCreate must
 * set the list, the page count and mActivity before the pager is built.
 */
package com.valbenia.android.GuestList.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.valbenia.android.BaseActivity
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.GuestList.view.fragment.GuestListFragment
import com.valbenia.android.GuestList.viewmodel.CategorizeContactViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts

class CategorizeContactActivity : BaseActivity() {

    val TAG =  "CategorizeContactActivity"

    companion object {
        /**
         * Set in onCreate only when the "data" extra is present. Pages reach the activity through
         * it with null-safe calls, so after onDestroy clears it their navigation calls do nothing.
         */
        var mActivity: CategorizeContactActivity? = null
        /**
         * Returned by the adapter's getCount and kept equal to the size of
         * mUnCategorizedContactModels: set in onCreate and again after each save shrinks the list.
         */
        var NUMBER_OF_PAGES = 0

        /**
         * Shared by every page. The adapter reads entries by 0-based page index, pages refer to
         * them by 1-based position, and saving removes the saved entry.
         */
        var mUnCategorizedContactModels : ArrayList<ContactsModel.UncategorizedContacts>? = null

        /**
         * Created in initializeRegionList for this activity. Pages use it to insert categorized
         * contacts and to read saved ones.
         */
        var articleViewModel: CategorizeContactViewModel? = null
        var positionToShow: Int = 0

        /**
         * Index 0 holds the "Select City" placeholder, followed by the region names. Spinner
         * adapters are built over this same list object, so a spinner position equals an index
         * here.
         */
        var regionListstr: ArrayList<String> = ArrayList()
    }

    val DEFAULT_ADDRESS = "Pune"
    val SUCCESS_MESSAGE  = " contact added successfully."

    // Page shown when the pager is (re)built; separate from the companion value
    var positionToShow: Int = 0

/**
 * The view model and region observer are set up before the extras are read. If "data" is missing,
 * the let block is skipped and no pager is built; the toast-and-finish branch runs only when
 * intent itself is null.
 */
override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categorize_contact)
        initializeRegionList()

        if (intent != null) {
            mUnCategorizedContactModels = intent.getParcelableArrayListExtra("data")
            mUnCategorizedContactModels?.let {
                Log.d("data pager","" + it.size)
                // 0-based index of the first page to show, defaulting to 0.
                positionToShow = intent.getIntExtra("position", 0)

                // Must be set before setUpViewPager, because the adapter's getCount returns this
                // value.
                NUMBER_OF_PAGES = mUnCategorizedContactModels!!.size
                // Assigned before the pager is built so that the fragments it creates can already
                // call back into this activity.
                mActivity = this
                initlizeViews()
                initlizeViewsbtn()
                setUpViewPager()
            }
        } else {
            Toast.makeText(applicationContext,"Something went wrong.. please try again",Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    fun initializeRegionList(){
        articleViewModel = ViewModelProviders.of(this).get(CategorizeContactViewModel::class.java)
        getPopularBlog()
    }

    /**
     * Does nothing when GuestListFragment's view model is null. Otherwise it observes region data
     * for as long as this activity is alive. Each non-null emission rebuilds regionListstr from
     * scratch. For example, regions [A, B] give ["Select City", A, B], so spinner position 1 is A.
     * A null emission shows "Failed" and leaves the list unchanged.
     */
    fun getPopularBlog() {
        if (GuestListFragment.articleViewModel != null) {
            GuestListFragment.articleViewModel?.getRegionData()?.observe(this, Observer {articles->
                if (articles != null) {

                    regionListstr.clear()
                    Log.d("response is ", "region saved")
                    regionListstr.add(0,"Select City")
                    for (i in articles.indices) {
                        val region = articles[i].region
                        RegionModel.RegionListModel(region)
                        regionListstr.add(region)

                    }

                } else CommanAlerts.showToast(this@CategorizeContactActivity,"Failed")

            })
        }
    }


    /**
     * Clears mActivity only if it still refers to this instance, so a newer instance that has
     * already replaced it stays reachable.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mActivity === this) mActivity = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initlizeViews() {
        setScreenTitle("Guest List")
    }
    private fun initlizeViewsbtn() {
        getBackButton().setOnClickListener { onBackPressed() }
    }
    /**
     * The home/up item takes the same back path as the custom back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Makes the toolbar the support action bar with the home/up arrow shown; taps on that arrow
     * reach onOptionsItemSelected as android.R.id.home.
     */
    fun initializeToolBar() {
        findViewById<Toolbar>(R.id.toolbar).title = "Guest List"
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(resources.getColor(android.R.color.white))
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Creates a new page fragment for each position from the shared list. The fragment's
     * "position" argument is 1-based: page 0 receives 1. getItemPosition returns POSITION_NONE, so
     * the ViewPager treats every existing page as gone when the data changes and recreates it
     * instead of keeping one built from an older list.
     */
    class CategorizeContactPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            val categorizeContactFragment = CategorizeContactFragment()
            val mBundle = Bundle()
            mBundle.putParcelable("data", mUnCategorizedContactModels!!.get(position))
            mBundle.putInt("position", position + 1)
            categorizeContactFragment.arguments = mBundle
            return categorizeContactFragment
        }

        override fun getCount(): Int {
            return NUMBER_OF_PAGES
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Builds a new adapter on every call, replacing the previous one, then jumps to
     * positionToShow. It is called from onCreate and by pages after previous/next clicks and after
     * a save.
     */
    fun setUpViewPager() {
        val viewPager = findViewById<ViewPager>(R.id.pager_cat_contact_list)
        viewPager.pageMargin = 50
        val myPagerAdapter = CategorizeContactPagerAdapter(supportFragmentManager)
        viewPager.adapter = myPagerAdapter
        viewPager.currentItem = positionToShow
    }

    /**
     * One contact's page. selectedPosition is this contact's 1-based position in the shared list;
     * page-index arithmetic uses selectedPosition - 1.
     */
    class CategorizeContactFragment : Fragment() {

        private var broadCastReceiver: BroadcastReceiver? = null
        var selectedPosition: Int = 0
        /**
         * Defaults to HOT, which matches the hot label being highlighted when the view is created.
         */
        var categoryType: Int = AppConstant.HOT
        /**
         * Cleared by the first spinner selection callback; in setUpSpinners that first callback is
         * skipped instead of applied.
         */
        private var mFirstTime = true

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                  savedInstanceState: Bundle?): View? {
            val rootView = inflater.inflate(R.layout.fragment_categorize_contact, container, false)
            val bundle = arguments
            val  mUnCategorizedContacts  = bundle!!.getParcelable<ContactsModel.UncategorizedContacts>("data")
            selectedPosition = bundle.getInt("position")

            rootView.findViewById<TextView>(R.id.txt_contact_name).text = "" + mUnCategorizedContacts!!.name
            // Shows position over the current list size, for example "2/5" for the second of five
            // contacts.
            rootView.findViewById<TextView>(R.id.txt_contact_position).text = "" + "$selectedPosition/${mUnCategorizedContactModels!!.size}"
            rootView.findViewById<TextView>(R.id.txt_hot_contact).setBackgroundColor(resources.getColor(R.color.colorAccent))

            // The first page hides the previous arrow and the last page hides the next arrow, so
            // the arrow handlers never step outside 1..size.
            if (selectedPosition == 1)
                rootView.findViewById<ImageView>(R.id.img_previous_contact).visibility = View.GONE

            if (selectedPosition == mUnCategorizedContactModels!!.size)
                rootView.findViewById<ImageView>(R.id.img_next_contact).visibility = View.GONE

            Log.d("response dsts  ", " " + regionListstr.size)
            val languageAdapter = ArrayAdapter(activity!!
                    ,
                    android.R.layout.simple_spinner_item,
                    regionListstr)
            // Specify the layout to use when teh list of choices appears
            languageAdapter.setDropDownViewResource(R.layout.row_guset_list_item)
            // Apply the adapter to the spinner
            rootView.findViewById<Spinner>(R.id.spinner_city_types).adapter = languageAdapter


            rootView.findViewById<Spinner>(R.id.spinner_city_types).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?,
                                            position: Int, id: Long) {
                    // view here is the fragment's root view, not selectedItemView. It is null
                    // until onCreateView returns, so ?.let skips the update in that case.
                    view?.findViewById<TextView>(R.id.txt_selected_type)?.let {
                        it.text = "" + regionListstr[position]
                    }

                    if(mFirstTime) {
                        mFirstTime = false
                    }

                }

                override fun onNothingSelected(parentView: AdapterView<*>) {
                    rootView.findViewById<Spinner>(R.id.spinner_city_types)!!.visibility = View.INVISIBLE
                }

            }

            rootView.findViewById<Spinner>(R.id.spinner_city_types).setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        rootView.findViewById<Spinner>(R.id.spinner_city_types).visibility = View.INVISIBLE
                    }
                }
            })


            // Starts on index 0, the "Select City" placeholder, which the Go check treats as no
            // city chosen.
            rootView.findViewById<Spinner>(R.id.spinner_city_types).setSelection(0)


            // Moves one page back. From position 3, selectedPosition becomes 2 and positionToShow
            // becomes index 1, the second page. The pager is then rebuilt to show it.
            rootView.findViewById<ImageView>(R.id.img_previous_contact).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedPosition -= 1
                    mActivity?.positionToShow = selectedPosition - 1
                    mActivity?.setUpViewPager()
                }
            })


            // Moves one page forward. From position 3, selectedPosition becomes 4 and
            // positionToShow becomes index 3.
            rootView.findViewById<ImageView>(R.id.img_next_contact).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedPosition += 1
                    mActivity?.positionToShow = selectedPosition - 1
                    mActivity?.setUpViewPager()
                }
            })


            // Tapping the selected-city text toggles the spinner's visibility; see showSpinner.
            rootView.findViewById<TextView>(R.id.txt_selected_type).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showSpinner()
                }
            })

            // The hot, cold and warm labels act as a single choice: each click highlights its own
            // label, resets the other two to white and stores the matching AppConstant type.
            rootView.findViewById<TextView>(R.id.txt_hot_contact).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    rootView.findViewById<TextView>(R.id.txt_hot_contact).setBackgroundColor(resources.getColor(R.color.colorAccent))
                    rootView.findViewById<TextView>(R.id.txt_warm_contact).setBackgroundColor(resources.getColor(R.color.cl_white))
                    rootView.findViewById<TextView>(R.id.txt_cold_contact).setBackgroundColor(resources.getColor(R.color.cl_white))
                    categoryType = AppConstant.HOT
                }
            })


            rootView.findViewById<TextView>(R.id.txt_cold_contact).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    rootView.findViewById<TextView>(R.id.txt_cold_contact).setBackgroundColor(resources.getColor(R.color.colorAccent))
                    rootView.findViewById<TextView>(R.id.txt_warm_contact).setBackgroundColor(resources.getColor(R.color.cl_white))
                    rootView.findViewById<TextView>(R.id.txt_hot_contact).setBackgroundColor(resources.getColor(R.color.cl_white))
                    categoryType = AppConstant.COLD
                }
            })
            rootView.findViewById<TextView>(R.id.txt_warm_contact).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    rootView.findViewById<TextView>(R.id.txt_warm_contact)
                            .setBackgroundColor(resources.getColor(R.color.colorAccent))
                    rootView.findViewById<TextView>(R.id.txt_hot_contact)
                            .setBackgroundColor(resources.getColor(R.color.cl_white))
                    rootView.findViewById<TextView>(R.id.txt_cold_contact)
                            .setBackgroundColor(resources.getColor(R.color.cl_white))
                    categoryType = AppConstant.WARM
                }
            })


            // Checks in order: at least one of the five category boxes must be ticked, then the
            // city text must differ from R.string.select_city; each failure shows its own toast.
            // On success it opens ContactsLocationActivity with the city as "data", registers the
            // receiver for action "1001" and saves right away.
            rootView.findViewById<Button>(R.id.button_go).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!rootView.findViewById<AppCompatCheckBox>(R.id.cb_agriculture).isChecked
                            && !rootView.findViewById<AppCompatCheckBox>(R.id.cb_business).isChecked
                            && !rootView.findViewById<AppCompatCheckBox>(R.id.cb_health_care).isChecked
                            && !rootView.findViewById<AppCompatCheckBox>(R.id.cb_home_care).isChecked
                            && !rootView.findViewById<AppCompatCheckBox>(R.id.cb_personal_care).isChecked
                    ) {

                        Toast.makeText(activity!!.applicationContext, "Please select category ${mUnCategorizedContacts!!.name} for contact.", Toast.LENGTH_SHORT).show()
                    } else if(rootView.findViewById<TextView>(R.id.txt_selected_type).text.toString()!= getString(R.string.select_city)) {
                        val intent = Intent(activity!!.applicationContext, ContactsLocationActivity::class.java)
                        intent.putExtra("data", "" + rootView.findViewById<TextView>(R.id.txt_selected_type).text)
                        startActivity(intent)
                        val intentFilter = IntentFilter()
                        intentFilter.addAction("1001")
                        // Registered only from API 33, where it can be kept unexported, so only
                        // broadcasts sent inside this app with action "1001" reach the receiver. The
                        // receiver saves the contact with the "data" extra as its address.
                        if (Build.VERSION.SDK_INT >= 33) activity!!.registerReceiver(broadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                        // Saves immediately, using the city text as the address.
                        saveDataInDatabase("" + view!!.findViewById<TextView>(R.id.txt_selected_type).text)
                    } else  Toast.makeText(activity!!.applicationContext,"Please select city ",Toast.LENGTH_SHORT).show()
                }
            })
            return rootView
        }

        /**
         * Creates the receiver once, if it does not exist yet. onStart does the same, so the
         * receiver exists before Go can register it. On each broadcast, the receiver saves this
         * contact with the broadcast's "data" extra as the address.
         */
        override fun onResume() {
            super.onResume()
            try{
                if (broadCastReceiver == null) {
                    broadCastReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            saveDataInDatabase(intent.getStringExtra("data"))
                        }
                    }
                }
            }catch (e : NullPointerException){

            }
        }
        override fun onStart() {
            super.onStart()
            try{
                if (broadCastReceiver == null) {
                    broadCastReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            saveDataInDatabase(intent.getStringExtra("data"))
                        }
                    }
                }
            }catch (e : NullPointerException){

            }
        }

        /**
         * Unregisters through the activity. Unregistering a receiver that was never registered
         * throws IllegalArgumentException, which the catch absorbs together with any other
         * exception.
         */
        override fun onDestroy() {
            super.onDestroy()
            try {
                if (broadCastReceiver != null) activity!!.unregisterReceiver(broadCastReceiver)
            }catch (e : Exception){

            }
        }

        /**
         * Toggles the spinner: if it is invisible, it is shown and performClick opens its
         * dropdown; otherwise it is hidden.
         */
        fun showSpinner() {
            if (view?.findViewById<Spinner>(R.id.spinner_city_types)!!.visibility == View.INVISIBLE) {
                view?.findViewById<Spinner>(R.id.spinner_city_types)!!.visibility = View.VISIBLE
                view?.findViewById<Spinner>(R.id.spinner_city_types)!!.performClick()
            } else
                view?.findViewById<Spinner>(R.id.spinner_city_types)!!.visibility = View.INVISIBLE
        }


        /**
         * Loads saved contacts from the view model when both a context and the view model are
         * present. It observes them for this fragment's lifecycle and toasts the first contact's
         * name.
         */
        fun getDbContact() {
            var myCartActicleModel : LiveData<List<ContactsModel.CategorizedContactModel>>? = null
            context?.let {
                articleViewModel?.let { articleViewModel ->
                    myCartActicleModel = articleViewModel.getContactViewSavedData(it)
                }
            }
            myCartActicleModel!!.observe(this, Observer {articles ->
                Toast.makeText(activity!!.applicationContext,"Name is  " + articles[0].name,Toast.LENGTH_SHORT).show()
            })
        }
        /**
         * Builds the city spinner again on the existing view. Here the first selection callback
         * only clears mFirstTime; later selections hide the spinner and copy the region name.
         * Inside onItemSelected, the view parameter is the spinner's selected row and shadows the
         * fragment's view.
         */
        private fun setUpSpinners() {
            val languageAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_item, regionListstr)

            // Specify the layout to use when teh list of choices appears
            languageAdapter.setDropDownViewResource(R.layout.row_guset_list_item)
            // Apply the adapter to the spinner
            view?.findViewById<Spinner>(R.id.spinner_city_types)!!.adapter = languageAdapter


            view?.findViewById<Spinner>(R.id.spinner_city_types)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, view: View,
                                            position: Int, id: Long) {
                    if (!mFirstTime) {
                        view.findViewById<Spinner>(R.id.spinner_city_types).visibility = View.INVISIBLE
                        view.findViewById<TextView>(R.id.txt_selected_type).text = "" + regionListstr[position]
                    } else mFirstTime = false
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {
                    view?.findViewById<Spinner>(R.id.spinner_city_types)!!.visibility = View.INVISIBLE
                }

            }
            view?.findViewById<Spinner>(R.id.spinner_city_types)!!.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (!hasFocus) view?.findViewById<Spinner>(R.id.spinner_city_types)!!.visibility = View.INVISIBLE
                }
            })

            view?.findViewById<Spinner>(R.id.spinner_city_types)!!.setSelection(0)
        }
        /**
         * Builds a CategorizedContactModel from the phone number of the list entry at
         * selectedPosition - 1, the shown name, the city text, the given address and categoryType.
         * It adds one 1/0 flag per checkbox, in the order health care, personal care, agriculture,
         * home care, business. The model is inserted only when a context is available.
         */
        private fun saveDataInDatabase(address : String?) {
            val articleModel = ContactsModel.CategorizedContactModel("" + mUnCategorizedContactModels!!.get(selectedPosition - 1).phoneNumber,
                    view!!.findViewById<TextView>(R.id.txt_contact_name).text.toString(),
                    "" + view!!.findViewById<TextView>(R.id.txt_selected_type).text,
                    address,
                    categoryType,
                    if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_health_care).isChecked) 1 else 0,
                    if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_personal_care).isChecked) 1 else 0,
                    if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_agriculture).isChecked) 1 else 0,
                    if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_home_care).isChecked) 1 else 0,
                    if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_business).isChecked) 1 else 0)
            context?.let {
                articleViewModel?.insertData(it ,articleModel)
            }
            Toast.makeText(activity!!.applicationContext,"" + articleModel.name + " added Successfully",Toast.LENGTH_SHORT).show()
            // Turns the position into a 0-based index, removes the saved contact and clamps the
            // index. With 3 contacts, saving position 3 removes index 2 and leaves size 2, so the
            // index is clamped to 1, the new last page. Saving position 1 removes index 0 and
            // keeps index 0, which now holds the next contact.
            selectedPosition -= 1
            mUnCategorizedContactModels!!.removeAt(selectedPosition)
            if (selectedPosition >= mUnCategorizedContactModels!!.size)
                selectedPosition = mUnCategorizedContactModels!!.size - 1

            // Finishes the activity once every contact has been saved; the steps below still run.
            if (mUnCategorizedContactModels!!.size == 0)
                activity!!.finish()

            // Updates the page count before the rebuild so getCount matches the shrunken list,
            // then shows the page at the clamped index.
            NUMBER_OF_PAGES = mUnCategorizedContactModels!!.size
            mActivity?.positionToShow = selectedPosition

            mActivity?.setUpViewPager()
        }
    }

}
