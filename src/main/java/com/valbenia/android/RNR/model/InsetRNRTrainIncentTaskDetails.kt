/*
 * Holds plain request and response data classes; the request bundles customer, cycle, task,
 * district and image-path fields with a list of objList entries.
 */
package com.valbenia.android.RNR.model

import java.util.ArrayList

class InsetRNRTrainIncentTaskDetails {
    data class Request(
        var CustId: Int,
        var Duration: Int,
        var CycleID: Int,
        var EntryDate: String,
        var TaskMstID: Int,
        var AttendedID: Int,
        var ProductCategoryId: Int,
        var TrainingType: String,
        var DistrictId: Int,
        var Image_Path: String,
        var objList: ArrayList<objList>,
    )

    /**
     * Only a numeric value and a message come back.
     */
    data class Response(
        var Ret_Value: Int,
        var Return_Message: String
    )
}
