/*
 * Shows the notifications stored in the local Room database as a list and lets the user clear
 * them. onAttach keeps the host activity as an AuthListener. onCreateView opens the database,
 * reads all saved notifications, builds the RecyclerView and its adapter, and wires the delete
 * button to a confirmation dialog. Confirming deletes every row, rereads the table and rebuilds
 * the adapter, showing a placeholder layout when the list is empty. onDestroyView closes the
 * database opened in onCreateView.
 */
package com.valbenia.android.Notification.view

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.LoginDatabase
import com.valbenia.android.Notification.adapter.NotificationAdapter
import com.valbenia.android.Notification.model.NotificationModel
import com.valbenia.android.Notification.viewmodel.NotificationViewModel
import com.valbenia.android.R
import com.valbenia.android.webinar.InterfaceWebinar.AuthListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * This class is responsible for providing user interface and user interaction for the notifications list.
 * */

class NotificationFragment : Fragment() {


    private var notificationmodel_obj: NotificationViewModel? = null
    /**
     * Each read of the table assigns a new list here, so a new adapter is built to show it.
     */
    private var notifylist: List<NotificationModel.PayloadNotification> = ArrayList()
    var loginViewModeldb: LoginModel.Loginresponse? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the database opened in onCreateView so that onDestroyView can close it.
     */
    private var notificationDb: LoginDatabase? = null
    var authListener: AuthListener? = null

    companion object {
        fun newInstance() = NotificationFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host must be a MainDrawerActivity; any other activity makes this cast throw
        // ClassCastException.
        authListener = activity as MainDrawerActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)

        // Built only while an activity is attached; main-thread queries are allowed so the reads
        // and deletes below run synchronously on the UI thread.
        val db = activity?.let { Room.databaseBuilder(it, LoginDatabase::class.java, "LOGIN_DATABASE").allowMainThreadQueries().build() }
        notificationDb = db

        // The !! turns a missing activity (null db) into a NullPointerException, so this needs the
        // fragment to be attached.
        notifylist = db?.notificationDao()?.getNotificationDetails()!!

        // Inflated once and reused: the same placeholder view can be added here and again after a
        // delete.
        val cmg = layoutInflater.inflate(R.layout.layout_data_not_available, null)
        if (notifylist.size == 0) {
            view.findViewById<ConstraintLayout>(R.id.layoutcontains).addView(cmg)
        }

        Log.e("TAG", "Push message notification saved " + notifylist.size)

        try {

            linearLayoutManager = LinearLayoutManager(this.activity)
            view.findViewById<RecyclerView>(R.id.recyclerView_message).layoutManager = this.linearLayoutManager
            view.findViewById<RecyclerView>(R.id.recyclerView_message).hasFixedSize()

            val pagerAdapter = this.activity?.let { NotificationAdapter(it, notifylist) }
            view.findViewById<RecyclerView>(R.id.recyclerView_message).adapter = pagerAdapter
        } catch (w: Exception) {

        }
        // Nothing is removed unless the user confirms in the dialog.
        view.findViewById<FloatingActionButton>(R.id.fab_delete).setOnClickListener {
            val builder = activity?.let { AlertDialog.Builder(it) }
            builder?.setMessage("Are you sure want to delete?")?.setTitle("Delete Notifications ")


            builder?.setPositiveButton("Delete") { dialog, which ->
                Log.i("nn", "Clicked")

                db?.notificationDao()?.deleteAll()

                view.findViewById<RecyclerView>(R.id.recyclerView_message).adapter!!.notifyDataSetChanged()

                    // Reload the list from a fresh database instance
                    val db = activity?.let { Room.databaseBuilder(it, LoginDatabase::class.java, "LOGIN_DATABASE").allowMainThreadQueries().build() }

                    // This inner db shadows the outer one and is closed right after the read,
                    // while the outer instance stays open until onDestroyView.
                    notifylist = db?.notificationDao()?.getNotificationDetails()!!
                    db?.close()

                    // The parent check matters because the placeholder may already be attached
                    // from onCreateView, and adding a view that already has a parent throws
                    // IllegalStateException.
                    if (notifylist.size == 0 && cmg.parent == null) {
                        view.findViewById<ConstraintLayout>(R.id.layoutcontains).addView(cmg)
                    }

                    Log.e("TAG", "Push message notification saved " + notifylist.size)

                    try {

                        // Rebuilds the layout manager and adapter around the reloaded list, which
                        // is normally empty after deleteAll.
                        linearLayoutManager = LinearLayoutManager(this.activity)
                        view.findViewById<RecyclerView>(R.id.recyclerView_message).layoutManager = this.linearLayoutManager
                        view.findViewById<RecyclerView>(R.id.recyclerView_message).hasFixedSize()

                        val pagerAdapter = this.activity?.let { NotificationAdapter(it, notifylist) }
                        view.findViewById<RecyclerView>(R.id.recyclerView_message).adapter = pagerAdapter
                    } catch (w: Exception) {

                    }

            }
            builder?.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
            val dialog = builder?.create()
            dialog?.show()
        }


        CoroutineScope(Dispatchers.IO).launch {

        }
        return view
    }


    override fun onDestroyView() {
        // The database is opened again in the next onCreateView, so it is closed and released with
        // each view.
        notificationDb?.close()
        notificationDb = null
        super.onDestroyView()
    }

    private fun initializationNotificationsList(viewroot: View) {}

}
