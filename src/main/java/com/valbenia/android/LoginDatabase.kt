/*
 * Declares the Room database with its five entity tables and four DAOs, and keeps one instance of
 * it for the app. getDataseClient builds it on first call and returns that same object after.
 */
package com.valbenia.android

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.Notification.model.NotificationModel
import com.valbenia.android.room.DAOAccess
import com.valbenia.android.room.DAOContacts
import com.valbenia.android.room.DAONotification
import com.valbenia.android.room.DAORegion

/**
 * The app's local database, file "LOGIN_DATABASE": the logged-in user, the notification inbox,
 * the guest-list contacts and the region list. Its implementation is LoginDatabase_Impl.
 */
@Database(
    entities = [LoginModel.Loginresponse::class, NotificationModel.PayloadNotification::class,
        RegionModel.RegionListModel::class, ContactsModel.CategorizedContactModel::class,
        ContactsModel.UncategorizedContacts::class],
    version = 1,
    exportSchema = false
)
abstract class LoginDatabase : RoomDatabase() {

    abstract fun loginDao(): DAOAccess

    abstract fun notificationDao(): DAONotification

    abstract fun contactDao(): DAOContacts

    abstract fun regionDao(): DAORegion

    companion object {

        @Volatile
        private var INSTANCE: LoginDatabase? = null

        /**
         * One shared client for the repositories; built on first use.
         */
        fun getDataseClient(context: Context): LoginDatabase {
            // Fast path: once the database is built, no lock is taken; @Volatile makes the built
            // instance visible to every thread.
            if (INSTANCE != null) return INSTANCE!!
            synchronized(this) {
                // Checked again under the lock, so two threads that both saw null build only one
                // database.
                INSTANCE?.let { return it }
                // With no migrations given, fallbackToDestructiveMigration makes a version change
                // drop and recreate all tables, losing stored data, instead of failing.
                INSTANCE = Room
                    .databaseBuilder(context, LoginDatabase::class.java, "LOGIN_DATABASE")
                    .fallbackToDestructiveMigration()
                    .build()
                return INSTANCE!!
            }
        }
    }
}
