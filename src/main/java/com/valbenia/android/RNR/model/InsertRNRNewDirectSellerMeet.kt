/*
 * Nests a Request with customer, cycle, task, attendee, district, remark and image path fields
 * plus an objList list, and a Response of an integer value and message.
 */
package com.valbenia.android.RNR.model

import java.util.ArrayList

class InsertRNRNewDirectSellerMeet {
    data class Request(
        var CustId: Int,
        var Duration: Int,
        var CycleID: Int,
        var EntryDate: String,
        var TaskMstID: Int,
        var AttendedID: Int,
        var DistrictId: Int,
        var Purpose: String,
        var Remark: String,
        var Image_Path: String,
        var objList: ArrayList<objList>
    )

    data class Response(
        var Ret_Value: Int,
        var Return_Message: String
    )
}
