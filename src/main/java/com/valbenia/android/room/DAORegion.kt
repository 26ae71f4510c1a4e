/*
 * Room access to the RegionList table: one REPLACE insert writes a whole list of regions, and a
 * LiveData query reads every row back.
 */
package com.valbenia.android.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbenia.android.GuestList.model.RegionModel

@Dao
interface       DAORegion {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun InsertRegionDatato(resultModel: List<RegionModel.RegionListModel>)

    @Query("SELECT * FROM RegionList")
    fun getRegionSpinner(): LiveData<List<RegionModel.RegionListModel>>



}
