/*
 * Pairs a request carrying a parent id and a customer number with a response reporting an id, a
 * validity number, a status letter, a message and an image path.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.model;

public class ReferenceNoModel {
    public static class Request {

        /**
         * ParentCustID : 1
         * CustNo :
         */

        private String ParentCustID ="1";
        /**
         * ParentCustID above defaults to the text 1, so it is never null unless a caller sets
         * null; CustNo starts null.
         */
        private String CustNo;

        /**
         * These accessors are named for a reference number but read and write CustNo; no field
         * named ReferenceNo exists.
         */
        public String getReferenceNo() {
            return CustNo;
        }

        public void setReferenceNo(String referenceNo) {
            this.CustNo = referenceNo;
        }

        public String getParentCustId() {
            return ParentCustID;
        }

        public void setParentCustId(String parentCustId) {
            this.ParentCustID = parentCustId;
        }
    }

    public static class Response {

        /**
         * CustId : 0
         * TOUpdateStatus : U
         * ISvalid : 1
         * infoMessage :
         * imagepath :
         */

        private int CustId;
        private String TOUpdateStatus;
        private String infoMessage;
        private int ISvalid;
        private String imagepath;

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public String getTOUpdateStatus() {
            return TOUpdateStatus;
        }

        public void setTOUpdateStatus(String TOUpdateStatus) {
            this.TOUpdateStatus = TOUpdateStatus;
        }

        public String getInfoMessage() {
            return infoMessage;
        }

        public void setInfoMessage(String infoMessage) {
            this.infoMessage = infoMessage;
        }

        /**
         * Returns the int ISvalid, not a boolean; the sample shows 1, and callers compare the
         * number themselves.
         */
        public int getIsValid() {
            return ISvalid;
        }

        public void setIsValid(int ISvalid) {
            this.ISvalid = ISvalid;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }
    }
}
