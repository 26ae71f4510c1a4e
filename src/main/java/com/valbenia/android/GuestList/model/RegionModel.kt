package com.valbenia.android.GuestList.model

import android.os.Parcelable
import androidx.room.Entity

class RegionModel() {
    /**
     * Stored as rows of region_table and parcelable so it can travel in Bundles.
     */
    @kotlinx.parcelize.Parcelize
    @Entity(tableName = "region_table")
    data class RegionListModel(
        val Region: String,
        var Id: Int? = null

    ) : Parcelable

}
