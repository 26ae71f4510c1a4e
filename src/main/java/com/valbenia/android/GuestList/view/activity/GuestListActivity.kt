/*
 * Hosts three contact tabs in a ViewPager, with TabLayout and ViewPager listeners keeping the
 * selected tab and the visible page in step. During onCreate a posted main-thread task reads a
 * SharedPref flag, and if it is unset the phone's contacts are imported as soon as READ_CONTACTS
 * is granted, either at once or later in onRequestPermissionsResult. The import observes the view
 * model's contact set, inserts each contact that has a phone number as an uncategorized contact,
 * then writes the flag so later launches skip the import.
 */
package com.valbenia.android.GuestList.view.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.valbenia.android.BaseActivity
import com.valbenia.android.BaseApplication
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.repository.ContactViewModelFactory
import com.valbenia.android.GuestList.view.fragment.CategorisedFragment
import com.valbenia.android.GuestList.view.fragment.ProspectorBroadcastFragment
import com.valbenia.android.GuestList.view.fragment.UncategorisedFragment
import com.valbenia.android.GuestList.viewmodel.ContactViewModel
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import java.util.HashSet

class GuestListActivity : BaseActivity() {

    /**
     * These fields are assigned in onCreate and later read with !!, so they must not be used
     * before onCreate runs.
     */
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    var contactViewModel: ContactViewModel? = null

    private fun initlizeViews() {
        setScreenTitle("Guest List")
    }

    private fun initlizeViewsbtn() {

        backButton.setOnClickListener { onBackPressed() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_guest_list_tab)

        initlizeViews()
        initlizeViewsbtn()

        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        viewPager = findViewById<ViewPager>(R.id.pager)

        // The order in which tabs are added must match the positions 0, 1 and 2 that
        // MyAdapter.getItem maps to fragments.
        tabLayout!!.addTab(tabLayout!!.newTab().setText("Categorized Contacts"))
        tabLayout!!.addTab(tabLayout!!.newTab().setText("BroadCat Message"))
        tabLayout!!.addTab(tabLayout!!.newTab().setText("Uncategorized Contacts"))
        tabLayout!!.tabGravity = TabLayout.GRAVITY_FILL
        // The adapter's page count comes from tabCount, which is 3 after the tabs above are added.
        val adapter: PagerAdapter =
            MyAdapter(
                this,
                supportFragmentManager,
                tabLayout!!.tabCount
            )
        viewPager!!.adapter = adapter
        // Swiping a page selects the matching tab, and the listener below moves the pager when a
        // tab is tapped.
        viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager!!.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        //read first time contact
        val factory: ContactViewModelFactory? =
            ContactViewModelFactory(this)

        contactViewModel =
            ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)

        val mainLooper: Looper? = Looper.getMainLooper()
        val mainThreadHandler = Handler(mainLooper)
        // The check runs as a queued main-thread message, after onCreate has returned, rather than
        // inside onCreate itself.
        mainThreadHandler.post {
            val dbcontact: String? =
                BaseApplication.Companion.SharedPref.read(AppConstant.DB_CONTACT, null)
            // A null flag means no import has finished yet, because the flag is written only after
            // a completed import.
            if (null == dbcontact) {
                Log.i(
                    "read contacts ",
                    " first time  " + BaseApplication.Companion.SharedPref.read(
                        AppConstant.DB_CONTACT,
                        null
                    )
                )
                // The phone's contacts are read once the user allows it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) initializationContacts()
                else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACTS_REQUEST)
            } else {
                Log.i("read contacts ", " second time  ")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers an empty grantResults array, which a cancelled request returns; if
        // permission is denied nothing happens and the flag stays unset, so the next launch asks
        // again.
        if (requestCode == READ_CONTACTS_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) initializationContacts()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses the toolbar_guestlist view as the action bar with a white "Guest List" title and the up
     * arrow, which is handled by onSupportNavigateUp and the home case above.
     */
    private fun setToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_guestlist)
        toolbar.title = "Guest List"
        toolbar.setTitleTextColor(resources.getColor(android.R.color.white))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        /**
         * This request code links the requestPermissions call in onCreate to the check in
         * onRequestPermissionsResult.
         */
        const val READ_CONTACTS_REQUEST = 104
    }

    /**
     * FragmentStatePagerAdapter calls getItem whenever it needs a page and may destroy and rebuild
     * pages as they scroll away, so each call must return a new fragment instance.
     */
    class MyAdapter : FragmentStatePagerAdapter {
        private val myContext: Context
        internal var totalTabs: Int = 0

        constructor(
            myContext: Context,
            fm: FragmentManager,
            totalTabs: Int
        ) : super(fm) {
            this.myContext = myContext
            this.totalTabs = totalTabs
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Delegating to the base PagerAdapter returns null, so the visible titles come only
            // from the tabs created in onCreate.
            return super.getPageTitle(position)
        }
        // this is for fragment tabs
        override fun getItem(position: Int): Fragment {
            // Any position past 2 also yields UncategorisedFragment; with a count of 3 that branch
            // is not reached.
            when (position) {
                0 -> {
                    return CategorisedFragment()
                }
                1 -> {
                    return ProspectorBroadcastFragment()
                }
                2 -> {
                    return UncategorisedFragment()
                }
                else -> return UncategorisedFragment()
            }
        }

        // this counts total number of tabs
        override fun getCount(): Int {
            // totalTabs is fixed at construction, so adding tabs later would not add pages unless
            // the adapter is rebuilt.
            return totalTabs
        }
    }

    private fun initializationContacts() {

        Log.i(MyAccountRepository.TAG, "initializationContacts  size ")
        (contactViewModel!!.getContacts() as LiveData<HashSet<ContactsModel.Contacts?>?>).observe(this, object : Observer<HashSet<ContactsModel.Contacts?>?> {
            override fun onChanged(t: HashSet<ContactsModel.Contacts?>?) {
                if (t != null) {
                    try {
                        for (i in t) {
                            var userObjects: ContactsModel.UncategorizedContacts? = null
                            val mString: String = "${i?.name} all  ${i?.phoneNumber}"
                            println(mString)

                            // The flag is re-read for each contact but stays null for the whole
                            // first emission, because it is written after the loop; on any later
                            // emission it reads "YES", so no further inserts happen.
                            val dbcontact: String? = BaseApplication.Companion.SharedPref.read(
                                AppConstant.DB_CONTACT,
                                null
                            )
                            Log.i(MyAccountRepository.TAG, "already exits  " + dbcontact)
                            if (null == dbcontact) {
                                val phoneNumber = i?.phoneNumber
                                // Null entries and contacts without a phone number are skipped;
                                // the rest become UncategorizedContacts built from the phone
                                // number and name, with 0 as the third argument.
                                if (i != null && phoneNumber != null) {
                                    userObjects = ContactsModel.UncategorizedContacts(
                                        phoneNumber, i.name, 0
                                    )
                                }

                                if (userObjects != null) {
                                    Log.i(MyAccountRepository.TAG, "not null userObjects")
                                    contactViewModel!!.insertUnCategorizedContactDetails(
                                        this@GuestListActivity, userObjects
                                    )

                                }
                            }
                        }

                        // If the loop throws, this write is skipped and the exception is
                        // swallowed, so the import is tried again on the next launch; an empty set
                        // still sets the flag.
                        BaseApplication.Companion.SharedPref.write(AppConstant.DB_CONTACT, "YES")

                        Log.i(MyAccountRepository.TAG, "Saved contacts ")

                    } catch (e: java.lang.Exception) {
                    }

                }
            }
        })

    }

}
