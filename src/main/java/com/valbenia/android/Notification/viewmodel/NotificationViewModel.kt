/*
 * Passes notification reads and inserts through to NotificationRepository's companion functions,
 * keeping the most recently returned LiveData in a field.
 */
package com.valbenia.android.Notification.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.Notification.model.NotificationModel
import com.valbenia.android.Notification.repository.NotificationRepository

/*
 * This ViewModel class is used to provide notifications data along with NotificationRepository
 * */
class NotificationViewModel(activity_ctx: Activity) : ViewModel() {

    private val context: Activity = activity_ctx
    private val notificationRepository = NotificationRepository(activity_ctx)
    /**
     * Set on each getNotification call; it is lateinit, so reading it before the first call
     * throws.
     */
    private lateinit var notify_data: LiveData<List<NotificationModel.PayloadNotification?>>

    fun getNotification(activity_param: Activity): LiveData<List<NotificationModel.PayloadNotification?>> {
        // The !! throws if the repository returns null instead of LiveData.
        notify_data = NotificationRepository.getNotificationsSavedData(activity_param)!!
        return notify_data
    }

    fun insertDataPush(context: Context, pushTableModel: NotificationModel.PayloadNotification) {
        NotificationRepository.insertPushData(context, pushTableModel)
    }

}
