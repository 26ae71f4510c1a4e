/*
 * Nests a customer-ID request and a response with an integer flag plus message.
 */
package com.valbenia.android.HomePage.model

class ValidateCustPswdDueForChange {
    data class Request(var CustId:String)
    data class Response(var IsNeedToChange:Int,var Return_Message:String)
}
