/*
 * Pairs a region list query with a result row. Request mixes lower-case fields (region,
 * achievedstatus, issalesUSer, fasttrackteamid) with an upper-case SPParameter. Response is a
 * serializable row of text fields, three int totals, an int ParentCustid and three ClusterHead
 * strings. Both are plain holders: values are kept as set and nothing is validated.
 */
package com.valbenia.android.MyRegion.model;

import java.io.Serializable;

public class GetFastTrackAchiverListForRegion {

    public static class Request {

        /**
         * Under field-name mapping the keys follow the field names' case, so region and
         * SPParameter come out with different initial letters. Renaming either field to match the
         * other models changes its key.
         */
        private String region;
        private String SPParameter;
        private int achievedstatus;
        /**
         * achievedstatus and issalesUSer are ints that read 0 until set, so leaving either unset
         * cannot be told apart from setting 0.
         */
        private int issalesUSer;
        /**
         * fasttrackteamid is a String, so any text is accepted and no numeric check happens here.
         */
        private String fasttrackteamid;

        public String getRegion() {
            return region;
        }
        public void setRegion(String region) {
            this.region = region;
        }
        public String getSPParameter() {
            return SPParameter;
        }
        public void setSPParameter(String SPParameter) {
            this.SPParameter = SPParameter;
        }
        public int getAchievedstatus() {
            return achievedstatus;
        }
        public void setAchievedstatus(int achievedstatus) {
            this.achievedstatus = achievedstatus;
        }

        public int getIssalesUSer() {
            return issalesUSer;
        }
        public void setIssalesUSer(int issalesUSer) {
            this.issalesUSer = issalesUSer;
        }
        public String getFasttrackteamid() {
            return fasttrackteamid;
        }
        public void setFasttrackteamid(String fasttrackteamid) {
            this.fasttrackteamid = fasttrackteamid;
        }
    }

    /**
     * Response implements Serializable without declaring a serialVersionUID. Every field is a
     * String or an int, so instances serialize, but changing the field set makes older serialized
     * data unreadable.
     */
    public static class Response implements Serializable {

        private String Name;
        private String IntroducerName;
        private int SelfRepurchase;
        private int MaxLegTO;
        private int SumofOtherLegs;
        private String RefNo;
        private String IntroPhone;
        private String Introducer;
        private String Taluka;
        /**
         * ParentCustid mirrors the club list response, while the status list response has a CustId
         * field instead. Nothing links these classes, so a change here must be copied to them by
         * hand.
         */
        private int ParentCustid;
        private String PhoneNo;

        /**
         * The three ClusterHead strings appear here and in the status list response but not in the
         * club list response, so code that reads them has to know which type it holds.
         */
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

        public String getClusterHead() {
            return ClusterHead;
        }

        public void setClusterHead(String clusterHead) {
            ClusterHead = clusterHead;
        }

        public String getClusterHeadName() {
            return ClusterHeadName;
        }

        public void setClusterHeadName(String clusterHeadName) {
            ClusterHeadName = clusterHeadName;
        }

        public String getClusterHeadPhone() {
            return ClusterHeadPhone;
        }

        public void setClusterHeadPhone(String clusterHeadPhone) {
            ClusterHeadPhone = clusterHeadPhone;
        }
    }
}
