/*
 * Application-scoped view model that gives screens saved categorized contacts and region lists,
 * and passes contact inserts, deletes and updates on to ContactRepository. Region data comes from
 * one RegionListRepository in two ways: getRegionData serves a LiveData fetched once at
 * construction, and getRegionList fetches a LiveData for a given activity. getRegionList and
 * getContactViewSavedData store the LiveData in a public field before returning it, so those
 * fields stay null until the matching getter has run.
 */
package com.valbenia.android.GuestList.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.GuestList.repository.ContactRepository
import com.valbenia.android.GuestList.repository.RegionListRepository

class CategorizeContactViewModel(application: Application) : AndroidViewModel(application) {

    var liveDatacontact: LiveData<List<ContactsModel.CategorizedContactModel>>? = null
    var liveDatacontactCategory: LiveData<List<ContactsModel.CategorizedContactModel>>? = null
    var live_region_list: LiveData<List<RegionModel.RegionListModel>>? = null

    private val regionListRepository: RegionListRepository = RegionListRepository()
    /**
     * Fetched once, while the view model is built, through the argument-less getRegion;
     * getRegionData returns this same object every time.
     */
    private val redeemHistoryViewModel: LiveData<ArrayList<RegionModel.RegionListModel>> = regionListRepository!!.getRegion() as LiveData<ArrayList<RegionModel.RegionListModel>>

    fun getRegionData(): LiveData<ArrayList<RegionModel.RegionListModel>> {
        return redeemHistoryViewModel
    }

    fun btnViewCall() {
    }

    // insert data to DB through the repository
    fun insertData(context: Context, loginTableModel: ContactsModel.CategorizedContactModel) {
        // Called on ContactRepository itself, not on an instance.
        ContactRepository.insertData(context, loginTableModel)
    }

    fun DeleteContactData(context: Context, phone_no: String) {
        ContactRepository.deleteContact(context, phone_no)
    }

    fun UpdateContactData(context: Context, phone_no: String) {
        ContactRepository.updateContact(context, phone_no)
    }

    fun insertRegionData(context: Activity?, loginTableModel: List<RegionModel.RegionListModel>?) {
        // With a null activity nothing is inserted; a null list still reaches the repository.
        context?.let { regionListRepository.insertRegionData(it, loginTableModel) }
    }

    fun getRegionList(context: Activity):  LiveData<List<RegionModel.RegionListModel>> {
        // Each call replaces live_region_list with the new LiveData, so the field holds only the
        // latest one.
        live_region_list= regionListRepository.getRegion(context)
        return  live_region_list as LiveData<List<RegionModel.RegionListModel>>;
    }



    fun getContactViewSavedData(context: Context): LiveData<List<ContactsModel.CategorizedContactModel>> {
        // The Context must be an Activity, or this cast throws ClassCastException.
        liveDatacontact = ContactRepository.geContactSavedData(context as Activity)
        return liveDatacontact as LiveData<List<ContactsModel.CategorizedContactModel>>

    }



}
