/*
 * Carries a single customer ID string as a mutable data-class payload.
 */
package com.valbenia.android.HomePage.model

data class CurrentCycleDetails(var CustID:String)
