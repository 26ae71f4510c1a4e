/*
 * Holds one response row of two strings, MthName and SPParameter, with no request type and no
 * Serializable marker. Both values are stored unchecked and start as null.
 */
package com.valbenia.android.MyRegion.model;

public class GetFastTrackQrterMaster {

    public static class Response {

        private String MthName;
        private String SPParameter;

        public void setMthName(String MthName) {
            this.MthName = MthName;
        }

        public String getMthName() {
            return MthName;
        }

        public void setSPParameter(String SPParameter) {
            this.SPParameter = SPParameter;
        }

        public String getSPParameter() {
            return SPParameter;
        }

    }
}
