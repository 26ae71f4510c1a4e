/*
 * Holds a request shape whose single field is the customer number.
 */
package com.valbenia.android.Advertise.model

class ExistingPolicies {

    data class Request(

        var CustNo: String
    )
}
