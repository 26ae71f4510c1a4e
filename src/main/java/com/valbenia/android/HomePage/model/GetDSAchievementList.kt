package com.valbenia.android.HomePage.model

class GetDSAchievementList {
    data class Request(var CustId:String)
    /**
     * SrNo and TypeOFAch can be reassigned, while the remaining fields are fixed once constructed.
     */
    data class Response(var SrNo:Int,
                        var TypeOFAch:String,
                        val MthInAchieve:Int,
                        val Flag:Int,
                        val MthName:String)
}
