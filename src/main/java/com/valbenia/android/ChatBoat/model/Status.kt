/*
 * Delivery states of a message; ChatsAdapter shows icons only for WAIT and SENT.
 */
package com.valbenia.android.ChatBoat.model

enum class Status {
     WAIT,SENT,RECEIVED,SEEN
}
