/*
 * Shows notification rows in a RecyclerView and turns a tap on a row into navigation chosen by the
 * row's action code and params. After the branch for the action, each tap removes the row from the
 * backing list, notifies the RecyclerView, and deletes the stored notification from Room by its
 * title. Navigation either starts an activity directly or calls a handler on the hosting
 * MainDrawerActivity. For some actions, the club id and team id read from SharedPref decide which
 * branch runs.
 */
package com.valbenia.android.Notification.adapter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import com.valbenia.android.BaseApplication
import com.valbenia.android.Events.CalendarAcivity
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.InterfaceHome.DashboardClickListener
import com.valbenia.android.Login.SplashActivity
import com.valbenia.android.LoginDatabase
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryCataloguesActivity
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryPostActivity
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryVideosActivity
import com.valbenia.android.Notification.model.NotificationModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.room.DAONotification
import com.valbenia.android.webinar.view.activity.EventActivity

/**
 * The list is kept by reference, not copied. At runtime it must be mutable, because taps cast it
 * to MutableList and remove rows from it.
 */
class NotificationAdapter(
    context: Activity,
    contactitemlistsdata: List<NotificationModel.PayloadNotification>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var typeItem: Int = 0
    private val context: Activity?
    private val contactitemlistsdata: List<NotificationModel.PayloadNotification>?
    private val loginDatabase: LoginDatabase? by lazy {
        // Built lazily, so no database is opened until a row is bound. Each adapter instance
        // builds its own Room instance.
        context?.let { Room.databaseBuilder(it, LoginDatabase::class.java, "LOGIN_DATABASE").allowMainThreadQueries().build() }
    }

    init {
        this.context = context
        this.contactitemlistsdata = contactitemlistsdata
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_notifications, parent, false)

        return ItemViewHolder(v)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = contactitemlistsdata?.get(position)
        var database: LoginDatabase? = null

        if (holder is ItemViewHolder) {
            // Concatenating with an empty string shows a null alert or title as the text "null"
            // instead of throwing.
            holder.txt_title.setText("" + items!!.alert)
            holder.txt_description.setText("" + items.title)
            if (this.context != null) {
                // One Room database is shared by all binds. Main-thread queries are allowed because
                // the delete in the click handler runs on the UI thread.
                database = loginDatabase
            }

            // This listener runs at tap time with the item captured at bind time. After the branch
            // for the item's action has run, or when no branch matches, the row is removed and
            // deleted.
            holder.layout_lin.setOnClickListener {
                val clubidInt = BaseApplication.SharedPref.read(AppConstant.LOGIN_CLUB_ID, 0)
                // This cast runs on every tap, so the context must be a MainDrawerActivity even
                // for actions that only start an activity.
                val dashboardClickListener: DashboardClickListener? = context as MainDrawerActivity

                // Action "2" opens a media library screen picked by param1 ("Video", "Post" or
                // "Catalogues") and passes all three params as PARAM1 to PARAM3. Any other param1
                // opens nothing.
                if (items.action != null && items.action!! == "2") {
                    Log.d("intent sent", "" + items.title)
                    if (items.param1 == "Video") {
                        val intent = Intent(context, MediaLibraryVideosActivity::class.java)
                        intent.putExtra("PARAM1", items.param1)
                        intent.putExtra("PARAM2", items.param2)
                        intent.putExtra("PARAM3", items.param3)
                        context!!.startActivity(intent)
                    } else if (items.param1 == "Post") {
                        val intent = Intent(context, MediaLibraryPostActivity::class.java)
                        intent.putExtra("PARAM1", items.param1)
                        intent.putExtra("PARAM2", items.param2)
                        intent.putExtra("PARAM3", items.param3)
                        context!!.startActivity(intent)
                    } else if (items.param1 == "Catalogues") {
                        val intent = Intent(context, MediaLibraryCataloguesActivity::class.java)
                        intent.putExtra("PARAM1", items.param1)
                        intent.putExtra("PARAM2", items.param2)
                        intent.putExtra("PARAM3", items.param3)
                        context!!.startActivity(intent)
                    }
                } else if (items.action!!.equals("3")) {

                    // Club ids 1, 2, 3 and 9 start MainDrawerActivity; any other id calls the
                    // host's cycle comparison handler.
                    if (clubidInt == 1 || clubidInt == 2 || clubidInt == 3 || clubidInt == 9) {
                        val intent = Intent(context, MainDrawerActivity::class.java)
                        context!!.startActivity(intent)

                    } else {
                        (dashboardClickListener as MainDrawerActivity).onCycleComparisionClicked()

                    }



                } else if (items.action!!.equals("4")) {


                    (dashboardClickListener as MainDrawerActivity).onaddNewDistributorClicked()

                } else if (items.action!!.equals("5") || items.action!!.equals("6")) {

                    Log.d("intent sent", "" + items.title)

                    (dashboardClickListener as MainDrawerActivity).onMyAccountClicked()

                } else if (items.action!!.equals("7")) {
                    // Opens the app's store details page through an ACTION_VIEW intent on a market
                    // URI.
                    val intent1 = Intent(Intent.ACTION_VIEW)
                    intent1.setData(Uri.parse("market://details?id=com.valbenia.android"))
                    context!!.startActivity(intent1)

                } else if (items.action!!.equals("8")) {

                } else if (items.action!!.equals("12")) {
                    // The message is the title followed directly by the alert, with no separator:
                    // title "OTP" and alert "1234" give "OTP1234".
                    dialogOTP(items.title + items.alert)
                } else if (items.action!!.equals("13")) {
                    // WEB_NAME is written before the host's consumer handler runs.
                    BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "MY CONSUMERS")
                    (dashboardClickListener as MainDrawerActivity).onMyConsumerClicked()
                } else if (items.action!!.equals("14")) {

                    (dashboardClickListener as MainDrawerActivity).onEveryDayClicked()

                } else if (items.action!!.equals("17")) {
                    // A team id of 0, which is also the default when none is stored, opens
                    // EventActivity with param1. Any other team id calls the host's live handler.
                    if (BaseApplication.SharedPref.read(AppConstant.LOGIN_TEAM_ID, 0) == 0) {
                        val intentEvent = Intent(context, EventActivity::class.java)
                        intentEvent.putExtra("PARAM1", items.param1)

                        context?.startActivity(intentEvent)
                    } else {
                        (dashboardClickListener as MainDrawerActivity).onNetsurfLiveClicked()
                    }



                } else if (items.action!!.equals("15")) {

                    // A param3 of "0" goes to the host's live handler. Any other value, null
                    // included, opens CalendarAcivity with param1 as region and param2 as
                    // mcmid_curr.
                    if (items.param3 == "0") {
                        (dashboardClickListener as MainDrawerActivity).onNetsurfLiveClicked()

                    } else {
                        val intentcalendar = Intent(context, CalendarAcivity::class.java)
                        intentcalendar.putExtra("region", items.param1)
                        intentcalendar.putExtra("mcmid_curr", items.param2)
                        context?.startActivity(intentcalendar)
                    }

                } else if (items.action!!.equals("16")) {

                    val intent = Intent(context, SplashActivity::class.java)
                    intent.putExtra("IS_BIRTHDAY", "1")
                    // These flags clear the existing task, so SplashActivity starts alone, with
                    // IS_BIRTHDAY set to "1".
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context!!.startActivity(intent)

                }
                // Both calls read holder.adapterPosition before the adapter is notified, so they
                // use the same index. That index is the row's current place in the list, not its
                // place when it was bound.
                if (this.contactitemlistsdata != null) (this@NotificationAdapter.contactitemlistsdata as MutableList).removeAt(holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)

                // The Room delete is keyed by the notification's title, not by its list position.
                val deleteEventList: DAONotification? = database?.notificationDao()
                deleteEventList?.deleteByTitle(items.title)!!

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return typeItem
    }


    override fun getItemCount(): Int {
        return contactitemlistsdata!!.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_title: TextView
        var txt_description: TextView
        var layout_lin: LinearLayout

        /**
         * Each holder looks up its views once and reuses them for every bind.
         */
        init {
            txt_title = itemView.findViewById<View>(R.id.txt_notification_title) as TextView
            txt_description = itemView.findViewById(R.id.txt_notification_description)
            layout_lin = itemView.findViewById(R.id.notify_layout)

        }
    }

    /**
     * Shows the message in an AlertDialog on the adapter's activity, which must be non-null here.
     * AlertDialog closes itself after either button is tapped.
     */
    private fun dialogOTP(msg: String) {
        val builder = AlertDialog.Builder(context!!).setTitle("Voucher OTP & History").setMessage("" + msg).setPositiveButton("Close", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
                di.dismiss()
            }
        })
        builder.setNegativeButton("Show Voucher History", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
            }
        }).show()
    }

    companion object {
        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1
        private val TYPE_FOOTER = 2
    }

}
