package com.valbenia.android.ChatBoat.ClubNetsurf.model;

/**
 * Request and response of Others/APIGetLegCustDetails: the customer heading one leg of a
 * customer's team.
 */
public class APIGetLegCustDetails {

    public static class Request {

        private String CustID;

        private String LegNo;

        public void setCustID(String custID) {
            CustID = custID;
        }

        public void setLegNo(String legNo) {
            LegNo = legNo;
        }
    }

    /**
     * Field names keep the keys of the reply.
     */
    public static class Response {

        public String CustNo;

        public String CustName;

        public String getCustName() {
            return CustName;
        }
    }
}
