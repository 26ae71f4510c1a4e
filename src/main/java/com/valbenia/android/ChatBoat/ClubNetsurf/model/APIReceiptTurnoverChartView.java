/*
 * Pairs a request of four text filters (customer, leg, cycle and reverted flag) with one receipt
 * row of turnover data. Every request value is a String, so numeric ids are held as text and none
 * is checked here. The response row exposes its fields both as public fields and through getters
 * and setters, so callers can read or write either way and both see the same value. Nothing is
 * parsed or derived: dates, amounts and flags stay exactly as set.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.model;

public class APIReceiptTurnoverChartView {
    public static class Request {

        /**
         * All four request fields start null and are stored as given by their setters, with no
         * trimming or format check.
         */
        private String CustID;
        private String LegNo;
        private String CycleID;
        /**
         * Text rather than a boolean, matching the response's IsReverted, whose sample value is a
         * single letter.
         */
        private String IsReverted;

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String custID) {
            CustID = custID;
        }

        public String getLegNo() {
            return LegNo;
        }

        public void setLegNo(String legNo) {
            LegNo = legNo;
        }

        public String getCycleID() {
            return CycleID;
        }

        public void setCycleID(String cycleID) {
            CycleID = cycleID;
        }

        public String getIsReverted() {
            return IsReverted;
        }

        public void setIsReverted(String isReverted) {
            IsReverted = isReverted;
        }
    }

    public static class Response {

        /**
         * RefNo :
         * ReceiptNo :
         * ReceiptDate : 28/06/2024
         * RecType : AVC
         * ReceType : 2
         * ReceiptYear : 24
         * Amount : 4200.0
         * IsReverted : N
         * State :
         * District :
         * TeamName :
         * Name :
         * PhoneNo :
         * Introducer :
         * IntroName :
         * IntroPhoneNo :
         */

        public String RefNo;
        public String ReceiptNo;
        /**
         * Kept as text and never parsed, so any date arithmetic or ordering needs the caller to
         * parse it first.
         */
        public String ReceiptDate;
        /**
         * RecType is text while ReceType just below is an int; they are two distinct fields
         * despite the close names.
         */
        public String RecType;
        public int ReceType;
        /**
         * An int kept as given; the class does not tie it to ReceiptDate, so the two can disagree.
         */
        public int ReceiptYear;
        /**
         * Stored as a double with no rounding or currency handling here.
         */
        public double Amount;
        public String IsReverted;
        public String State;
        public String District;
        public String TeamName;
        public String Name;
        public String PhoneNo;
        public String Introducer;
        public String IntroName;
        public String IntroPhoneNo;
        /**
         * SPNane is not among the sample keys above but has its own accessor pair like the others;
         * it starts null.
         */
        public String SPNane;

        /**
         * Each getter and setter in this class reads or writes the public field of the same name,
         * so direct field access and accessor calls are interchangeable.
         */
        public String getSPNane() {
            return SPNane;
        }

        public void setSPNane(String SPNane) {
            this.SPNane = SPNane;
        }

        public String getRefNo() {
            return RefNo;
        }

        public void setRefNo(String RefNo) {
            this.RefNo = RefNo;
        }

        public String getReceiptNo() {
            return ReceiptNo;
        }

        public void setReceiptNo(String ReceiptNo) {
            this.ReceiptNo = ReceiptNo;
        }

        public String getReceiptDate() {
            return ReceiptDate;
        }

        public void setReceiptDate(String ReceiptDate) {
            this.ReceiptDate = ReceiptDate;
        }

        public String getRecType() {
            return RecType;
        }

        public void setRecType(String RecType) {
            this.RecType = RecType;
        }

        public int getReceType() {
            return ReceType;
        }

        public void setReceType(int ReceType) {
            this.ReceType = ReceType;
        }

        public int getReceiptYear() {
            return ReceiptYear;
        }

        public void setReceiptYear(int ReceiptYear) {
            this.ReceiptYear = ReceiptYear;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getIsReverted() {
            return IsReverted;
        }

        public void setIsReverted(String IsReverted) {
            this.IsReverted = IsReverted;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getIntroducer() {
            return Introducer;
        }

        public void setIntroducer(String Introducer) {
            this.Introducer = Introducer;
        }

        public String getIntroName() {
            return IntroName;
        }

        public void setIntroName(String IntroName) {
            this.IntroName = IntroName;
        }

        public String getIntroPhoneNo() {
            return IntroPhoneNo;
        }

        public void setIntroPhoneNo(String IntroPhoneNo) {
            this.IntroPhoneNo = IntroPhoneNo;
        }
    }
}
