package com.valbenia.android.ChatBoat.model

import java.util.ArrayList
import java.util.Date

/**
 * One chat entry for ChatsAdapter. MINE and OTHER show text and time (MINE also its status);
 * OTHER_CARDS shows the cards instead.
 */
class Message(
    var messageType: MessageType?,
    var text: String?,
    var timeStamp: Date = Date(),
    var status: Status? = null,
    var cards: ArrayList<Cards>? = null
)
