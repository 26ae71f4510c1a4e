/*
 * Models one exchange: a request keyed by customer and cycle, and a response of tblConsumerMsg and
 * tblGetAppRegList rows.
 */
package com.valbenia.android.RNR_New.model

class GetRnRCosnumerVeiwAppDetails {

    data class Response (

            var tblConsumerMsg      : ArrayList<tblConsumerMsg> = arrayListOf(),
            var tblGetAppRegList      : ArrayList<tblGetAppRegList> = arrayListOf(),

            )
    /**
     * Neither field has a default, so every request must supply both.
     */
    data class Request (
        var CustId                     : String,
        var CycleID                   : Int,


    )
}
