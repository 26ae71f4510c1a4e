/*
 * Holds an entry's input fields and its two-field result as nested data classes, with no
 * behaviour.
 */
package com.valbenia.android.RNR.model

class InsertRNRProductSeminarExcelUpload {
    /**
     * Unlike the other request, it drops RefNo, PhoneNumber, Name and EmailId and adds Image_Path
     * as a plain string.
     */
    data class Request(
        var CustId : Int,
        var Duration : Int,
        var CycleID : Int,
        var EntryDate : String,
        var TaskMstID : Int,
        var AttendedID : Int,
        var Purpose : String,
        var Remark : String,
        var Image_Path : String,
        var ProductCategoryId : Int,
    )

    data class Response (
        var Ret_Value : Int,
        var Return_Message : String,
    )
}
