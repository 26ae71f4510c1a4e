/*
 * Request and response bodies for a customer-details call: Request sends a customer number, and
 * Response maps the returned customer, team, club and cycle fields.
 */
package com.valbenia.android.RNR.model

import com.google.gson.annotations.SerializedName

class APIGetCNGCustDetailsRnR {


    data class Response(var Custno: String,
                        var CustName: String,
                        var PhoneNo: String,
                        var TeamName: String,
                        @SerializedName("ClubName")
                        var clubName: String,
                        @SerializedName("ClubCommission")
                        var clubCommission: String,
                        var isBlocked: Boolean,
                        var CustId: Int,
                        @SerializedName("RnRDoneStatus")
                        var rnRDoneStatus: Int,
                        var EnrollFlag: Int,
                        var IsTeamLeader: Int,
                        var CycleId: Int,
                        var TotalIncome: Double)

    data class Request(var CustNo: String)
}
