package com.valbenia.android.GuestList.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.valbenia.android.GuestList.adapter.BroadcastMessageListAdapter
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.repository.ContactViewModelFactory
import com.valbenia.android.GuestList.viewmodel.ContactViewModel
import com.valbenia.android.HomePage.HomeFragment
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.R
import com.valbenia.android.Utility.ContactSeparator

/**
 * Shows broadcast message categories in a two-column grid, built from the categorized contacts
 * observed through the contact view model.
 */
class ProspectorBroadcastFragment : Fragment() {
    private var mIsLoadingData = false
    var mBroadcastMessageListModels: ArrayList<ContactsModel.BroadcastMessageListModel> = ArrayList()
    var adapter: BroadcastMessageListAdapter? = null
    var contactModelArrayList: ArrayList<ContactsModel.CategorizedContactModel>? = null

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater The LayoutInflater used to inflate the fragment's layout.
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself, <br/>
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_prospector_broadcast_message, null)
        ButterKnife.bind(this, root)
        // The flag is true only while the observer is being registered. It is false again before
        // the view is returned, so it does not cover later onChanged calls.
        mIsLoadingData = true
        initializationMsgContacts(root)
        mIsLoadingData = false
        return root
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Called when the Fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initializationMsgContacts(root: View) {
        val factory = activity?.let { ContactViewModelFactory(it) }
        // The view model is kept in GuestListFragment's static field, so this replaces any
        // instance another fragment stored there.
        GuestListFragment.contactViewModel = ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)
        activity?.let {
            val categoryContacts = GuestListFragment.contactViewModel!!.getCategoryContacts(activity!!)
            // The fragment's view is the lifecycle owner here, so updates stop when the view is
            // destroyed.
            categoryContacts?.observe(viewLifecycleOwner, object : Observer<List<ContactsModel.CategorizedContactModel?>?> {
                override fun onChanged(userObjects: List<ContactsModel.CategorizedContactModel?>?) {
                    Log.i(MyAccountRepository.TAG, "ViewModel: userObjects size " + userObjects?.size)
                    // The cast expects the LiveData to deliver an ArrayList. A null list passes
                    // through as null.
                    contactModelArrayList = userObjects as ArrayList<ContactsModel.CategorizedContactModel>?
                    initializeList(root, contactModelArrayList)
                    if (userObjects != null) {
                        for (contact in userObjects) {
                            println(contact?.name + " " + contact?.phoneNumber)
                        }
                    }
                }
            })
        }
    }

    private fun initializeList(root: View, contactModelArrayList: ArrayList<ContactsModel.CategorizedContactModel>?) {
        if (activity != null) {
            // A fresh category list is built on every update and handed to ContactSeparator
            // together with the contacts. A new adapter is then set, so each update redraws the
            // whole grid.
            mBroadcastMessageListModels = HomeFragment.createBasicCategoryModel(false)
            ContactSeparator.getBroadcastList(mBroadcastMessageListModels, contactModelArrayList)
            adapter = BroadcastMessageListAdapter(activity!!, R.layout.row_prospector_broadcast_message, mBroadcastMessageListModels)
            root.findViewById<RecyclerView>(R.id.recycler_view_message).setHasFixedSize(true)
            root.findViewById<RecyclerView>(R.id.recycler_view_message).layoutManager = GridLayoutManager(activity!!.applicationContext, 2)
            root.findViewById<RecyclerView>(R.id.recycler_view_message).adapter = adapter
        }
    }

}
