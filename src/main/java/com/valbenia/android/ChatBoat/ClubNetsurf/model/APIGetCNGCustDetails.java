/*
 * Pairs a one-field request holding a customer number with a response record of club, customer,
 * team, blocked-state and income values. Both nested classes are static, so each can be created
 * without an outer instance. Neither class checks or converts its values: getters return what the
 * setters last stored, or the Java defaults (null, 0, false) when nothing was set.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.model;

public class APIGetCNGCustDetails {
    public static class Request {

        private String CustNo;

        public String getCustNo() {
            return CustNo;
        }

        /**
         * The parameter is named referenceNo but is stored in CustNo, the only value this request
         * carries, which stays null until set.
         */
        public void setCustNo(String referenceNo) {
            this.CustNo = referenceNo;
        }

    }

    public static class Response {

        /**
         * ClubName :
         * Custno : 0
         * CustName :
         * PhoneNo :
         * TeamName :
         * isBlocked : false
         * CustId : 0
         * EnrollFlag : 0
         * IsTeamLeader : 0
         * TotalIncome : 0
         */

        private String ClubName;
        /**
         * Spelled Custno here but CustNo in the request; they are separate fields with different
         * casing, and the sample above shows a numeric value held as text.
         */
        private String Custno;
        private String CustName;
        private String PhoneNo;
        private String TeamName;
        private boolean isBlocked;
        private int CustId;
        private int EnrollFlag;
        private int IsTeamLeader;
        private double TotalIncome;

        public String getClubName() {
            return ClubName;
        }

        public void setClubName(String ClubName) {
            this.ClubName = ClubName;
        }

        public String getCustno() {
            return Custno;
        }

        public void setCustno(String Custno) {
            this.Custno = Custno;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String CustName) {
            this.CustName = CustName;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        /**
         * This boolean getter drops the get prefix and its setter drops the is prefix, unlike the
         * other accessors here.
         */
        public boolean isBlocked() {
            return isBlocked;
        }

        public void setBlocked(boolean blocked) {
            isBlocked = blocked;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public int getEnrollFlag() {
            return EnrollFlag;
        }

        public void setEnrollFlag(int EnrollFlag) {
            this.EnrollFlag = EnrollFlag;
        }

        /**
         * Held as an int rather than a boolean, like EnrollFlag; the class keeps whatever number
         * is stored and defaults to 0.
         */
        public int getIsTeamLeader() {
            return IsTeamLeader;
        }

        public void setIsTeamLeader(int IsTeamLeader) {
            this.IsTeamLeader = IsTeamLeader;
        }

        public double getTotalIncome() {
            return TotalIncome;
        }

        public void setTotalIncome(double TotalIncome) {
            this.TotalIncome = TotalIncome;
        }
    }
}
