/*
 * Nests a one-field request and a response with two separate version strings.
 */
package com.valbenia.android.HomePage.model

class GetCurrentVersion {
    data class Request(var AppName:String)
    data class Response(var AndroidVersion:String,var IOSVersion:String)
}
