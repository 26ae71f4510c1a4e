/*
 * Describes one stored notification: it is a row in the "Notification" table and can also travel
 * inside a Parcel. Gson reads its three parameters from the JSON keys Param1 to Param3.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so any field added, removed or reordered must change in both places. Id is null until
 * Room stores the row and generates a key, and the parcel keeps that null through a flag.
 */
package com.valbenia.android.Notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

class NotificationModel {

    @Entity(tableName = "Notification")
    data class PayloadNotification(
        var CustID: Int,
        val action: String,
        val alert: String,
        val title:String,
        @SerializedName("Param1") val param1: String,
        @SerializedName("Param2") val param2: String,
        @SerializedName("Param3") val param3: String,
        val NotificationId:Int,
        val isRead: Int,
        @PrimaryKey(autoGenerate = true )
        var Id: Int? = null
    ):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(CustID)
            parcel.writeString(action)
            parcel.writeString(alert)
            parcel.writeString(title)
            parcel.writeString(param1)
            parcel.writeString(param2)
            parcel.writeString(param3)
            parcel.writeInt(NotificationId)
            parcel.writeInt(isRead)
            // A leading 0/1 flag marks whether Id follows
            if (Id==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(Id!!)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PayloadNotification> {
                override fun createFromParcel(parcel: Parcel): PayloadNotification {
                    // Reads values in the order writeToParcel wrote them. The final int is the Id
                    // flag: a flag of 1 followed by 7 gives Id 7, and a flag of 0 gives null and
                    // reads nothing more.
                    return PayloadNotification(
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                        if (parcel.readInt()==0)null else parcel.readInt())
                }

                // Builds an array of empty slots when Android unparcels arrays of this type.
                override fun newArray(size: Int): Array<PayloadNotification?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
