/*
 * Request passed by validateDuplicateMobile: email, mobile number and an Int flag.
 */
package com.valbenia.android.Login

class ValidateDuplicateContactDetailsOfDS{
    data class Request(var Email:String, var MobileNumber:String, var flag:Int)

}
