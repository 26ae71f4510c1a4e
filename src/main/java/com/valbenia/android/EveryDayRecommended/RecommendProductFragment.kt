/*
 * Shows a product list screen that, when asked, observes dashboard data from a ViewModel scoped to
 * this fragment and gives its RecyclerView a vertical linear layout. The ViewModel is fetched in
 * onResume, so getRecommendDashboardProduct must be called after the first onResume, because an
 * earlier call reads an uninitialized lateinit property. A null delivery shows a failure toast
 * instead.
 */
package com.valbenia.android.EveryDayRecommended

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.R
import com.valbenia.android.Utility.CommanAlerts

class RecommendProductFragment : Fragment() {
    /**
     * Assigned only in initialization, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recommendProductViewModel: RecommendProductViewModel
    private var dataaccountcycleArrayList_res: ArrayList<RecommendedProduct.Response>? =
        ArrayList()
    /**
     * Replaced by each non-null list the observer receives.
     */
    private var productMainArrayList_res: ArrayList<RecommendDashboard.Response>? = ArrayList()

    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var contextd: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.activity_recommend_sub_product_layout, container, false)
        // This is the inflated view's context, kept for later use, and it exists only after
        // onCreateView has run.
        contextd = view.context

        return view
    }

    private fun initialization() {
        // Scoped to this fragment, so repeated onResume calls get back the same ViewModel instance
        // rather than a new one.
        recommendProductViewModel =
            ViewModelProviders.of(this@RecommendProductFragment)
                .get(RecommendProductViewModel::class.java)
    }

    override fun onResume() { // After a pause OR at startup
        super.onResume()
        initialization()

    }

    /**
     * Each call registers another observer object, so two calls make every delivery run this
     * handler twice.
     */
    fun getRecommendDashboardProduct(cycleid: Int) {
        if (activity != null) {
            // The observer is tied to this fragment, so it goes when the fragment is destroyed.
            // Nothing is observed when the fragment has no activity.
            recommendProductViewModel.getDashboardDetailsLiveData()!!
                .observe(this@RecommendProductFragment, object : Observer<ArrayList<RecommendDashboard.Response>> {
                    // Runs on the main thread while the fragment is at least started, first with
                    // the current value and again for each later one.
                    override fun onChanged(obj_account: ArrayList<RecommendDashboard.Response>?) {
                        if (obj_account != null) {

                            productMainArrayList_res = obj_account

                            // Built from the activity as its context, so the list lays out
                            // vertically by default.
                            linearLayoutManager = LinearLayoutManager(this@RecommendProductFragment.activity)
                            // This is skipped if the fragment has no view at the time of delivery.
                            getView()?.findViewById<RecyclerView>(R.id.recommendProductRecyclerView)?.layoutManager =
                                linearLayoutManager
                            getView()?.findViewById<RecyclerView>(R.id.recommendProductRecyclerView)
                                ?.hasFixedSize()
                            Log.d("VVVVV ", "" + dataaccountcycleArrayList_res?.size)

                            Log.d("response is ", "" + obj_account.size)

                        } else {
                            // The toast needs a context, so nothing is shown once the fragment has
                            // lost its activity.
                            val currentActivity = this@RecommendProductFragment.activity
                            if (currentActivity != null) {
                                CommanAlerts.showToast(currentActivity, "Failed")
                            }

                        }
                    }
                })
        }

    }
}
