/*
 * Carries one int, CustID, marked @Expose so that Gson's expose-only mode still maps it.
 */
package com.valbenia.android.MyRegion.model;

import com.google.gson.annotations.Expose;

public class AccountRequestCng {
    @Expose
    private int CustID;

    public int getCustID() {
        return CustID;
    }

    public void setCustID(int custID) {
        CustID = custID;
    }
}
