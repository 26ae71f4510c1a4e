/*
 * Fills the chat list with a greeting and topic cards, then asks Kommunicate for the conversation.
 * Until its id arrives, typed messages are added as WAIT; the success callback turns those to
 * SENT, and later ones are added as SENT at once. chatMessages is the same Vector ChatsAdapter
 * shows, so every change to it is followed by a notify call.
 */
package com.valbenia.android

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.ChatBoat.adapter.ChatsAdapter
import com.valbenia.android.ChatBoat.model.Cards
import com.valbenia.android.ChatBoat.model.Message
import com.valbenia.android.ChatBoat.model.MessageType
import com.valbenia.android.ChatBoat.model.Status

import io.kommunicate.KmConversationBuilder
import io.kommunicate.callbacks.KmCallback

import java.util.Date
import java.util.Vector

/**
 * Customer support chat, opened from FragmentCustomerSupport. Shows the conversation through
 * ChatsAdapter: the bot's greeting, then the user's messages, each waiting until the Kommunicate
 * conversation exists and then marked sent.
 */
class ChatBotActivity : AppCompatActivity() {

    private val chatMessages = Vector<Message>()
    private lateinit var chatsAdapter: ChatsAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var editMessage: EditText

    /**
     * Id of the single support conversation, null until Kommunicate has created it.
     */
    private var conversationId: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_bot)

        findViewById<Toolbar>(R.id.toolbar_chat_bot).title = CONVERSATION_TITLE

        recyclerView = findViewById(R.id.recycler_chat)
        val layoutManager = LinearLayoutManager(this)
        // stackFromEnd fills the list from the bottom, so a short chat sits just above the input.
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        chatsAdapter = ChatsAdapter(this, chatMessages)
        recyclerView.adapter = chatsAdapter

        editMessage = findViewById(R.id.edt_chat_message)
        findViewById<Button>(R.id.btn_chat_send).setOnClickListener {
            sendMessage(editMessage.text.toString().trim())
        }

        // The greeting goes in first, at position 0, and the cards at 1, before any user message.
        addMessage(Message(MessageType.OTHER, GREETING, Date()))
        // The topics the bot offers, shown as cards (CardsAdapter) under the greeting.
        addMessage(Message(MessageType.OTHER_CARDS, null, cards = arrayListOf(
            Cards("My orders", "Delivery and returns"), Cards("My payouts", "Commission and NEFT"), Cards("KYC"))))
        // Started after the list and adapter are set up, because the success callback walks
        // chatMessages and notifies chatsAdapter.
        startConversation()
    }

    private fun startConversation() {
        KmConversationBuilder(this)
            .setConversationTitle(CONVERSATION_TITLE)
            .setSingleConversation(true)
            .createConversation(object : KmCallback {
                override fun onSuccess(message: Any) {
                    conversationId = message
                    // Messages typed before the conversation existed go out now.
                    for (m in chatMessages) {
                        if (m.messageType == MessageType.MINE && m.status == Status.WAIT) {
                            m.status = Status.SENT
                        }
                    }
                    // Any number of rows may have changed status, so the whole list is redrawn.
                    chatsAdapter.notifyDataSetChanged()
                }

                override fun onFailure(error: Any) {
                    // On failure conversationId stays null, so messages already typed and any
                    // typed later stay WAIT.
                    Log.d("ConversationTest", "Error : $error")
                }
            })
    }

    private fun sendMessage(text: String) {
        // The caller trims, so a message of only spaces is dropped here and the input keeps its
        // text.
        if (TextUtils.isEmpty(text)) {
            return
        }
        // For example, a message typed before createConversation succeeds is WAIT and the success
        // callback later turns it SENT; one typed after that is SENT at once.
        val status = if (conversationId != null) Status.SENT else Status.WAIT
        addMessage(Message(MessageType.MINE, text, Date(), status))
        editMessage.setText("")
    }

    private fun addMessage(message: Message) {
        chatMessages.add(message)
        // The new message is last: with 4 messages in the list it is inserted at position 3, and
        // the list scrolls there.
        chatsAdapter.notifyItemInserted(chatMessages.size - 1)
        recyclerView.scrollToPosition(chatMessages.size - 1)
    }

    companion object {
        const val CONVERSATION_TITLE = "Netsurf Chat Bot"
        const val GREETING = "Hi! How can we help you?"
    }
}
