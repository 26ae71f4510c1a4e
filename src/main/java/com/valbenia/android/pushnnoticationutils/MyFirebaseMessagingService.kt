/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a stored, displayed
 * notification. onMessageReceived wraps the data map in a JSONObject and passes it to
 * handleDataMessage. That method builds a PayloadNotification from fixed keys and shows it through
 * NotificationUtils, with a tap intent that opens MainDrawerActivity. It then inserts the same
 * object into the Room LOGIN_DATABASE on a background thread. parseIntent is shared state:
 * handleDataMessage must set it before showNotificationMessage copies its extras.
 */
package com.valbenia.android.pushnnoticationutils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.room.Room

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valbenia.android.HomePage.MainDrawerActivity
import com.valbenia.android.LoginDatabase
import com.valbenia.android.Notification.model.NotificationModel

import io.kommunicate.Kommunicate

import java.text.SimpleDateFormat
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService() : FirebaseMessagingService() {
    private var MSG: String? = null
    private val MyPREFERENCES = "Setting"
    var sharedpreferences: SharedPreferences? = null
    private val dadf = true
val TAG = MyFirebaseMessagingService::class.java.simpleName
    private var test: String? = null
    private var action: String?=null


    /**
     * Assigned afresh in handleDataMessage with a FIREBASE extra, then read by
     * showNotificationMessage in the same call.
     */
    private var parseIntent: Intent? = null
    private var notificationUtils: NotificationUtils? = null



    private var noneselect = 0
    var editor: SharedPreferences.Editor? =  null

    var key: String? = null
    var value: String? = null
    private var DND = false

    private var achieve = false
    private var cycle = false
    private var club = false
    private var content = false
    private var payout = false
    private var login = false
    var sdf: SimpleDateFormat? = null
    private var s_start: String? = null
    private var s_end: String? = null

    var notification: NotificationModel? = null


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val c = Calendar.getInstance()
        sdf = SimpleDateFormat("HH:mm:ss")
        test = sdf!!.format(c.time)


        // After this loop, key and value hold only the last entry iterated from the data map.
        for ((key, value1) in remoteMessage.data) {
            this.key = key
            value = value1
        }
            if (remoteMessage.data.isNotEmpty()) {
                Log.e(TAG, "Data Payload: " + remoteMessage.data)
                // Any exception from handling is logged here rather than thrown out of the service
                // callback.
                try {
                    handleDataMessage(JSONObject(remoteMessage.data))
                } catch (e: Exception) {
                    Log.e(TAG, "Exception: " + e.message)
                }
            }

        // Runs for every message, even one with an empty payload, after the payload is handled; it
        // only logs.
        if (Kommunicate.isKmNotification(this, remoteMessage.data)) {
            Log.e(TAG, "Success notify");
        }
    }


    private fun handleDataMessage(json: JSONObject) {
        Log.e(TAG, "push json: $json")

        try {
           parseIntent = Intent()
            parseIntent!!.putExtra("FIREBASE", "firebase.com")
            // json.get throws JSONException if any of action, alert, title, Param1, Param2 or
            // Param3 is missing, so all six keys are required before anything is shown or saved.
            var pushP = NotificationModel.PayloadNotification(1,json.get("action").toString(),json.get("alert").toString(),json.get("title").toString(),json.get("Param1").toString(),json.get("Param2").toString(),json.get("Param3").toString(),11,0)
            var msg = ""
var parm = json.getString("Param1").toString()
action = parm
msg = action.toString()

            Log.e(TAG, "Push message  $msg")
            Log.e(TAG, "Push message notification saved ")

                       // The notification is shown before the database insert starts.
                       showNotificationMessage(applicationContext, pushP)
               Log.e(TAG, "Push after obj   $pushP")
           // A new database instance is built per message; the finally block closes it even if the
           // insert throws.
           val db: LoginDatabase = Room.databaseBuilder(applicationContext, LoginDatabase::class.java, "LOGIN_DATABASE").build()

        Thread(Runnable {
            try {
                db.notificationDao().InsertPushNotificationData(pushP)
            } finally {
                db.close()
            }
            Log.e(TAG, "Push message notification saved ")
        }).start()


          } catch (e: JSONException) {

              // Only a missing key lands here; other failures reach the catch in
              // onMessageReceived.
              Log.e(TAG, "Push message json exception: " + e.message)
      }
    }


    private fun showNotificationMessage(context: Context, notificationModel: NotificationModel.PayloadNotification?) {
        val intent = Intent(context, MainDrawerActivity::class.java)
        notificationUtils = NotificationUtils(context)

        // Fails if handleDataMessage has not set parseIntent first.
        intent.putExtras(parseIntent!!.extras!!)
        // Open the activity in a fresh task
        intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationUtils?.showNotificationMessage(notificationModel, intent)
    }

    companion object {
        private val TAG = MyFirebaseMessagingService::class.java.simpleName
        const val LOCUPDATE_ACTION = "PUSHER"
    }


}
