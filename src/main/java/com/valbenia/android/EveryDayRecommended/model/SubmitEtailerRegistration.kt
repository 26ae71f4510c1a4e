/*
 * Pairs a registration request, holding a customer id, profile selections as string ids and a
 * convert flag, with a response of a numeric return value and message.
 */
package com.valbenia.android.EveryDayRecommended.model

class SubmitEtailerRegistration {
    data class Request(
        var CustId: Int,
        var EAgeGrpId: String,
        var EEduMstID: String,
        var EProfMstID: String,
        var TechliterateRating: String,
        var EOnlineOrderFreqId: String,
        var ERetailTimeId: String,
        var OtherProfRemark: String,
        var IsConvert: Boolean,
    )

    data class Response(
        var Retu_Value: Int,
        var Retu_Message: String
    )
}
