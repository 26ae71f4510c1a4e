/*
 * Holds the data classes that carry login, birthday lookup and device token requests and
 * responses, with Gson's SerializedName mapping some JSON keys. Properties without that annotation
 * are matched by their exact names.
 */
package com.valbenia.android.Login

import com.google.gson.annotations.SerializedName

object LoginModel {

    /**
     * Gson writes these properties under their own names, LoginID and Password.
     */
    data class LoginRequest(var LoginID: String,
                            var Password: String
    )


    /**
     * Flags are mixed: IsTeamLeader is an Int, IsIBO and IsOnline are Strings and IBO is a
     * Boolean.
     */
    data class Loginresponse(
        @SerializedName("ClubId") val clubId: Int,
        @SerializedName("CustId") val custId: Int,
        @SerializedName("DistrictId") val districtId: Int,
        val IsTeamLeader: Int,
        @SerializedName("Name") var name: String,
        @SerializedName("RefNo") val refNo: String,
        @SerializedName("StateId") val stateId: Int,
        @SerializedName("TeamID") val teamID: Int,
        val IsIBO: String,
        val IsOnline: String,
        @SerializedName("ReceiptDiscnt") val receiptDiscnt: String,
        @SerializedName("CoreTeamTypeId") val coreTeamTypeId: Int,
        val IsAsmita: String,
        @SerializedName("LoginTokenNo") val loginTokenNo: String,
        val IBO: Boolean,
        var Id: Int? = null
    )

    /**
     * Carries the same fields as Loginresponse but under unannotated names, plus three nullable
     * status fields that default to null.
     */
    data class LoginOnChangeresponse(
        val ClubId: Int,
        val CustId: Int,
        val DistrictId: Int,
        val IsTeamLeader: Int,
        var Name: String,
        val RefNo: String,
        val StateId: Int,
        val TeamID: Int,
        val IsIBO: String,
        val IsOnline: String,
        val ReceiptDiscnt: String,
        val CoreTeamTypeId: Int,
        val IsAsmita: String,
        val LoginTokenNo: String,
        val IBO: Boolean,
        var StatusId: Int ? = null,
        var ETLStatusId: Int ? = null,
        var IsImapRegister: Boolean ? = null,
    )

    /**
     * Sends only the customer number.
     */
    data class BirthdateRequest(
        var custno:String,
    )

    data class BirthdayResponse(
        var flag: Int,
        var filepath: String
    )

    /**
     * Links a customer ID to a device token.
     */
    data class FirebaseModel(
        var CustID: String,
        var DeviceTokenId: String
    )

    data class FirebaseModelResponse(
        var DeviceTokenId : String
    )
}
