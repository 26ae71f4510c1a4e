// Stand-in for Kommunicate's KmConversationHelper: "opens" a conversation without a chat screen and
// answers the callback with a local conversation id, or a failure when nobody is logged in.
// Not the real library.
package io.kommunicate;

import android.app.Activity;
import android.content.Context;

import io.kommunicate.callbacks.KmCallback;

public class KmConversationHelper {

    public static void openConversation(Context context, boolean skipChatList, Integer conversationId,
                                        KmCallback callback) throws KmException {
        if (!(context instanceof Activity)) {
            throw new KmException("This method needs Activity context");
        }
        if (callback == null) {
            return;
        }
        if (!Kommunicate.isLoggedIn()) {
            callback.onFailure("User not logged in");
            return;
        }
        callback.onSuccess(conversationId != null ? conversationId : KmConversationBuilder.nextConversationId());
    }
}
