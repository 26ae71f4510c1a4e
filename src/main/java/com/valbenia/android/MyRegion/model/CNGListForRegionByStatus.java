/*
 * Pairs a query shape with a result row. Request carries a region string and an int status.
 * Response holds one row of name, phone and reference strings plus three int totals. Both are
 * plain holders with no logic, so every value is kept exactly as set. Only Response implements
 * Serializable.
 */
package com.valbenia.android.MyRegion.model;

import java.io.Serializable;

public class CNGListForRegionByStatus  {

    /**
     * Nothing checks Region for null or blank. AchievedStatus stays 0 until it is set, so an unset
     * status cannot be told apart from an explicit 0.
     */
    public static class Request {

        /**
         * The field names start with an upper-case letter. Under a field-name mapper such as
         * Gson's default, they become the keys exactly as written, so renaming a field changes its
         * key.
         */
        private String Region;
        private int AchievedStatus;

        public String getRegion() {
            return Region;
        }

        public void setRegion(String Region) {
            this.Region = Region;
        }

        public int getAchievedStatus() {
            return AchievedStatus;
        }

        public void setAchievedStatus(int AchievedStatus) {
            this.AchievedStatus = AchievedStatus;
        }

    }

    /**
     * Response implements Serializable without declaring a serialVersionUID, so the runtime
     * derives one from the class structure. Adding or removing a field makes instances written
     * before the change unreadable. Every field is a String or an int, so the whole row
     * serializes.
     */
    public static class Response implements Serializable {

        private String Name;
        private String IntroducerName;
        /**
         * The three int totals stay 0 when the input lacks them, which looks the same as a real
         * zero. Under Gson, a fractional or out-of-range number fails the parse instead of being
         * truncated.
         */
        private int SelfRepurchase;
        private int MaxLegTO;
        private int SumofOtherLegs;
        private String RefNo;
        private String IntroPhone;
        private String Introducer;
        private String Taluka;
        /**
         * The id field here is CustId, while the other list responses in this package have
         * ParentCustid. The types share no base class, so a change to one shape has to be repeated
         * by hand.
         */
        private int CustId;
        private String PhoneNo;
        private String ClusterHead;
        private String ClusterHeadName;
        private String ClusterHeadPhone;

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

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getClusterHead() {
            return ClusterHead;
        }

        public void setClusterHead(String ClusterHead) {
            this.ClusterHead = ClusterHead;
        }

        public String getClusterHeadName() {
            return ClusterHeadName;
        }

        public void setClusterHeadName(String ClusterHeadName) {
            this.ClusterHeadName = ClusterHeadName;
        }

        public String getClusterHeadPhone() {
            return ClusterHeadPhone;
        }

        public void setClusterHeadPhone(String ClusterHeadPhone) {
            this.ClusterHeadPhone = ClusterHeadPhone;
        }
    }
}
