/*
 * Request and response shapes for fetching one column's drop-down entries by its name.
 */
package com.valbenia.android.EveryDayRecommended.model

class GetColumnDropDownValues {
    data class Request(var ColumnName:String)
    data class Response(var columnID:Int,
                           var columnDescription:String)

}
