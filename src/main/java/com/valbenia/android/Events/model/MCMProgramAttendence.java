/*
 * Holds the payloads of an attendance call for a program. Request carries the program id, customer
 * id and attending flag, all as strings, and Response carries one integer result.
 */
package com.valbenia.android.Events.model;

public class MCMProgramAttendence {

    public static class Response {

        private int Retu_Val;

        /**
         * The setter is named setResult but writes the same field that getRetu_Val reads.
         */
        public void setResult(int Retu_Val) {
            this.Retu_Val = Retu_Val;
        }

        public int getRetu_Val() {
            return Retu_Val;
        }
    }

    public static class Request {

        private String MCMProgramId;
        private String CustomerId;
        /**
         * Kept as a string, so its accepted values are not checked here.
         */
        private String IsAttending;

        public String getMCMProgramId() {
            return MCMProgramId;
        }

        public void setMCMProgramId(String MCMProgramId) {
            this.MCMProgramId = MCMProgramId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String CustomerId) {
            this.CustomerId = CustomerId;
        }

        public String getIsAttending() {
            return IsAttending;
        }

        public void setIsAttending(String IsAttending) {
            this.IsAttending = IsAttending;
        }
    }
}
