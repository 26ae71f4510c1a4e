/*
 * Pairs a request with a reply, both plain data classes. The request carries customer, cycle,
 * task, attendee, product, place, purpose, contact and image fields, all non-null. The reply holds
 * a return value and a message.
 */
package com.valbenia.android.RNR.model

class InsertRNRFieldVisit_ProductDemoDetails {

    data class Request(
        var CustId: Int,
        var Duration: Int,
        var CycleID: Int,
        var EntryDate: String,
        var TaskMstID: Int,
        var AttendedID: Int,
        var ProductCategoryId: Int,
        var Place : String,
        var Purpose: String,
        var Remark: String,
        var Name: String,
        var PhoneNumber: String,
        var Image_Path: String
    )

    data class Response(
        var Ret_Value: Int,
        var Return_Message: String

    )

}
