/*
 * Stores notifications through the app's LoginDatabase, with every operation held in the companion
 * object. Each call reopens the client through initializeDB and keeps it in the shared
 * loginDatabase field. Inserts and deletes start on IO coroutines and return at once, before the
 * write finishes. Reads return Room LiveData that observers watch for changes.
 */
package com.valbenia.android.Notification.repository

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData

import com.valbenia.android.LoginDatabase
import com.valbenia.android.Notification.model.NotificationModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationRepository(private val context: Activity) {


    companion object{
        /**
         * Holds the LiveData from the latest getNotificationsSavedData call.
         */
        var notificationModel_list: LiveData<List<NotificationModel.PayloadNotification?>>?= null
        var loginDatabase: LoginDatabase?= null

        private const val TAG = "debinf ContRepo"

        fun initializeDB(
                context: Context
        ): LoginDatabase {
            return LoginDatabase.getDataseClient(context)
        }
        /**
         * The caller gets no signal when the insert completes.
         */
        fun insertPushData(
                context: Context, loginTableModel: NotificationModel.PayloadNotification) {

            loginDatabase = initializeDB(context)
                CoroutineScope(Dispatchers.IO).launch {
                    loginDatabase!!.notificationDao().InsertPushNotificationData(loginTableModel)
                }

        }

        /**
         * Removes rows through contactDao by contact number, and also runs asynchronously.
         */
        fun deleteContact(context: Context, contactno:String){
            loginDatabase = initializeDB(context)
            CoroutineScope(Dispatchers.IO).launch {
                loginDatabase!!.contactDao().deleteByContactNo(contactno)
            }
        }



        /**
         * Runs on the caller's thread and returns the DAO's LiveData, also caching it in
         * notificationModel_list.
         */
        fun getNotificationsSavedData(acts:Activity): LiveData<List<NotificationModel.PayloadNotification?>>? {
            loginDatabase = initializeDB(acts)
            notificationModel_list = loginDatabase!!.notificationDao().getNotificationData()
                return notificationModel_list


        }

        }
}
