/*
 * Room access to the Loginresponse table: one insert writes login records and two LiveData queries
 * read them back, either unfiltered or by userName.
 */
package com.valbenia.android.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbenia.android.Login.LoginModel

@Dao
interface DAOAccess {

    /**
     * When the table has several rows, Room delivers only one of them through this single-object
     * result.
     */
    @Query("SELECT * FROM Loginresponse")
    fun getLoginData(): LiveData<LoginModel.Loginresponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun InsertData(loginTableModel: LoginModel.Loginresponse)

    @Query("SELECT * FROM Loginresponse where userName=:username")
    fun getLoginDetails(username: String): LiveData<LoginModel.Loginresponse>

}
