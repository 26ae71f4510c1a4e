/*
 * Defines parcelable data holders for contacts, regions and broadcast message groups, nested in
 * one outer class. Each class writes its fields to a Parcel in a fixed order in writeToParcel, and
 * its CREATOR reads them back in that same order, so the two must change together. The two classes
 * annotated with Entity are also Room tables whose integer Id is generated on insert. In those, a
 * nullable Id is carried through the parcel behind a presence flag.
 */
package com.valbenia.android.GuestList.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The outer class has no members of its own and only groups the nested types, which are referred
 * to as ContactsModel.Contacts and so on.
 */
class ContactsModel {

    /**
     * The parcel layout is phoneNumber, name, then deleted as an int; this class is not a Room
     * entity.
     */
    data class Contacts(val phoneNumber: String,
                        val name: String,
                        val deleted:Int):Parcelable{

        override fun describeContents() = 0

        /**
         * The write order here must match the read order in createFromParcel, because a Parcel is
         * read back in sequence with no field names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(phoneNumber)
            writeString(name)
            writeInt(deleted)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactsModel.Contacts> = object : Parcelable.Creator<ContactsModel.Contacts> {
                // The !! assertions hold for parcels written by writeToParcel, since phoneNumber
                // and name are non-null String properties.
                override fun createFromParcel(source: Parcel): Contacts = Contacts(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
                // Returns an array of the given size filled with nulls, for the platform to fill
                // with unparcelled objects.
                override fun newArray(size: Int): Array<Contacts?> = arrayOfNulls(size)
            }
        }
    }
    /**
     * A Room table row; leaving Id null on insert lets Room generate it, and Id is a var so it can
     * hold the generated key.
     */
    @Entity(tableName = "UncategorizedContacts")
    data class UncategorizedContacts(
        val phoneNumber: String,
        val name: String,
        val deleted:Int,
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var Id:Int? = null
    ):Parcelable{

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(phoneNumber)
            writeString(name)
            writeInt(deleted)
            // A null Id is written as a single 0, otherwise as 1 followed by the value
            val id = Id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UncategorizedContacts> = object : Parcelable.Creator<UncategorizedContacts> {
                // The last argument reads the presence flag first. For example, Id = 7 was written
                // as 1 then 7, so the flag is non-zero and 7 is read; a null Id was written as a
                // lone 0 and reads back as null.
                override fun createFromParcel(source: Parcel): UncategorizedContacts = UncategorizedContacts(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )
                override fun newArray(size: Int): Array<UncategorizedContacts?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Stored in the Contacts table; the four text fields are nullable, so null values can be
     * written and read back without assertions.
     */
    @Entity(tableName = "Contacts")
    data class CategorizedContactModel(
        var phoneNumber: String?,
        val name: String?,
        val city: String?,
        val address: String?,
        val categoryType:Int,
        val isHC:Int,
        val isPC:Int,
        val isAG:Int,
        val isHO:Int,
        val isBZ:Int,
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var Id:Int? = null
    ):Parcelable{

        override fun describeContents() = 0

        /**
         * The layout is four strings, then categoryType and the five is flags as ints, then the
         * flagged Id.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(phoneNumber)
            writeString(name)
            writeString(city)
            writeString(address)
            writeInt(categoryType)
            writeInt(isHC)
            writeInt(isPC)
            writeInt(isAG)
            writeInt(isHO)
            writeInt(isBZ)
            // A null Id is written as a single 0, otherwise as 1 followed by the value
            val id = Id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategorizedContactModel> = object : Parcelable.Creator<CategorizedContactModel> {
                // Reads the four strings, then the six ints, then the Id using the same flag
                // scheme as UncategorizedContacts; the argument order must track the constructor's
                // parameter order.
                override fun createFromParcel(source: Parcel): CategorizedContactModel = CategorizedContactModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )
                override fun newArray(size: Int): Array<CategorizedContactModel?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel layout as Contacts: two strings followed by the deleted int.
     */
    data class UnCategorizedContactModel(val phoneNumber: String,
                        val name: String,
                        val deleted:Int):Parcelable{

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(phoneNumber)
            writeString(name)
            writeInt(deleted)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnCategorizedContactModel> = object : Parcelable.Creator<UnCategorizedContactModel> {
                override fun createFromParcel(source: Parcel): UnCategorizedContactModel = UnCategorizedContactModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
                override fun newArray(size: Int): Array<UnCategorizedContactModel?> = arrayOfNulls(size)
            }
        }
    }
    /**
     * Parcels only the Region string, which the CREATOR asserts is non-null on read.
     */
    data class RegionListModel(val Region: String):Parcelable{

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(Region)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RegionListModel> = object : Parcelable.Creator<RegionListModel> {
                override fun createFromParcel(source: Parcel): RegionListModel = RegionListModel(
                    source.readString()!!
                )
                override fun newArray(size: Int): Array<RegionListModel?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * category and count are var, so they can be changed after construction; the other three
     * fields are fixed.
     */
    data class BroadcastMessageListModel(
        var category: Int,
        val subCategory:Int,
        var count:Int,
        val categoryTitle:String,
        val subCategoryTitle:String,
    ):Parcelable{

        override fun describeContents() = 0

        /**
         * The three ints are written before the two title strings, and createFromParcel reads them
         * back in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(category)
            writeInt(subCategory)
            writeInt(count)
            writeString(categoryTitle)
            writeString(subCategoryTitle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BroadcastMessageListModel> = object : Parcelable.Creator<BroadcastMessageListModel> {
                override fun createFromParcel(source: Parcel): BroadcastMessageListModel = BroadcastMessageListModel(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int): Array<BroadcastMessageListModel?> = arrayOfNulls(size)
            }
        }
    }
}
