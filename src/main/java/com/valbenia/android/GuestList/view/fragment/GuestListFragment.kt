/*
 * Shows the guest-list start screen and, on view creation, preloads regions and categorised
 * contacts. initializeRegionList obtains CategorizeContactViewModel and observes region data. Each
 * non-null emission is persisted through insertRegionData and its region names are copied into the
 * companion's regionListstr, while a null emission shows a "Failed" toast.
 * initializationReadContacts observes categorised contacts from ContactViewModel and keeps the
 * latest list in contactList_read. The view models and region names sit in the companion object,
 * so every instance shares them and they are reachable without a reference to the fragment.
 */
package com.valbenia.android.GuestList.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.GuestList.repository.ContactViewModelFactory
import com.valbenia.android.GuestList.view.activity.CategorisedActivity
import com.valbenia.android.GuestList.view.activity.GuestListActivity
import com.valbenia.android.GuestList.viewmodel.CategorizeContactViewModel
import com.valbenia.android.GuestList.viewmodel.ContactViewModel
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts

/**
 * Start opens GuestListActivity; skip opens the categorised contacts. On view creation it also loads regions and categorised
 * contacts.
 */
class GuestListFragment : Fragment() {

  /**
   * These fields stay null or empty until an instance has created its view.
   */
  companion object {
    var articleViewModel: CategorizeContactViewModel? = null
    var contactViewModel: ContactViewModel? = null
    /**
     * Cleared and refilled on each non-null region emission, so it mirrors only the latest list.
     */
    var regionListstr = ArrayList<String>()

    fun newInstance(): GuestListFragment {
      return GuestListFragment()
    }
  }

  private lateinit var linearLayoutManager: LinearLayoutManager
  var loginViewModeldb: LoginModel.Loginresponse? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    var view = inflater.inflate(R.layout.fragment_guest_list, container, false)

    view.findViewById<Button>(R.id.btn_start_categorizing).setOnClickListener {
      startActivity(Intent(activity, GuestListActivity::class.java))
    }
    view.findViewById<Button>(R.id.btn_skip).setOnClickListener {
      startActivity(Intent(activity, CategorisedActivity::class.java))
    }

    // Both calls subscribe with viewLifecycleOwner, so they are made during view creation and
    // their observers stop with this view.
    initializeRegionList()
    initializationReadContacts()

    return view
  }


  override fun onResume() {
    super.onResume()

  }

  fun initializeRegionList() {

    // No factory is passed, so the default factory builds CategorizeContactViewModel.
    articleViewModel = ViewModelProviders
      .of(this).get(CategorizeContactViewModel::class.java)
    getPopularBlog()
  }

  /**
   * Observes region data and handles each emission as described for regionListstr.
   */
  fun getPopularBlog() {
    activity?.let {
      // The observer is bound to the fragment view's lifecycle, so it stops when the view is
      // destroyed.
      articleViewModel?.getRegionData()?.observe(viewLifecycleOwner,
        object : Observer<List<RegionModel.RegionListModel>> {
          override fun onChanged(regionList: List<RegionModel.RegionListModel>?) {
            if (regionList != null) {
              regionListstr.clear()

              // The emitted list is persisted before the in-memory names are rebuilt.
              articleViewModel!!.insertRegionData(activity, regionList)
              Log.d("response is ", "region saved")

              // For example, an emission of three regions leaves regionListstr holding those three
              // names in the same order; a null element throws at the !!.
              for (i in regionList.indices) {
                val region = regionList[i]!!.region
                val regiondata =
                  RegionModel.RegionListModel(region)
                regionListstr.add(region)
              }
            } else {
              // activity!! throws if the fragment is detached when a null emission arrives.
              CommanAlerts.showToast(activity!!, "Failed")
            }
          }
        })
    }
  }


  private fun initializationReadContacts() {
    // If activity is null the factory is null as well.
    var factory = activity?.let { ContactViewModelFactory(it) }
    contactViewModel = ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)
    activity?.let {
      contactViewModel!!.getCategoryContacts(it)?.observe(viewLifecycleOwner,
        object : Observer<List<ContactsModel.CategorizedContactModel>> {
          override fun onChanged(t: List<ContactsModel.CategorizedContactModel>?) {
            // Overwritten on each emission, including a null one.
            contactList_read = t
            Log.i(MyAccountRepository.TAG, "ViewModel: userObjects size " + t?.size)
            if (t != null) {
              for (model in t) {
                println("${model?.name} ${model?.phoneNumber}")
              }
            }
          }
        })
    }
  }

  private var contactList: List<ContactsModel.Contacts>? = null
  private var contactList_read: List<ContactsModel.CategorizedContactModel>? = null
}
