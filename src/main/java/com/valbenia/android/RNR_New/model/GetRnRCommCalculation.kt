/*
 * Pairs a request naming a customer, AttenedId and cycle with a response that carries
 * tblCalculationSummary and tblActivityCount rows.
 */
package com.valbenia.android.RNR_New.model

class GetRnRCommCalculation {
    /**
     * Both lists default to empty, so a Response built without arguments holds no nulls.
     */
    data class Response (

            var tblCalculationSummary      : ArrayList<tblCalculationSummary>      = arrayListOf(),
            var tblActivityCount            : ArrayList<tblActivityCount>          = arrayListOf(),

            )
    data class Request (
        var CustId              : String,
        var AttenedId           : Int,
        var CycleID             : Int


    )
}
