// Stand-in for Kommunicate's KmConversationBuilder: keeps the title and single-conversation flag;
// createConversation launches nothing and answers the callback with a local conversation id (the same
// id again for a single conversation of the same title). Not the real library.
package io.kommunicate;

import android.content.Context;

import io.kommunicate.callbacks.KmCallback;

import java.util.HashMap;
import java.util.Map;

public class KmConversationBuilder {

    private static int lastConversationId = 0;
    private static final Map<String, Integer> singleConversations = new HashMap<>();

    private final Context context;
    private String conversationTitle;
    private boolean singleConversation;

    public KmConversationBuilder(Context context) {
        this.context = context;
    }

    public KmConversationBuilder setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
        return this;
    }

    public KmConversationBuilder setSingleConversation(boolean singleConversation) {
        this.singleConversation = singleConversation;
        return this;
    }

    public void createConversation(KmCallback callback) {
        if (callback == null) {
            return;
        }
        if (context == null) {
            callback.onFailure("Context is null");
            return;
        }
        Integer id;
        if (singleConversation) {
            String key = String.valueOf(conversationTitle);
            id = singleConversations.get(key);
            if (id == null) {
                id = nextConversationId();
                singleConversations.put(key, id);
            }
        } else {
            id = nextConversationId();
        }
        callback.onSuccess(id);
    }

    static synchronized int nextConversationId() {
        return ++lastConversationId;
    }
}
