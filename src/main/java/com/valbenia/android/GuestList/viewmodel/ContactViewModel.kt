/*
 * View model, built around an Activity, that reads contact sets and saved categorized or
 * uncategorized contacts, and saves contacts through ContactRepository. getContacts uses a
 * ContactRepository instance made from that activity. The other reads and both inserts call
 * ContactRepository itself, with an activity or context passed in each time. Each saved-data
 * getter stores the LiveData it returns in a public field, which stays null until that getter
 * runs.
 */
package com.valbenia.android.GuestList.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.GuestList.repository.ContactRepository
import com.valbenia.android.GuestList.repository.RegionListRepository

/**
 * Its constructor takes an Activity, so the default ViewModelProvider factory cannot create it; a
 * factory or direct construction is needed.
 */
class ContactViewModel(context: Activity) : ViewModel() {
    private val repository: ContactRepository = ContactRepository(context)
    var livecontactDataLogin: LiveData<List<ContactsModel.CategorizedContactModel>>? = null
    var liveUncontactDataLogin: LiveData<List<ContactsModel.UncategorizedContacts>>? = null
    var liveDatacontactCategory: LiveData<List<ContactsModel.CategorizedContactModel>>? = null
    var live_region_list: LiveData<List<RegionModel.RegionListModel>>? = null
    private val repositoryregion: RegionListRepository = RegionListRepository()
    /**
     * One MutableLiveData is reused by every getContacts call, so observers attached earlier see
     * each new set.
     */
    private val contacts: MutableLiveData<HashSet<ContactsModel.Contacts>> = MutableLiveData()
    private val regions: MutableLiveData<ArrayList<RegionModel.RegionListModel>> = MutableLiveData()
    fun getContacts() : MutableLiveData<HashSet<ContactsModel.Contacts>>{
        // setValue must run on the main thread, and the repository read happens synchronously
        // within this call.
        contacts.setValue(repository.getContacts())
        return contacts
    }

    // insert data to DB through the repository
    fun insertData(context: Context, loginTableModel: ContactsModel.CategorizedContactModel) {
        ContactRepository.insertData(context, loginTableModel)
    }

    fun insertUnCategorizedContactDetails(context: Activity, loginTableModelcontact: ContactsModel.UncategorizedContacts) {
        ContactRepository.insertUnCategorisedContacts(context, loginTableModelcontact)

    }

    fun getUnCategoryContacts(context: Activity): LiveData<List<ContactsModel.UncategorizedContacts>> {
        liveUncontactDataLogin = ContactRepository.getUnContactSavedData(context)
        return liveUncontactDataLogin as LiveData<List<ContactsModel.UncategorizedContacts>>
    }

    fun getCategoryContacts(context: Activity): LiveData<List<ContactsModel.CategorizedContactModel>> {
        livecontactDataLogin = ContactRepository.geContactSavedData(context)
        return livecontactDataLogin as LiveData<List<ContactsModel.CategorizedContactModel>>
    }

    /**
     * category and subcategory may be null; they reach the repository unchanged.
     */
    fun getCategoryViewDetails(context: Activity, category: Int?,
                               subcategory: String?): LiveData<List<ContactsModel.CategorizedContactModel>> {
        liveDatacontactCategory = ContactRepository.getBroadcastcATEGORYData(context, category, subcategory)
        return liveDatacontactCategory as LiveData<List<ContactsModel.CategorizedContactModel>>
    }


}
