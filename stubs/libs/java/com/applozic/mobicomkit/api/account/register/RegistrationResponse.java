// Stand-in for Applozic's RegistrationResponse: the answer to a chat login. Not the real library.
package com.applozic.mobicomkit.api.account.register;

public class RegistrationResponse {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
