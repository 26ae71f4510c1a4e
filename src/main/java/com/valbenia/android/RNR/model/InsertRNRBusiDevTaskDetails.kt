/*
 * Holds a reply made of an integer return value and a message string, both non-null.
 */
package com.valbenia.android.RNR.model

class InsertRNRBusiDevTaskDetails
{
    data class Response(
        var Ret_Value: Int,
        var Return_Message: String
    )

}
