/*
 * Shows the current customer's visited pages in a RecyclerView. onCreateView inflates the layout,
 * shows the progress overlay and gets the fragment-scoped MyConsumerViewModel; getConsumer then
 * requests the data and observes it. The observer hides the overlay in both outcomes and, for a
 * non-null list, builds the layout manager and VisitPageAdapter.
 */
package com.valbenia.android.MyConsumer

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.R

class PageVisitsFragment : Fragment() {
    private lateinit var myConsumerViewModel: MyConsumerViewModel
    lateinit var contextd: Context
    var dataaccountcycleArrayList_res = ArrayList<VisitPageModel.Response>()
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var root: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root= inflater.inflate(R.layout.fragment_myconsumers, container, false)
        root.findViewById<RelativeLayout>(R.id.progress_my_consumers).visibility = View.VISIBLE
        contextd = root.context
        initialization(root)
        return root
    }

    private fun initialization(root: View) {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, but because
        // getConsumer runs from onCreateView, each recreated view still sends a fresh request.
        myConsumerViewModel = ViewModelProviders.of(this).get(MyConsumerViewModel::class.java);
        getConsumer(root)
    }
    override fun onResume() {
        super.onResume()
    }

    fun getConsumer(root: View){
        // The request is keyed only by the customer id read from shared preferences.
        var request_res = VisitPageModel.Request(BaseApplication.SharedPref.readCustId().toString())
        // Display Data from Server
        if(activity != null )
        {
            // Observation is bound to the fragment's view lifecycle. Nothing is observed while the
            // activity is null, so the spinner keeps
            // showing.
            myConsumerViewModel.getVisitedPageView(request_res).observe(viewLifecycleOwner, Observer { obj_account ->
                if (obj_account != null) {
                    // For any non-null list, even an empty one, the overlay hides and a new layout
                    // manager and adapter replace earlier ones.
                    root.findViewById<RelativeLayout>(R.id.progress_my_consumers).visibility = View.GONE
                    dataaccountcycleArrayList_res = obj_account
                    linearLayoutManager = LinearLayoutManager(activity)
                    root.findViewById<RecyclerView>(R.id.myconsumer_RecyclerView).layoutManager = linearLayoutManager
                    root.findViewById<RecyclerView>(R.id.myconsumer_RecyclerView).hasFixedSize()
                    // If the fragment has lost its activity by the time data arrives, the adapter
                    // is set to null and the list shows nothing.
                    root.findViewById<RecyclerView>(R.id.myconsumer_RecyclerView).adapter = if (activity!=null) VisitPageAdapter(contextd, dataaccountcycleArrayList_res) else null
                    Log.d("response is ", "" + obj_account.size)

                } else {
                    // Null covers both a failed call and an empty body; the overlay hides and no
                    // message is shown.
                    root.findViewById<RelativeLayout>(R.id.progress_my_consumers).visibility = View.GONE
                }
            })
        }

    }
}
