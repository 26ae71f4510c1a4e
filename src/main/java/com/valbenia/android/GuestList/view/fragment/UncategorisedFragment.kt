/*
 * Shows the uncategorized contacts in a RecyclerView and filters them by a search field. On each
 * resume it gets a ContactViewModel through UnCategorisedFactory and observes the uncategorized
 * LiveData with the activity as owner. Every emission stores the list in the companion field
 * uncontactList, refills the RecyclerView through setupList and attaches the search listeners.
 * onPause removes that observer again, and onCreateView must run before onResume because onResume
 * reads the root it sets.
 */
package com.valbenia.android.GuestList.view.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbenia.android.BaseApplication
import com.valbenia.android.GuestList.adapter.UncategorizedContactAdapter
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.repository.UnCategorisedFactory
import com.valbenia.android.GuestList.viewmodel.ContactViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class UncategorisedFragment : Fragment() {
    lateinit var root: View
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set by readUncategorized to detach the observer it registered; onPause invokes it and clears
     * it.
     */
    private var removeUncategorizedObserver: (() -> Unit)? = null

    companion object {
        fun newInstance(): UncategorisedFragment {
            return UncategorisedFragment()
        }

        private var dataContactArrayList: List<ContactsModel.Contacts> = ArrayList()
        /**
         * Kept in the companion object, so it is shared by every instance and outlives the view;
         * getNewData and the empty-search branch both read it.
         */
        var uncontactList: List<ContactsModel.UncategorizedContacts>? = null
        lateinit var contactViewModel: ContactViewModel

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_prospector_uncategorised, container, false)

        root.findViewById<EditText>(R.id.edt_search_contact).isFocusable = true
        root.findViewById<EditText>(R.id.edt_search_contact).isEnabled = true

        // The !! throws if the fragment has no activity or the service lookup returns null.
        val imm = (activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
        imm.showSoftInput(
                root.findViewById<View>(R.id.edt_search_contact),
                InputMethodManager.SHOW_IMPLICIT)
        return root
    }

    /**
     * Called from the observer on every emission. addTextChangedListener appends a watcher each
     * time, while setOnKeyListener replaces the previous key listener.
     */
    private fun captureKeyListener(root: View) {
        root.findViewById<EditText>(R.id.edt_search_contact).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                root.findViewById<EditText>(R.id.edt_search_contact).setTextColor(resources.getColor(R.color.cl_black))
                // trim { it <= ' ' } strips spaces and control characters, so "  an " searches for
                // "an". Text made only of spaces counts as empty: it restores the full list and
                // the search icon.
                if (root.findViewById<EditText>(R.id.edt_search_contact).text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    val newData = getNewData(root.findViewById<EditText>(R.id.edt_search_contact).text.toString().trim { it <= ' ' })
                    root.findViewById<EditText>(R.id.edt_search_contact).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    try {
                        setupList(newData, root)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    root.findViewById<EditText>(R.id.edt_search_contact).setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0)
                    setupList(uncontactList as ArrayList<ContactsModel.UncategorizedContacts>?, root)
                }
            }
        })
        // Enter and L1 key-down events return true on every path, so the field never receives
        // them. Back key-down only invalidates the list and returns false, so back handling still
        // continues.
        root.findViewById<EditText>(R.id.edt_search_contact).setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_L1)) {
                if (activity?.currentFocus != null) {
                    if (root.findViewById<EditText>(R.id.edt_search_contact).text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener true
            }
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                val rvRecyclerview = view?.findViewById<RecyclerView>(R.id.recyclerView_contacts)
                rvRecyclerview!!.invalidate()
            }
            false
        }
    }

    /**
     * Case-insensitive substring match on name, keeping the order of uncontactList. For example,
     * "AN" matches "Anna" and "Jan". Entries with a null name give null rather than true, so they
     * are skipped. A null list gives an empty result.
     */
    fun getNewData(contactName: String): ArrayList<ContactsModel.UncategorizedContacts> {
        val myList = ArrayList<ContactsModel.UncategorizedContacts>()
        if (uncontactList != null) {
            for (i in 0 until uncontactList!!.size) {
                if (uncontactList?.get(i)?.name?.toLowerCase()?.contains(contactName.toLowerCase()) == true) {
                    uncontactList!![i]?.let { myList.add(it) }
                }
            }
        }
        return myList
    }

    private fun readUncategorized(view: View) {
        val factory = activity?.let {
            UnCategorisedFactory(it)
        }

        contactViewModel = ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)

        activity?.let {
            val unCategoryContacts = contactViewModel.getUnCategoryContacts(requireActivity())
            val uncategorizedObserver = object : Observer<List<ContactsModel.UncategorizedContacts>?> {
                override fun onChanged(userObjects: List<ContactsModel.UncategorizedContacts>?) {
                    try {

                        uncontactList = userObjects

                        Log.i("read contacts ", " uncontactList  " + uncontactList?.size)

                        // The flag is written unless the emitted list is exactly empty. A null
                        // emission also writes it, because null?.size == 0 evaluates to false.
                        if (!(userObjects?.size == 0)) {
                            BaseApplication.SharedPref.write(AppConstant.DB_CONTACT, "YES") //db contact present
                        }

                        // setupList takes an ArrayList, so this cast throws ClassCastException if
                        // the LiveData emits another List type. The catch below logs that case and
                        // the list is left unchanged.
                        setupList(uncontactList as ArrayList<ContactsModel.UncategorizedContacts>?, view)
                        captureKeyListener(view)

                    } catch (ex: Exception) {
                        Log.e("read contacts ", "failed to show uncategorized contacts", ex)
                    }


                }
            }
            // The owner is the activity rather than the view, so the observer stays registered
            // across pauses. Removing it in onPause keeps repeated resumes from stacking
            // observers.
            unCategoryContacts?.observe(it, uncategorizedObserver)
            removeUncategorizedObserver = { unCategoryContacts?.removeObserver(uncategorizedObserver) }
        }
    }

    override fun onPause() {
        super.onPause()
        removeUncategorizedObserver?.invoke()
        removeUncategorizedObserver = null
    }

    override fun onResume() {
        super.onResume()
        // root is lateinit and is assigned in onCreateView, which runs before onResume.
        readUncategorized(root)
        var listSize = 0
        if (uncontactList != null) {
            listSize = uncontactList!!.size
        }
    }

    /**
     * Builds a new layout manager and adapter on every call instead of updating the existing
     * adapter. Without an activity the adapter is set to null, which leaves the list empty.
     */
    fun setupList(con_list: ArrayList<ContactsModel.UncategorizedContacts>?, root: View) {
        linearLayoutManager = LinearLayoutManager(activity)
        root.findViewById<RecyclerView>(R.id.recyclerView_contacts).layoutManager = linearLayoutManager
        root.findViewById<RecyclerView>(R.id.recyclerView_contacts).hasFixedSize()
        root.findViewById<RecyclerView>(R.id.recyclerView_contacts).adapter = activity?.let {
            UncategorizedContactAdapter(it, con_list)
        }
    }
}
