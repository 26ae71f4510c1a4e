/*
 * Nests a meeting Request, with customer, contact, product category and objList fields, and a
 * Response of an integer value and message inside an otherwise empty class.
 */
package com.valbenia.android.RNR.model

import java.util.ArrayList

class InsertRNRGroupMeeting {

    /**
     * None of the fourteen fields has a default, so each must be given when constructing.
     */
    data class Request(
        var CustId: Int,
        var Duration: Int,
        var CycleID: Int,
        var EntryDate: String,
        var TaskMstID: Int,
        var AttendedID: Int,
        var Purpose: String,
        var PhoneNumber: String,
        var Name: String,
        var EmailId: String,
        var Remark: String,
        var Image_Path: String,
        var ProductCategoryId: Int,
        var objList: ArrayList<objList>
    )

    data class Response(
        var Ret_Value: Int,
        var Return_Message: String
    )
}
