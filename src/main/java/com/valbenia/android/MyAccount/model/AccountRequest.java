/*
 * Carries one customer id for an account call. The no-argument constructor leaves it 0 until
 * setCustID is used.
 */
package com.valbenia.android.MyAccount.model;

public class AccountRequest {

    private int CustID;

    public AccountRequest() {
    }

    public AccountRequest(int custID) {
        CustID = custID;
    }

    public int getCustID() {
        return CustID;
    }

    public void setCustID(int custID) {
        CustID = custID;
    }
}
