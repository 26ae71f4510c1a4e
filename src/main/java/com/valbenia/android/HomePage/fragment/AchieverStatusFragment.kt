/*
 * Loads the signed-in customer's achievement list through LoginViewModel and shows it in a
 * RecyclerView. When there is nothing to show, it opens a "no certificate" dialog instead.
 * onCreateView inflates the layout into root, then initialization gets the view model and starts
 * the request. The request shows a blocking progress dialog until the observer fires. root and
 * linearLayoutManager live in the companion object, so every instance shares them and they point
 * at the most recently created view.
 */
package com.valbenia.android.HomePage.fragment

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidmads.library.qrgenearator.QRGEncoder

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.HomePage.adapter.AchieverStatusAdapter
import com.valbenia.android.HomePage.model.GetDSAchievementList
import com.valbenia.android.Login.LoginViewModel
import com.valbenia.android.R

class AchieverStatusFragment : Fragment() {
    var articleViewModel: LoginViewModel?=null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // root must be set before initialization runs, because the observer finds the RecyclerView
        // through it.
        root=inflater.inflate(R.layout.fragment_achiever_status_layout, container, false)
        initialization()
        return root
    }
    private fun initialization() {
        // The view model is scoped to this fragment, so a new fragment instance gets its own.
        articleViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        getAchieverSatus()


    }
    /**
     * Pressing OK also leaves the screen through a back press. Nothing is shown when the fragment
     * has no activity.
     */
    internal fun dialogAchiever(){
        activity?.let { activity ->
            AlertDialog.Builder(activity)
                .setTitle("Achiever Certificate?")
                .setMessage("There is no Certificate Available")
                .setPositiveButton("OK") { dialog, which ->
                  requireActivity().onBackPressed()
                    dialog.dismiss()
                }
                .show()
        }
    }


    fun getAchieverSatus(){
        // The dialog cannot be cancelled, so the user waits until the observer dismisses it. If
        // the LiveData never emits, the dialog stays up.
        val proDialog = ProgressDialog(activity)
        proDialog.setMessage("please wait")
        proDialog.setCancelable(false)
        proDialog.show()
        // The customer id is turned into a string by appending it to an empty string.
        val obj_dsAchievement_request = GetDSAchievementList.Request("" + BaseApplication.SharedPref.readCustId())
        // Observes with the fragment view as lifecycle owner, so the observer lives as long as the
        // fragment view.
        activity?.let { context ->
            articleViewModel?.getDSAchievementListaPI(obj_dsAchievement_request)?.observe(
                    viewLifecycleOwner,
                    object : Observer<ArrayList<GetDSAchievementList.Response>?> {

                        override fun onChanged(obj_list_achiever: ArrayList<GetDSAchievementList.Response>?) {
                            try {
                                // An empty list makes get(0) throw, which goes to the catch below
                                // and shows the no-certificate dialog. A null list gives null
                                // here, then fails at the !! size check with the same result.
                                val integer=obj_list_achiever?.get(0)?.flag
                                Log.i("AAAA",integer.toString())
                                // The dialog is dismissed before the list is set up. The catch
                                // dismisses it again if setup throws.
                                proDialog.dismiss()
                                if (obj_list_achiever!!.size > 0) {
                                    linearLayoutManager = LinearLayoutManager(activity)
                                    root.findViewById<RecyclerView>(R.id.recyclerView_achiever_satus)
                                        .layoutManager = linearLayoutManager
                                    root.findViewById<RecyclerView>(R.id.recyclerView_achiever_satus)
                                        .hasFixedSize()

                                    // The adapter is built only while the fragment has an
                                    // activity. Otherwise the RecyclerView gets a null adapter and
                                    // shows no rows.
                                    root.findViewById<RecyclerView>(R.id.recyclerView_achiever_satus)
                                        .adapter = activity?.let {
                                        AchieverStatusAdapter(
                                            it,
                                            obj_list_achiever
                                        )
                                    }

                                }
                                else {
                                    proDialog.dismiss()
                                    dialogAchiever()

                                }
                            }catch (e:Exception){
                                proDialog.dismiss()
                                dialogAchiever()
                            }
                        }
                    })
        }
    }
    companion object {
        private val AUTO_HIDE =true
        var qrgEncoder: QRGEncoder? = null
        var bitmap: Bitmap? = null
        lateinit var root:View
        lateinit var linearLayoutManager: LinearLayoutManager

    }
}
