/*
 * Pairs an upload request carrying file data and a task master id with a response holding return
 * status plus customer, task and contact fields.
 */
package com.valbenia.android.RNR.model

class UploadPhoto {
    data class Request(
        var fileData: String,
        var TaskMasterId: Int
    )
    /**
     * CycleID and Duration are Strings here but Int in InsetRNRTrainIncentTaskDetails.Request, so
     * copying them across needs conversion.
     */
    data class Response(
        var Ret_Value: Int,
        var Return_Message: String,
        var Image_Path: String,
        var CustId: Int,
        var CycleID: String,
        var Duration: String,
        var EntryDate: String,
        var Name: String,
        var Purpose: String,
        var PhoneNumber: String,
        var EmailId: String,
        var Remark: String,
        var Place: String,
        var TrainingType: String,
        var CustName: String,
        var RefNoCustid: String,
        var TaskMstID: Int,
        var ProductCategoryId: Int,
        var AttendedID: Int,
        var UploadedDataCounts: Int,
        var DistrictId:Int
    )
}
