/*
 * Room access to the Contacts and UncategorizedContacts tables. REPLACE inserts write one row at a
 * time. LiveData queries read every row, the rows matching a category and subcategory, or one row
 * by contactNo. A contact is removed either by flagging isDeleted or by deleting its row.
 */
package com.valbenia.android.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbenia.android.GuestList.model.ContactsModel

@Dao
interface DAOContacts {

    /**
     * The _ag, _ho, _bz and _hc variants and getContactTypeCategory all run this same query, with
     * categorysub first. A null categorysub binds SQL NULL, and subcategory = NULL matches no row,
     * so the list comes back empty.
     */
    @Query("SELECT * FROM Contacts where category=:category And subcategory =:categorysub")
    fun getCategorisedContactsCategory_ag( categorysub: Int?,category: String): LiveData<List<ContactsModel.CategorizedContactModel>>
    @Query("SELECT * FROM Contacts where category=:category And subcategory =:categorysub")
    fun getCategorisedContactsCategory_ho( categorysub: Int?,category: String):  LiveData<List<ContactsModel.CategorizedContactModel>>
    @Query("SELECT * FROM Contacts where category=:category And subcategory =:categorysub")
    fun getCategorisedContactsCategory_bz( categorysub: Int?,category:String): LiveData<List<ContactsModel.CategorizedContactModel>>
    @Query("SELECT * FROM Contacts where category=:category And subcategory =:categorysub")
    fun getCategorisedContactsCategory_hc( categorysub: Int?,category:String): LiveData<List<ContactsModel.CategorizedContactModel>>
    @Query("SELECT * FROM Contacts")
    fun getCategorisedContacts(): LiveData<List<ContactsModel.CategorizedContactModel>>
    /**
     * REPLACE deletes any row that has the same primary key before inserting, so the new row
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun InsertContactsData(contactsModel: ContactsModel.CategorizedContactModel)

    @Query("SELECT * FROM Contacts where category=:category And subcategory =:categorysub")
    fun getContactTypeCategory( categorysub: Int?,category: String ): LiveData<List<ContactsModel.CategorizedContactModel>>

    /**
     * Only one row is delivered even if several share a contactNo.
     */
    @Query("SELECT * FROM Contacts where contactNo=:username")
    fun getContactTypeDetails(username:String): LiveData<ContactsModel.CategorizedContactModel>

    // Soft delete: the row is kept and only flagged as deleted
    @Query("UPDATE Contacts SET isDeleted = 1 WHERE contactNo=:contactno")
    fun updateByContactNo(contactno: String)

    @Query("SELECT * FROM UncategorizedContacts")
    fun getUnCategorisedContacts(): LiveData<List<ContactsModel.UncategorizedContacts>>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun InsertAllUnCategorisedContactsData(contactsModel: ContactsModel.UncategorizedContacts)
    /**
     * Unlike updateByContactNo, this removes the row outright.
     */
    @Query("DELETE FROM Contacts WHERE contactNo=:contactno")
    fun deleteByContactNo(contactno: String)


}
