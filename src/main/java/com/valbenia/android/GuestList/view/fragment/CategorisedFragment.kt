/*
 * Shows the categorised contacts in a RecyclerView and filters them by name as the user types.
 * onCreateView inflates the layout, attaches the search listeners, asks for the soft keyboard and
 * then subscribes to the categorised contacts from ContactViewModel. Each emission is stored in
 * the companion's datacategorisedContactArrayList and drawn through setupList. A non-blank query
 * is filtered from that stored list by getNewData, and blank text brings the stored list back. The
 * stored list lives in the companion object, so every instance shares it and it outlives any
 * single view.
 */
package com.valbenia.android.GuestList.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.GuestList.adapter.ContactAdapter
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.ContactsModel.CategorizedContactModel
import com.valbenia.android.GuestList.repository.ContactViewModelFactory
import com.valbenia.android.GuestList.viewmodel.ContactViewModel
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.R

class CategorisedFragment : Fragment() {

  /**
   * Assigned in initializationContacts; ViewModelProviders scoped to this fragment hands back the
   * same instance when the view is recreated.
   */
  private lateinit var contactViewModel: ContactViewModel
  private var dataContactArrayList = ArrayList<ContactsModel.Contacts>()

  /**
   * Replaced by a new instance on every setupList call.
   */
  private lateinit var linearLayoutManager: LinearLayoutManager


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    var view = inflater.inflate(R.layout.fragment_prospectore_categorised, container, false)
    // The watcher is attached before the first load, so text typed before data arrives filters the
    // initial empty list.
    captureKeyListener(view)
    view.findViewById<EditText>(R.id.edt_search_contact).isFocusable = true
    view.findViewById<EditText>(R.id.edt_search_contact).isEnabled = true
    // activity!! throws if the fragment is not attached; SHOW_IMPLICIT is only a request, and the
    // system may decline it if the field has no focus yet.
    val imm: InputMethodManager =
      activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(
      view.findViewById<EditText>(R.id.edt_search_contact),
      InputMethodManager.SHOW_IMPLICIT
    )

    // Companion flag shared by every instance; it is set here but not read for any decision.
    mIsLoadingContact = true

    initializationContacts(view)

    return view
  }

  private fun captureKeyListener(rooview: View) {
    rooview.findViewById<EditText>(R.id.edt_search_contact).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

      }

      // Runs after every edit, for example typing "a" then "n" filters twice, first by "a" and
      // then by "an".
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


        rooview.findViewById<EditText>(R.id.edt_search_contact).setTextColor(resources.getColor(R.color.cl_black))
        // Whitespace-only input counts as empty: the search icon and the full list come back.
        if (rooview.findViewById<EditText>(R.id.edt_search_contact).text.toString().trim()
            .isNotEmpty()
        ) {
          // The query is trimmed, so " ann " searches for "ann".
          var newContactList = getNewData(
            rooview.findViewById<EditText>(R.id.edt_search_contact).text.toString().trim()
          )
          if (!mIsLoadingContact) {
          }
          // Removes the search icon while a query is present.
          rooview.findViewById<EditText>(R.id.edt_search_contact)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          // A failure is only printed, and the RecyclerView keeps whatever adapter it had before.
          try {
            setupList(newContactList, rooview)
          } catch (e: NullPointerException) {
            e.printStackTrace()
          } catch (e: Exception) {
            e.printStackTrace()
          }

          if (!mIsLoadingContact) {
          }
        } else {
          rooview.findViewById<EditText>(R.id.edt_search_contact)
            .setCompoundDrawablesWithIntrinsicBounds(
              android.R.drawable.ic_menu_search,
              0, 0, 0
            )
          // Restores the last emitted list, which may be null and is then passed on to
          // ContactAdapter.
          setupList(datacategorisedContactArrayList, rooview)
        }
      }

      override fun afterTextChanged(s: Editable) {

      }
    })

    // Enter or L1 returns true, so the event is consumed; Back returns false, so normal back
    // handling still runs.
    rooview.setOnKeyListener { v, keyCode, event ->
      if (event.action === KeyEvent.ACTION_DOWN &&
        (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_L1)
      ) {
        // view!! throws if the fragment's view has already been destroyed.
        if (view!!.findViewById<EditText>(R.id.edt_search_contact).text.toString().trim()
            .isEmpty().not()
        ) {

        } else {

        }
        true
      } else if (event.action === KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
        // Only requests a redraw; the adapter and its data stay the same.
        rooview.findViewById<RecyclerView>(R.id.recyclerView_categorised_contacts).invalidate()

        false
      } else {

        false
      }
    }
  }

  private fun initializationContacts(view: View) {
    var factory = activity?.let { ContactViewModelFactory(it) }
    contactViewModel = ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)
    activity?.let {
      // The observer is bound to the fragment's view lifecycle, so it is removed when the view
      // is destroyed.
      contactViewModel.getCategoryContacts(activity!!)?.observe(viewLifecycleOwner,
        object : Observer<List<CategorizedContactModel>> {
          // Each emission replaces the shared list and rebuilds the adapter from scratch. Any
          // search text is not reapplied, so the full list shows until the next keystroke.
          override fun onChanged(t: List<CategorizedContactModel>?) {
            Log.i(MyAccountRepository.TAG, "ViewModel: userObjects size " + t?.size)
            // A null emission is stored too, after which getNewData throws on the next non-blank
            // query.
            datacategorisedContactArrayList = t
            setupList(datacategorisedContactArrayList, view)
            if (t != null) {
              for (model in t) {
                println("${model?.name} ${model?.phoneNumber}")
              }
            }
          }
        })
    }
  }

  /**
   * Builds a new LayoutManager and a new ContactAdapter on each call, so the list starts again
   * from the top. The adapter is null when the fragment has no activity.
   */
  fun setupList(con_list: List<CategorizedContactModel>?, viewroot: View) {
    linearLayoutManager = LinearLayoutManager(activity)
    viewroot.findViewById<RecyclerView>(R.id.recyclerView_categorised_contacts).layoutManager =
      linearLayoutManager

    viewroot.findViewById<RecyclerView>(R.id.recyclerView_categorised_contacts).hasFixedSize()
    viewroot.findViewById<RecyclerView>(R.id.recyclerView_categorised_contacts).adapter =
      activity?.let { ContactAdapter(it, con_list) }
  }


  /**
   * Case-insensitive substring match on name, so "an" matches "Anna" and "Dan". The stored list
   * must be non-null, or the !! throws NullPointerException. Contacts without a name never match.
   */
  fun getNewData(
    contactName: String
  ): ArrayList<CategorizedContactModel> {
    // A single pass over the stored list, so matches keep their original order.
    val list = ArrayList<CategorizedContactModel>()
    for (i in datacategorisedContactArrayList!!.indices) {
      if (datacategorisedContactArrayList!![i].name?.toLowerCase()?.contains(contactName.toLowerCase()) == true) {
        list.add(datacategorisedContactArrayList!![i])
      }
    }
    return list
  }

  companion object {

    /**
     * Shared by all instances and kept across view and fragment recreation within the process.
     */
    var datacategorisedContactArrayList: List<CategorizedContactModel>? = ArrayList()
    var mIsLoadingContact = false

    fun newInstance(): CategorisedFragment {
      return CategorisedFragment()
    }
  }
}
