/*
 * Shows the logged-in user's consumer purchase list. onCreateView inflates the layout, shows a
 * progress overlay and stores the root view. onResume then gets the ViewModel and asks it for
 * details keyed by the stored login reference number, and it observes the LiveData that comes
 * back. When a list arrives, the observer hides the overlay and installs a linear layout manager
 * and a new MyConsumerAdapter on the RecyclerView. A null result only hides the overlay.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.MyConsumer.MyConsumer.APIGetConsumerLastPurchaseDetailRequest
import com.valbenia.android.MyConsumer.MyConsumer.APIGetConsumerLastPurchaseDetailResponse
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import java.util.ArrayList

class MyConsumerFragment : Fragment() {
    lateinit var root: View

    lateinit var contextd: Context
    private lateinit var myConsumerViewModel: MyConsumerViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the latest list from the observer. It starts empty and each emission replaces it
     * rather than adding to it.
     */
    private var dataaccountcycleArrayList_res: java.util.ArrayList<APIGetConsumerLastPurchaseDetailResponse> = java.util.ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This local shadows the field and is copied into it on the next step, so the observer can
        // find views later.
        val root = inflater.inflate(R.layout.fragment_myconsumers, container, false)

        this.root =root
        // The overlay stays visible until the first non-null or null result is observed.
        root.findViewById<RelativeLayout>(R.id.progress_my_consumers).visibility = View.VISIBLE
        this.contextd = root.context
        return root
    }

    private fun initialization() {
        val factory = ViewModelProviders.of(this)
        myConsumerViewModel = factory[MyConsumerViewModel::class.java]

        getConsumer()
    }


    /**
     * Each resume calls getConsumerViewDetails again and observes the result. The observer is tied
     * to the view's lifecycle. ViewModelProviders.of(this) returns the same
     * ViewModel for this fragment each time.
     */
    override fun onResume() {
        super.onResume()
        initialization()
    }

    fun getConsumer() {
        // If the read gives null, the concatenation sends the text "null" as the reference number.
        val  APIGetConsumerLastPurchaseDetailRequestVal  =  APIGetConsumerLastPurchaseDetailRequest(""+BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_REFNO, null))

        // The call is skipped while the fragment is not attached to an activity.
        if (activity != null) {
            // If getConsumerViewDetails returns null, nothing is observed and the progress overlay
            // stays visible.
            myConsumerViewModel.getConsumerViewDetails(APIGetConsumerLastPurchaseDetailRequestVal)?.observe(viewLifecycleOwner, object :
                    Observer<ArrayList<APIGetConsumerLastPurchaseDetailResponse>?> {
                override fun onChanged(obj_account: ArrayList<APIGetConsumerLastPurchaseDetailResponse>?) {
                    if (obj_account != null) {
                        root.findViewById<RelativeLayout>(R.id.progress_my_consumers).visibility= View.GONE
                        dataaccountcycleArrayList_res = obj_account
                        // Each emission creates a new layout manager and adapter, so the list is
                        // rebuilt from scratch rather than updated in place.
                        linearLayoutManager = LinearLayoutManager(this@MyConsumerFragment.activity)
                        root.findViewById<RecyclerView>(R.id.myconsumer_RecyclerView).setLayoutManager(linearLayoutManager)
                        root.findViewById<RecyclerView>(R.id.myconsumer_RecyclerView).hasFixedSize()
                        // If the activity is null at this point, the adapter is set to null and
                        // the list shows nothing.
                        root.findViewById<RecyclerView>(R.id.myconsumer_RecyclerView).adapter = this@MyConsumerFragment.activity?.let { MyConsumerAdapter(it, dataaccountcycleArrayList_res) }
                        Log.d("response is ", ""+obj_account.size)
                    }
                    else {
                        // A null result still hides the overlay and leaves the list as it was.
                        root.findViewById<RelativeLayout>(R.id.progress_my_consumers).visibility= View.GONE
                    }
                }
            })
        }

    }
}
