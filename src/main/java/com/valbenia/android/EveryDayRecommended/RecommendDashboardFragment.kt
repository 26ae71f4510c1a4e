/*
 * Shows a list of recommended products and checks the logged-in user's e-retailer status. When the
 * view is created, onCreateView inflates the layout, shows a progress overlay, stores the host
 * activity as a listener shared by all instances, and starts validation through
 * Eretailerviewmodel. The validation result's isValid code picks one outcome: a toast, starting
 * EtailerActivity, or a PAN or NEFT update dialog. Each onResume observes the dashboard LiveData.
 * A non-null list hides the overlay and binds a RecyclerView adapter that gets this fragment as
 * its callback, while null shows a "Failed" toast. onCreateView must run before onResume, because
 * root and contextd are lateinit and are read by the observers.
 */
package com.valbenia.android.EveryDayRecommended

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.EveryDayRecommended.EretailerViewModel.Eretailerviewmodel
import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.InterfaceHome.DashboardClickListener
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts

class RecommendDashboardFragment : Fragment(),ProductDashboardCallbackInterface {
    /**
     * Holds the list given to the adapter. It is replaced by reference with each non-null
     * emission, not merged.
     */
    private var dataAccountCycleList: ArrayList<RecommendDashboard.Response> = ArrayList()
    /**
     * Rebuilt on every non-null emission, so the RecyclerView gets a fresh manager each time.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set in onCreateView and read later by both observer callbacks to find views.
     */
    lateinit var root: View
    private lateinit var eretailerviewmodel: Eretailerviewmodel
       companion object {

        var dashboardClickListener: DashboardClickListener? = null
    }
    private lateinit var recommendProductViewModel: RecommendProductViewModel
    /**
     * The context of the inflated root view, passed to the adapter.
     */
    lateinit var contextd: Context
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_recommend_product_dashboard, container, false)
        root.findViewById<RelativeLayout>(R.id.progress_everyday).visibility = View.VISIBLE
        // Throws ClassCastException unless the host activity is MainDrawerActivity. The listener
        // lives in the companion object, so it is shared by all instances; it is cleared when this view is destroyed.
        dashboardClickListener = context as MainDrawerActivity
        contextd= root.context
        eretailerviewmodel = ViewModelProviders.of(this).get(Eretailerviewmodel::class.java)
        // Validation starts only once per view creation, while the product list is observed again
        // on every resume.
        ValidateEretailer()
        return root
    }
    private fun initialization() {

        // ViewModelProviders.of(this) returns the same instance for this fragment, so repeated
        // resumes reuse one view model and its LiveData.
        recommendProductViewModel = ViewModelProviders.of(this).get(RecommendProductViewModel::class.java)

        var account_refNo=6
        // Runs on every onResume, and each call registers another observer object on the same
        // LiveData. All of them stay active until the view lifecycle ends.
        getRecommendDashboardProduct(account_refNo)
    }

    override fun onResume() {
        super.onResume()
        initialization()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check clears the shared listener only if it still points at this fragment's
        // activity. A listener set later by another host is left in place.
        if (dashboardClickListener === activity) dashboardClickListener = null
    }

    fun getRecommendDashboardProduct(cycleid:Int) {
        // The observer is tied to the fragment's view lifecycle. With no
        // activity attached, nothing is observed and the progress overlay stays visible.
        this.activity?.let {
            recommendProductViewModel.getDashboardDetailsLiveData().observe(
                viewLifecycleOwner,
                object : Observer<ArrayList<RecommendDashboard.Response>> {
                    override fun onChanged(obj_account: ArrayList<RecommendDashboard.Response>?) {
                        if (obj_account != null) {
                            // The overlay is hidden only on a non-null list. On null it stays
                            // visible behind the toast.
                            root.findViewById<RelativeLayout>(R.id.progress_everyday).visibility = View.GONE
                            dataAccountCycleList = obj_account
                            linearLayoutManager = LinearLayoutManager(activity)
                            root.findViewById<RecyclerView>(R.id.recommendProductRecyclerView).layoutManager = linearLayoutManager
                            root.findViewById<RecyclerView>(R.id.recommendProductRecyclerView).hasFixedSize()

                            // If no activity is attached at this moment, the adapter is set to
                            // null and the list shows nothing.
                            root.findViewById<RecyclerView>( R.id.recommendProductRecyclerView).adapter = activity?.let {
                                RecommedDashboardAdapter(contextd, dataAccountCycleList,
                                    this@RecommendDashboardFragment
                                )
                            }
                            Log.d("VVVVV ", dataAccountCycleList.size.toString() + "")
                            Log.d("response is ", obj_account.size.toString() + "")
                        } else {
                            activity?.let {
                                CommanAlerts.showToast(it, "Failed")}
                        }
                    }
                })

        }
    }




    /**
     * Receives the adapter's product id callback and does nothing with it.
     */
    override fun passDataCallbackCycleId(product_id: Int) {
    }

    fun ValidateEretailer() {
        // The login reference number is read from shared preferences with an empty default.
        // Prefixing it with "" makes the value a String.
        val sm_id = ""+ BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, "")
        var request = ValidateEtailer.ValidateEtailerRequest(sm_id)

        // Observed with the fragment itself as owner, not the view lifecycle. If
        // validateEretailerApi returns null, nothing is observed and no outcome runs.
        eretailerviewmodel.validateEretailerApi(request)?.observe(
            this,
            object : Observer<List<ValidateEtailer.ValidateEtailerResponse>> {
                override fun onChanged(obj_res: List<ValidateEtailer.ValidateEtailerResponse>?) {
                    // Only the first element is read, so an empty result is ignored like a null
                    // one.
                    if (!obj_res.isNullOrEmpty()) {

                        Log.d("RRRR ",obj_res[0].isValid.toString())
                        Log.d("RRRR ",obj_res[0].retu_Message)
                        Log.d("RRRR ",obj_res[0].addInfoExists.toString())
                        // The isValid codes map as follows: -1 and -5 show the message as a toast,
                        // -2 opens EtailerActivity, -3 is the PAN case, and -4 is the NEFT case.
                        // Any other value does nothing. For example, isValid -3 with addInfoExists
                        // true shows nothing at all.
                        if (obj_res[0].isValid==-1)
                        {
                            activity?.let {
                                CommanAlerts.showToast(it, ""+obj_res[0].retu_Message)
                            }

                        }


                else
                        {
                        if (obj_res[0].isValid==-2)
                        {
                            // Starts the activity with no extras, so EtailerActivity gets no data
                            // from this result.
                            var intent= Intent(activity, EtailerActivity::class.java)
                            startActivity(intent)
                        }

                        else
                        {
                            if (obj_res[0].isValid==-3)//PAN SCENARIO
                            {

                        // The dialog and the toast both appear only when addInfoExists is false.
                        // The toast shows at the same time as the dialog, not after OK.
                        if (!obj_res[0].addInfoExists) {
                            this@RecommendDashboardFragment.activity?.let {
                                // OK calls the companion listener set in onCreateView, if it
                                // is still set.
                                AlertDialog.Builder(it)
                                    .setTitle("Pan Update?")
                                    .setMessage("" + obj_res[0].retu_Message)
                                    .setPositiveButton(
                                        "OK"
                                    ) { _, _ ->
                                        dashboardClickListener?.onPanUdateClicked()
                                    }
                                    .show()
                            }
                            // Repeats the dialog's message as a short toast above the dialog.
                            this@RecommendDashboardFragment.activity?.let {
                                CommanAlerts.showToast(it, "" + obj_res[0].retu_Message) }
                                }

                            }

                            else{

                                if (obj_res[0].isValid==-4)//NEFT SCENARIO
                                {
                                    // Follows the same pattern as the PAN branch, but OK calls
                                    // onNEFTpageClicked on the shared listener.
                                    if (!obj_res[0].addInfoExists) {
                                        this@RecommendDashboardFragment.activity?.let {
                                            AlertDialog.Builder(it)
                                                .setTitle("NEFT Update?")
                                                .setMessage(""+obj_res[0].retu_Message)
                                                .setPositiveButton("OK") { _, _ ->
                                                    dashboardClickListener?.onNEFTpageClicked()
                                                }
                                                .show()
                                        }
                                        this@RecommendDashboardFragment.activity?.let {
                                            CommanAlerts.showToast(it,""+obj_res[0].retu_Message) }}
                                }
                                else
                                {

                                // Handled like -1: only the server message is shown as a toast,
                                // with no navigation.
                                if (obj_res[0].isValid==-5)
                                {
                                    this@RecommendDashboardFragment.activity?.let {
                                        CommanAlerts.showToast(it,
                                            "" + obj_res[0].retu_Message)
                                    }

                                }
                            }}}
                    }
                    }

                }
            })


    }

}
