package com.valbenia.android.GuestList.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

class RegionModel() {
    /**
     * Stored as rows of RegionList and parcelable so it can travel in Bundles.
     */
    @kotlinx.android.parcel.Parcelize
    @Entity(tableName = "RegionList")
    data class RegionListModel(
        @SerializedName("Region")
        @ColumnInfo(name = "Region")
        val region: String,
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var Id: Int? = null

    ) : Parcelable

}
