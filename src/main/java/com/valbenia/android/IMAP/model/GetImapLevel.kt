/*
 * Groups the request and response shapes of one exchange keyed by customer id; Gson maps each
 * field through its SerializedName key, and any key absent from the JSON leaves that field null.
 */
package com.valbenia.android.IMAP.model

import com.google.gson.annotations.SerializedName

class GetImapLevel {

    /**
     * Sends the customer id as a String, while the response returns CustID as an Int and coach ids
     * as Strings.
     */
    data class Request (
        @SerializedName("CustId")
        var CustId: String? = null
    )

    /**
     * Key casing differs between fields, as with imapNextLevel and IMAPStatus, so each
     * SerializedName string must match the JSON key exactly.
     */
    data class Response (
        @SerializedName("AllowEdit")
        var AllowEdit: Int? = null,
        @SerializedName("CustID")
        var CustID: Int? = null,
        @SerializedName("CustNo")
        var CustNo: String? = null,
        @SerializedName("CustName")
        var CustName: String? = null,
        @SerializedName("PFEnrollmentID")
        var PFEnrollmentID: Int? = null,
        @SerializedName("CaptainTeamName")
        var CaptainTeamName: String? = null,
        @SerializedName("CoachCustId")
        var CoachCustId: String? = null,
        @SerializedName("CoachRefNo")
        var CoachRefNo: String? = null,
        @SerializedName("CoachName")
        var CoachName: String? = null,
        @SerializedName("IsCaptain")
        var IsCaptain: Boolean? = null,
        @SerializedName("IsTeamHead")
        var IsTeamHead: Boolean? = null,
        @SerializedName("IsMentor")
        var IsMentor: Boolean? = null,
        @SerializedName("IMAPStatus")
        var IMAPStatus: String? = null,
        @SerializedName("imapNextLevel")
        var imapNextLevel: Int? = null,
        @SerializedName("TeamLead")
        var TeamLead: String? = null,
        @SerializedName("TeamHead")
        var TeamHead: String? = null,

    )
}
