/*
 * Request passed by validateEmailView: an email address and its RequestFrom value.
 */
package com.valbenia.android.Login

class ValidateEmail{
    data class Request(var EmailID:String, var RequestFrom:String)

}
