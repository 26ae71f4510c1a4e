/*
 * Stores and reads guest-list contacts through the Room database returned by LoginDatabase, and
 * reads mobile numbers from the device address book. Each companion method fetches the database
 * client and keeps it in the shared field loginDatabase. It then either launches a write on a
 * background coroutine or returns a LiveData query that is also kept in a shared field. insertData
 * and deleteContact share one single-thread dispatcher, so they run in the order they are called;
 * the uncategorized insert and the update use Dispatchers.IO and have no such ordering.
 * getContacts walks the Contacts provider and then each contact's phone rows, collecting numbers
 * that pass validation into a set.
 */
package com.valbenia.android.GuestList.repository

import android.app.Activity
import android.content.Context
import android.provider.ContactsContract
import android.util.Log

import androidx.lifecycle.LiveData

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.LoginDatabase
import com.valbenia.android.Utility.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import java.util.concurrent.Executors

/**
 * The Activity is used only for its content resolver in getContacts.
 */
class ContactRepository(private val context: Activity) {

    companion object {

        private val TAG = "debinf ContRepo"

        /**
         * These companion fields are shared by every caller, so each method call overwrites what
         * the last one stored.
         */
        var loginDatabase: LoginDatabase? = null
        var contactsModel: LiveData<List<ContactsModel.CategorizedContactModel>>? = null
        var uncontactsModel: LiveData<List<ContactsModel.UncategorizedContacts>>? = null
        var regionModel: LiveData<List<RegionModel.RegionListModel>>? = null
        // One writer thread, so an edit's delete runs before its insert.
        private val writes = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        fun initializeDB(context: Context): LoginDatabase {
            return LoginDatabase.getDataseClient(context)
        }

        fun insertData(context: Context, loginTableModel: ContactsModel.CategorizedContactModel) {
            loginDatabase = initializeDB(context)
            // The insert runs on the writer thread, so this returns before the row is written.
            CoroutineScope(writes).launch {
                loginDatabase!!.contactDao().InsertContactsData(loginTableModel)
            }
        }

        fun insertUnCategorisedContacts(
            context: Activity,
            loginTableModel: ContactsModel.UncategorizedContacts
        ) {
            loginDatabase = initializeDB(context)
            // Dispatchers.IO is not ordered against the writer thread, so this insert may run
            // before or after pending writes from insertData or deleteContact.
            CoroutineScope(Dispatchers.IO).launch {
                loginDatabase!!.contactDao().InsertAllUnCategorisedContactsData(loginTableModel)
            }
        }

        fun deleteContact(context: Context, contactno: String) {
            loginDatabase = initializeDB(context)
            CoroutineScope(writes).launch {
                loginDatabase!!.contactDao().deleteByContactNo(contactno)
            }
        }

        fun updateContact(context: Context, contactno: String) {
            loginDatabase = initializeDB(context)
            // Like the insert above, this update is not ordered against the single-thread writes.
            CoroutineScope(Dispatchers.IO).launch {
                loginDatabase!!.contactDao().updateByContactNo(contactno)
            }
        }

        /**
         * Room hands back the LiveData at once and runs the query when it is observed, so this
         * returns this call's query; it is also kept in the shared field contactsModel, which the
         * broadcast lookup below returns when its sub category matches no branch.
         */
        fun geContactSavedData(acts: Activity) : LiveData<List<ContactsModel.CategorizedContactModel>>? {
            loginDatabase = initializeDB(acts)
            run {
                contactsModel = loginDatabase!!.contactDao().getCategorisedContacts()
            }
            return contactsModel
        }

        /**
         * Works like geContactSavedData, but queries uncategorized contacts and keeps the result
         * in uncontactsModel.
         */
        fun getUnContactSavedData(acts: Activity) : LiveData<List<ContactsModel.UncategorizedContacts>>? {
            loginDatabase = initializeDB(acts)
            run {
                uncontactsModel = loginDatabase!!.contactDao().getUnCategorisedContacts()
            }
            return uncontactsModel
        }

        /**
         * Picks the DAO query by the sub category code. Only the five listed codes replace
         * contactsModel. For any other code, or for null, it returns whatever the last query in
         * any caller stored, or null if none has run. For example, "isXY" after geContactSavedData
         * returns the LiveData of all categorized contacts.
         */
        fun getBroadcastcATEGORYData(acts: Activity,
                                     category: Int?,
                                     subCategoryText: String?
                                     ) : LiveData<List<ContactsModel.CategorizedContactModel>>?
        {
            loginDatabase = initializeDB(acts)
            run {
                // The DAO takes the sub category non-null; a null one would match no branch below.
                val subCategoryText = subCategoryText ?: return@run
                if(subCategoryText.equals("isHC"))
                    contactsModel = loginDatabase!!.contactDao().getCategorisedContactsCategory_hc(category,subCategoryText)
                else if(subCategoryText.equals("isPC")) {

                    Log.d("Pc INNN ","$subCategoryText")
                    // isPC is the only code that goes to getContactTypeCategory instead of a
                    // getCategorisedContactsCategory_ query.
                    contactsModel = loginDatabase!!.contactDao().getContactTypeCategory(category,subCategoryText)
                }

                else if(subCategoryText.equals("isAG"))
                    contactsModel = loginDatabase!!.contactDao().getCategorisedContactsCategory_ag(category,subCategoryText)

                else if(subCategoryText.equals("isHO"))
                    contactsModel = loginDatabase!!.contactDao().getCategorisedContactsCategory_ho(category,subCategoryText)

                else if(subCategoryText.equals("isBZ"))
                    contactsModel = loginDatabase!!.contactDao().getCategorisedContactsCategory_bz(category,subCategoryText)

            }

            return contactsModel
        }
    }

    /**
     * This is an instance field, so repeated getContacts calls on one repository add to the same
     * set. Duplicates are dropped as far as the equality of ContactsModel.Contacts allows.
     */
    val contactslist =HashSet<ContactsModel.Contacts>()
    fun getContacts() :HashSet<ContactsModel.Contacts> {

        val contentResolver = context.contentResolver
        // Any exception inside this block, such as a null HAS_PHONE_NUMBER reaching toInt, ends
        // the whole scan. The numbers collected up to that point are still returned.
        try {
            // A null projection, selection and sort order return every column of every contact in
            // provider order.
            val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
            if (cursor != null) {
                try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                            val hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                            // The provider sets this column to "0" or "1", so only contacts with
                            // at least one number get a phone query.
                            if (hasPhoneNumber.toInt() > 0) {
                                // The contact id is bound as a selection argument, so only this
                                // contact's phone rows are returned.
                                val pCur = contentResolver.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                    arrayOf(id),
                                    null
                                )

                                try {
                                if (pCur != null && pCur.count > 0) {
                                    while (pCur.moveToNext()) {

                                        val phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                        // The number is trimmed before validation. A contact with
                                        // two valid numbers gives two entries with the same name,
                                        // each with the value 1.
                                        val mobileno=phone.trim()

                                        if(Utils.validateMobileNumber(mobileno)) {

                                            contactslist.add(ContactsModel.Contacts(mobileno, name, 1))

                                        }
                                    }
                                }
                                } finally {
                                    // Closed in finally so the cursor is released even if reading
                                    // a row throws; it is null if the query returned none.
                                    pCur?.close()
                                }
                            }
                        }
                    }
                } finally {
                    cursor.close()
                }
            }
        }catch (e:Exception){
            // Contacts that cannot be read are skipped
        }

        // The set returned is the field itself, so the caller sees anything a later call adds.
        return contactslist
    }



}
