package com.valbenia.android.pushnnoticationutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.valbenia.android.Notification.model.NotificationModel
import com.valbenia.android.R

/**
 * Shows a push as a system notification. Tapping it starts the given intent, which then carries
 * the push as the parcelable extra "data" (read by MainDrawerActivity to route by action).
 */
class NotificationUtils(private val mContext: Context) {

    fun showNotificationMessage(notificationModel: NotificationModel.PayloadNotification?, intent: Intent) {
        if (notificationModel == null) {
            return
        }
        intent.putExtra("data", notificationModel)

        // A request code of its own per notification, so one push does not replace the extras of
        // another that is still shown.
        val requestCode = System.currentTimeMillis().toInt()
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        val pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent, flags)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        val builder = NotificationCompat.Builder(mContext, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificationModel.title)
            .setContentText(notificationModel.alert)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationModel.alert))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        NotificationManagerCompat.from(mContext).notify(requestCode, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "netsurf_notifications"
        const val CHANNEL_NAME = "Notifications"
    }
}
