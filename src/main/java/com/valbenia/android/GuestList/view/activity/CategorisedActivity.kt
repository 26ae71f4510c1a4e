/*
 * Shows categorized contacts from ContactViewModel in recyclerView_contacts and lets the user
 * filter them by name through edt_search_contact. onCreate attaches the search listeners, asks for
 * the soft keyboard, then subscribes to the ViewModel's LiveData. Each emission is kept in
 * contactList and shown in full. Each change to the search text either filters contactList into a
 * new list or shows the full list again, and both paths go through setupList.
 */
package com.valbenia.android.GuestList.view.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valbenia.android.GuestList.adapter.ContactAdapter
import com.valbenia.android.GuestList.model.ContactsModel.CategorizedContactModel
import com.valbenia.android.GuestList.repository.ContactViewModelFactory
import com.valbenia.android.GuestList.viewmodel.ContactViewModel
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.R
import kotlinx.android.synthetic.main.fragment_prospector_uncategorised.*

class  CategorisedActivity : AppCompatActivity() {

    private var dataContactArrayList: List<CategorizedContactModel> = ArrayList()
    // Latest full list from the observer and the source that getNewData filters; it stays null
    // until the first emission, so a search typed before then finds nothing.
    private var contactList: List<CategorizedContactModel?>? = null

    private lateinit var contactViewModel: ContactViewModel

    private lateinit var linearLayoutManager: LinearLayoutManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_prospector_uncategorised)

        captureKeyListener()
        edt_search_contact.isFocusable = true
        edt_search_contact.isEnabled = true
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(edt_search_contact, InputMethodManager.SHOW_IMPLICIT)
        initializationContacts()


    }

    private fun captureKeyListener() {

        edt_search_contact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                edt_search_contact.setTextColor(resources.getColor(R.color.cl_black))

                // Trimming with it <= ' ' strips leading and trailing spaces and control
                // characters, so "  Ann " searches for "Ann", and a field of only spaces counts as
                // empty.
                if(edt_search_contact.text.toString().trim { it <= ' ' }.length > 0){
                    val etSearch: String = edt_search_contact.text.toString().trim { it <= ' ' }

                    val contact_list = getNewData(etSearch)
                    edt_search_contact.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    try {
                        setupList(contact_list)
                    } catch (ex: NullPointerException) {
                        ex.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else{

                    edt_search_contact.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0)
                    // Clearing the query shows the unfiltered contactList again, or passes null to
                    // setupList if no emission has arrived yet.
                    setupList(contactList as ArrayList<CategorizedContactModel?>?)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Enter and L1 key-downs return true whether or not the field has text, so they are
        // consumed. Back key-down only redraws the list and returns false, so the Back press is
        // still handled normally.
        edt_search_contact.setOnKeyListener(View.OnKeyListener { view, keyCode, event ->
            if (event.action === KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_L1)) {

                if (currentFocus != null) {
                    val etSearch: String = edt_search_contact.text.toString().trim { it <= ' ' }

                    if (etSearch.length > 0) {


                    }

                    return@OnKeyListener true

                } else return@OnKeyListener true

            } else if (event.action === KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            recyclerView_contacts.invalidate()
            }
            false
        })

    }

    private fun initializationContacts() {

        val factory = ContactViewModelFactory(this)
        contactViewModel = ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)

        // The observer is bound to this activity's lifecycle, so onChanged runs only while it is
        // active.
        contactViewModel.getCategoryContacts(this)?.observe(this, object : Observer<List<CategorizedContactModel?>?> {
            override fun onChanged(userObjects: List<CategorizedContactModel?>?) {
                Log.i(MyAccountRepository.TAG, "ViewModel: userObjects size is " + userObjects?.firstOrNull()?.phoneNumber)
                // Stored before display so that a later search filters the newest data. Each
                // emission shows the full list even when the search field holds a query.
                contactList = userObjects
                Log.i(MyAccountRepository.TAG, "ViewModel: userObjects size  sdsdd" + userObjects?.size)

                setupList(userObjects as ArrayList<CategorizedContactModel?>?)

                userObjects?.forEach{item -> println( item?.name + " " + item?.phoneNumber)
                }



            }
        })

    }

    // Builds a new layout manager and ContactAdapter on every call, so the list starts from the
    // top after each keystroke and each ViewModel emission.
    fun setupList(con_list: List<CategorizedContactModel?>?) {
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView_contacts.layoutManager = linearLayoutManager
        recyclerView_contacts.setHasFixedSize(true)
        recyclerView_contacts.adapter = ContactAdapter( this,con_list)
    }
    // Case-insensitive substring match on name, keeping contactList order. With "an", "Ann" and
    // "Joanna" match but "Bob" does not. Contacts with a null name never match.
    private fun getNewData(etSearch: String): ArrayList<CategorizedContactModel> {
        val contact_list: ArrayList<CategorizedContactModel> = ArrayList()
        if (null != contactList) {
            contactList!!.forEachIndexed { idx, userO ->
                if (userO!!.name?.toLowerCase()?.contains(etSearch.toLowerCase()) == true) {
                    contactList!![idx]?.let { contact_list.add(it) }
                }
            }
        }
        return contact_list
    }


}
