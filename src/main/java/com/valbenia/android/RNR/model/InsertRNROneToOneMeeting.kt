/*
 * Pairs a record's input fields with a two-field result as nested data classes, with no logic of
 * their own.
 */
package com.valbenia.android.RNR.model

class InsertRNROneToOneMeeting {
    /**
     * All thirteen properties are non-null vars, so each must be passed at construction and can
     * change afterward; equality compares every one.
     */
    data class Request(
        var CustId : Int,
        var Duration : Int,
        var CycleID : Int,
        var EntryDate : String,
        var TaskMstID : Int,
        var AttendedID : Int,
        var RefNo : String,
        var Purpose : String,
        var PhoneNumber : String,
        var Name : String,
        var EmailId : String,
        var Remark : String,
        var ProductCategoryId : Int,
    )

    data class Response (
        var Ret_Value : Int,
        var Return_Message : String,

    )
}
