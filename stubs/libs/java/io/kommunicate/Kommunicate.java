// Stand-in for Kommunicate's Kommunicate: there is no chat server here. login() accepts any user
// with a user id as a local user and answers the handler at once; openConversation() shows no
// chat screen; no push message is a Kommunicate message. Not the real library.
package io.kommunicate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.applozic.mobicomkit.api.account.register.RegistrationResponse;

import io.kommunicate.callbacks.KMLoginHandler;
import io.kommunicate.users.KMUser;

import java.util.Map;

public class Kommunicate {

    private static final String TAG = "Kommunicate";
    private static KMUser loggedInUser;

    public static void login(Context context, KMUser kmUser, KMLoginHandler handler) {
        RegistrationResponse response = new RegistrationResponse();
        if (kmUser == null || TextUtils.isEmpty(kmUser.getUserId())) {
            response.setMessage("Invalid userId");
            if (handler != null) {
                handler.onFailure(response, new KmException("Invalid userId"));
            }
            return;
        }
        loggedInUser = kmUser;
        response.setMessage("PASSWORD");
        if (handler != null) {
            handler.onSuccess(response, context);
        }
    }

    /** The user of the last successful login, or null. */
    public static KMUser getLoggedInUser() {
        return loggedInUser;
    }

    public static boolean isLoggedIn() {
        return loggedInUser != null;
    }

    /** Opens no chat screen in this stand-in; only logs. */
    public static void openConversation(Context context) {
        Log.i(TAG, "openConversation: no chat screen in this stand-in");
    }

    /** No chat server sends pushes here, so no message is a Kommunicate one. */
    public static boolean isKmNotification(Context context, Map<String, String> data) {
        return false;
    }
}
