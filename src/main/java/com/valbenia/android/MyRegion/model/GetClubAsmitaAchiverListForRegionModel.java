/*
 * Pairs a three-string query with a result row. Request holds Region, Flag and SPParameter, none
 * of them checked, so null or blank values pass through unchanged. Response is one serializable
 * row of text fields plus three int totals and an int ParentCustid. Neither type has logic beyond
 * storing values.
 */
package com.valbenia.android.MyRegion.model;

import java.io.Serializable;

public class GetClubAsmitaAchiverListForRegionModel {

    public static class Request {

        private String Region;
        /**
         * Flag and SPParameter are free Strings with no check on allowed values, so any text
         * compiles and is carried as given.
         */
        private String Flag;
        private String SPParameter;

        public String getRegion() {
            return Region;
        }

        public void setRegion(String Region) {
            this.Region = Region;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public String getSPParameter() {
            return SPParameter;
        }

        public void setSPParameter(String SPParameter) {
            this.SPParameter = SPParameter;
        }

    }

    /**
     * Response implements Serializable without declaring a serialVersionUID, so the runtime
     * computes one from the class structure. Any change to the fields makes earlier serialized
     * instances unreadable. Every field is a String or an int, so instances serialize as they are.
     */
    public static class Response implements Serializable {

        private String Name;
        private String IntroducerName;
        /**
         * The int fields stay 0 when the input lacks them, so a missing total reads as zero.
         */
        private int SelfRepurchase;
        private int MaxLegTO;
        private int SumofOtherLegs;
        private String RefNo;
        private String IntroPhone;
        private String Introducer;
        private String Taluka;
        /**
         * ParentCustid matches the field of the same name in the fast-track list response, while
         * the status list response has CustId instead. These classes are independent copies, so an
         * edit to one does not carry over to the others.
         */
        private int ParentCustid;
        private String PhoneNo;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIntroducerName() {
            return IntroducerName;
        }

        public void setIntroducerName(String IntroducerName) {
            this.IntroducerName = IntroducerName;
        }

        public int getSelfRepurchase() {
            return SelfRepurchase;
        }

        public void setSelfRepurchase(int SelfRepurchase) {
            this.SelfRepurchase = SelfRepurchase;
        }

        public int getMaxLegTO() {
            return MaxLegTO;
        }

        public void setMaxLegTO(int MaxLegTO) {
            this.MaxLegTO = MaxLegTO;
        }

        public int getSumofOtherLegs() {
            return SumofOtherLegs;
        }

        public void setSumofOtherLegs(int SumofOtherLegs) {
            this.SumofOtherLegs = SumofOtherLegs;
        }

        public String getRefNo() {
            return RefNo;
        }

        public void setRefNo(String RefNo) {
            this.RefNo = RefNo;
        }

        public String getIntroPhone() {
            return IntroPhone;
        }

        public void setIntroPhone(String IntroPhone) {
            this.IntroPhone = IntroPhone;
        }

        public String getIntroducer() {
            return Introducer;
        }

        public void setIntroducer(String Introducer) {
            this.Introducer = Introducer;
        }

        public String getTaluka() {
            return Taluka;
        }

        public void setTaluka(String Taluka) {
            this.Taluka = Taluka;
        }

        public int getParentCustid() {
            return ParentCustid;
        }

        public void setParentCustid(int ParentCustid) {
            this.ParentCustid = ParentCustid;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

    }
}
