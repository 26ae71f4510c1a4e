/*
 * Room access to the Notification table: payloads are stored with REPLACE, read as LiveData or a
 * plain list, and deleted by title or all at once.
 */
package com.valbenia.android.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbenia.android.Notification.model.NotificationModel

@Dao
interface DAONotification {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun InsertPushNotificationData(payloadModel: NotificationModel.PayloadNotification?)

    @Query("SELECT * FROM Notification")
    fun getNotificationData(): LiveData<List<NotificationModel.PayloadNotification?>>

    /**
     * Without LiveData, Room runs this synchronously and rejects main-thread calls unless they are
     * allowed.
     */
    @Query("SELECT * FROM Notification")
    fun getNotificationDetails(): List<NotificationModel.PayloadNotification>

    /**
     * A null title_str deletes nothing, since title = NULL never matches.
     */
    @Query("DELETE FROM Notification WHERE  title=:title_str")
    fun deleteByTitle(title_str: String?)

    @Query("DELETE FROM Notification")
    fun deleteAll()


}
