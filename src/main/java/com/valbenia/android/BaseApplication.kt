package com.valbenia.android

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.FirebaseApp
import com.valbenia.android.Utility.AppConstant

/**
 * Application class. It opens the session store, SharedPref, that the screens read and write, and
 * makes sure the default FirebaseApp exists (FirebaseInitProvider normally does this first; then
 * initializeApp just returns it).
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        SharedPref.init(applicationContext)
        FirebaseApp.initializeApp(this)
    }

    /**
     * The session store: one preferences file named after the package, the same file that
     * CalendarAcivity, EventFragment and ClubNetSurfFragment open for "CustId" and "RefNo".
     */
    class SharedPrefStore {
        private lateinit var mSharedPref: SharedPreferences

        fun init(context: Context) {
            mSharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }

        fun read(key: String, defValue: String?): String? {
            return mSharedPref.getString(key, defValue)
        }

        fun read(key: String, defValue: Int): Int {
            return mSharedPref.getInt(key, defValue)
        }

        fun read(key: String, defValue: Boolean): Boolean {
            return mSharedPref.getBoolean(key, defValue)
        }

        fun write(key: String, value: String?) {
            mSharedPref.edit().putString(key, value).apply()
        }

        fun write(key: String, value: Int) {
            mSharedPref.edit().putInt(key, value).apply()
        }

        fun write(key: String, value: Boolean) {
            mSharedPref.edit().putBoolean(key, value).apply()
        }

        /**
         * The customer id stored at login, 0 when no one is logged in.
         */
        fun readCustId(): Int {
            return read(AppConstant.LOGIN_CUST_ID, 0)
        }

        /**
         * Removes every stored value (logout).
         */
        fun clearData() {
            mSharedPref.edit().clear().apply()
        }
    }

    companion object {
        /**
         * Read as BaseApplication.SharedPref and as BaseApplication.Companion.SharedPref.
         */
        val SharedPref = SharedPrefStore()
    }
}
