// Stand-in for Kommunicate's KMLoginHandler: success/failure callback of Kommunicate.login. Not the real library.
package io.kommunicate.callbacks;

import android.content.Context;

import com.applozic.mobicomkit.api.account.register.RegistrationResponse;

public interface KMLoginHandler {

    void onSuccess(RegistrationResponse registrationResponse, Context context);

    void onFailure(RegistrationResponse registrationResponse, Exception exception);
}
