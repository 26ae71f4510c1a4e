package com.valbenia.android.ChatBoat.model

/**
 * One card of an OTHER_CARDS message. CardsAdapter shows the subtitle only when it is set.
 */
class Cards(
    var title: String?,
    var subtitle: String? = null
)
