/*
 * Reads every device contact that has a phone number through the ContactsContract content provider
 * and returns one UnCategorizedContactModel per phone number. The outer cursor walks
 * ContactsContract.Contacts. For each contact whose HAS_PHONE_NUMBER is above zero, a second query
 * fetches that contact's rows from the Phone table by CONTACT_ID. Both cursors are closed in
 * finally blocks. Any exception ends the scan and returns whatever was collected up to that point.
 */
package com.valbenia.android.Utility

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import com.valbenia.android.GuestList.model.ContactsModel

object ContactExtractor {

    fun fetchAllContactDetails(context: Context):ArrayList<ContactsModel.UnCategorizedContactModel> {
        var coutrylist:ArrayList<ContactsModel.UnCategorizedContactModel> = ArrayList()
        try {
        val contentResolver: ContentResolver = context.contentResolver
        val cursor =
            contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        try {
        if (cursor != null && cursor.count > 0) {

            while (cursor.moveToNext()) {
                val id = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts._ID)
                )
                val names = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                )
                val hasPhoneNumber = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                )
                if (Integer.parseInt(hasPhoneNumber) > 0) {
                    val phoneCursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id),
                        null
                    )

                    try {
                    if (phoneCursor != null && phoneCursor.count > 0) {

                        while (phoneCursor.moveToNext()) {
                            val phoneNumber = phoneCursor.getString(
                                phoneCursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                                )
                            )

                            // A contact with three numbers yields three entries that share the
                            // same display name, each built with 0 as the third argument.
                            coutrylist.add(
                                ContactsModel.UnCategorizedContactModel(phoneNumber, names, 0)
                            )
                        }
                    }
                    } finally {
                        phoneCursor?.close()
                    }
                }
            }
        }
        } finally {
            cursor?.close()
        }
        }catch (e:Exception){
            // A failure such as a refused contacts permission, or a null HAS_PHONE_NUMBER value
            // that Integer.parseInt rejects, lands here and returns a partial, possibly empty list
            // instead of throwing.
            return coutrylist
        }
        return coutrylist
    }


}
