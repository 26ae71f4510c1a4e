/*
 * Holds a request with a customer id and an eligibility record response, both mapped to JSON keys
 * by Gson. The response also implements Parcelable, so it can travel in a Bundle or Intent.
 * writeToParcel writes its eight fields in declaration order, the secondary constructor reads them
 * back in that same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.valbenia.android.IMAP.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetWe22EnrollmentDetlsForEligible {

    data class Request(
        @SerializedName("CustId")
        var CustId: String? = null,
    )

    data class Response(

        @SerializedName("Name")
        var Name: String? = null,

        @SerializedName("CustId")
        var CustId: Int?= null,

        @SerializedName("QtrId")
        var QtrId: Int?= null,

        @SerializedName("Flag")
        var Flag: Int?= null,


        @SerializedName("ENCustId")
        var ENCustId: Int?= null,


        @SerializedName("MonthId")
        var MonthId: Int?= null,

        @SerializedName("DetailCustId")
        var DetailCustId: Int?= null,

        @SerializedName("IsEligible")
        var IsEligible: Int?= null

    ):Parcelable {
        /**
         * The reads must match writeToParcel field for field, because a parcel has no keys.
         * Swapping two Int reads would silently put values into the wrong properties, and `as?
         * Int` keeps a written null as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int
        ) {
        }

        /**
         * writeValue is used for the nullable Ints so that a null is recorded and restored as null
         * rather than failing or becoming a default number.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Name)
            parcel.writeValue(CustId)
            parcel.writeValue(QtrId)
            parcel.writeValue(Flag)
            parcel.writeValue(ENCustId)
            parcel.writeValue(MonthId)
            parcel.writeValue(DetailCustId)
            parcel.writeValue(IsEligible)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }

    }

}
