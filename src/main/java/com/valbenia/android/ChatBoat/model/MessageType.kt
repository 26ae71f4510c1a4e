/*
 * Kinds of chat message, whose ordinals ChatsAdapter uses as view types.
 */
package com.valbenia.android.ChatBoat.model

enum class MessageType {
    MINE,OTHER, OTHER_CARDS
}
