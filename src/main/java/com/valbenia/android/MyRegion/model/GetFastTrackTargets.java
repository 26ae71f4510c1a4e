/*
 * Plain data holders for one request and its reply. Request carries a customer id, a free-form SP
 * parameter string and an integer team id. Response carries the figures that come back, mostly
 * doubles plus a few ints and strings. Neither class computes, checks or converts anything: each
 * getter returns exactly what its setter last stored, and a field never set keeps the Java default
 * of 0, 0.0 or null. Both nested classes are static, so each can be created on its own without an
 * outer GetFastTrackTargets instance.
 */
package com.valbenia.android.MyRegion.model;

public class GetFastTrackTargets {

    /**
     * Input side of the call; all three values are filled through setters, since there is no
     * constructor that takes them.
     */
    public static class Request {
        private String CustID;

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String CustID) {
            this.CustID = CustID;
        }

        /**
         * Stored and returned as an opaque string; nothing here splits or validates it, so its
         * format is whatever the sender and receiver agree on.
         */
        private String SPParameter;

        public String getSPParameter() {
            return SPParameter;
        }

        public void setSPParameter(String SPParameter) {
            this.SPParameter = SPParameter;
        }

        /**
         * A primitive int, so an unset team id reads as 0 rather than null, and a receiver cannot
         * tell "not set" from an explicit 0.
         */
        private int fasttrackteamid;

        public int getFasttrackteamid() {
            return fasttrackteamid;
        }

        public void setFasttrackteamid(int fasttrackteamid) {
            this.fasttrackteamid = fasttrackteamid;
        }
    }

    /**
     * Result side of the call. Many figures come in pairs, one plain and one with a Couple suffix,
     * for example TotalTurnover and TotalTurnoverCouple. The two are separate fields and setting
     * one never changes the other, so code that must keep a pair consistent has to set both.
     */
    public static class Response {


        /**
         * This balance is held exactly as given; no subtraction from the required and achieved
         * totals is done here, and nothing links it to Balance_At_PowerLeg further down.
         */
        private double Balance_At_PowerLegCouple;

        public void setBalance_At_PowerLegCouple(double Balance_At_PowerLegCouple) {
            this.Balance_At_PowerLegCouple = Balance_At_PowerLegCouple;
        }

        public double getBalance_At_PowerLegCouple() {
            return Balance_At_PowerLegCouple;
        }

        private double Balance_At_OtherLegsCouple;

        public void setBalance_At_OtherLegsCouple(double Balance_At_OtherLegsCouple) {
            this.Balance_At_OtherLegsCouple = Balance_At_OtherLegsCouple;
        }

        public double getBalance_At_OtherLegsCouple() {
            return Balance_At_OtherLegsCouple;
        }

        private double TotalAchivedCouple;

        public void setTotalAchivedCouple(double TotalAchivedCouple) {
            this.TotalAchivedCouple = TotalAchivedCouple;
        }

        public double getTotalAchivedCouple() {
            return TotalAchivedCouple;
        }

        private double TotalRequiredCouple;

        public void setTotalRequiredCouple(double TotalRequiredCouple) {
            this.TotalRequiredCouple = TotalRequiredCouple;
        }

        public double getTotalRequiredCouple() {
            return TotalRequiredCouple;
        }

        private double SelfRepurchaseRequired;

        public void setSelfRepurchaseRequired(double SelfRepurchaseRequired) {
            this.SelfRepurchaseRequired = SelfRepurchaseRequired;
        }

        public double getSelfRepurchaseRequired() {
            return SelfRepurchaseRequired;
        }

        private double RepurchaseAchived;

        public void setRepurchaseAchived(double RepurchaseAchived) {
            this.RepurchaseAchived = RepurchaseAchived;
        }

        public double getRepurchaseAchived() {
            return RepurchaseAchived;
        }

        private double Balance_RepurchaseCouple;

        public void setBalance_RepurchaseCouple(double Balance_RepurchaseCouple) {
            this.Balance_RepurchaseCouple = Balance_RepurchaseCouple;
        }

        public double getBalance_RepurchaseCouple() {
            return Balance_RepurchaseCouple;
        }

        private double Balance_Repurchase;

        public void setBalance_Repurchase(double Balance_Repurchase) {
            this.Balance_Repurchase = Balance_Repurchase;

        }

        public double getBalance_Repurchase() {
            return Balance_Repurchase;
        }

        /**
         * A double rather than a boolean; this class attaches no meaning to particular values, so
         * readers must compare the number themselves.
         */
        private double show_couple;

        public void setShow_couple(double show_couple) {
            this.show_couple = show_couple;
        }

        public double getShow_couple() {
            return show_couple;
        }

        /**
         * MaxLegNo is an int while MaxLegRefNo below is a String; the two are stored independently
         * and nothing ties one to the other.
         */
        private int MaxLegNo;


        public int getMaxLegNo() {
            return MaxLegNo;
        }

        public void setMaxLegNo(int MaxLegNo) {
            this.MaxLegNo = MaxLegNo;
        }

        private int CNClubid;

        public int getCNClubid() {
            return CNClubid;
        }

        public void setCNClubid(int CNClubid) {
            this.CNClubid = CNClubid;
        }

        private String CoupleStatus;

        public void setCoupleStatus(String CoupleStatus) {
            this.CoupleStatus = CoupleStatus;
        }

        public String getCoupleStatus() {
            return CoupleStatus;
        }

        private String HeadingStr;

        public void setHeadingStr(String HeadingStr) {
            this.HeadingStr = HeadingStr;
        }

        public String getHeadingStr() {
            return HeadingStr;
        }

        private String CN_ClubName;

        public void setCN_ClubName(String CN_ClubName) {
            this.CN_ClubName = CN_ClubName;
        }

        public String getCN_ClubName() {
            return CN_ClubName;
        }

        /**
         * This and the cycle and quarter fields below are plain strings; no date parsing or
         * ordering check is done, so FromCycle is not guaranteed to come before ToCycle.
         */
        private String EnrollmentOnDate;

        public void setEnrollmentOnDate(String EnrollmentOnDate) {
            this.EnrollmentOnDate = EnrollmentOnDate;
        }

        public String getEnrollmentOnDate() {
            return EnrollmentOnDate;
        }

        private String FromCycle;

        public void setFromCycle(String FromCycle) {
            this.FromCycle = FromCycle;
        }

        public String getFromCycle() {
            return FromCycle;
        }

        private String QuarterName;

        public void setQuarterName(String QuarterName) {
            this.QuarterName = QuarterName;
        }

        public String getQuarterName() {
            return QuarterName;
        }

        private String MaxLegRefNo;

        public void setMaxLegRefNo(String MaxLegRefNo) {
            this.MaxLegRefNo = MaxLegRefNo;
        }

        public String getMaxLegRefNo() {
            return MaxLegRefNo;
        }

        private String ToCycle;

        public void setToCycle(String ToCycle) {
            this.ToCycle = ToCycle;
        }

        public String getToCycle() {
            return ToCycle;
        }

        /**
         * Turnover limits and totals are doubles, so printing the raw value gives Java's default
         * double text, for example 1.5E7 for a total of 15000000.0.
         */
        private double MinimumOneLegTO;

        public void setMinimumOneLegTO(double MinimumOneLegTO) {
            this.MinimumOneLegTO = MinimumOneLegTO;
        }

        public double getMinimumOneLegTO() {
            return MinimumOneLegTO;
        }

        private double TotalTurnover;

        public void setTotalTurnover(double TotalTurnover) {
            this.TotalTurnover = TotalTurnover;
        }

        public double getTotalTurnover() {
            return TotalTurnover;
        }

        private double MaxLegTO;

        public void setMaxLegTO(double MaxLegTO) {
            this.MaxLegTO = MaxLegTO;
        }

        public double getMaxLegTO() {
            return MaxLegTO;
        }

        private double OtherLegsTO;

        public void setOtherLegsTO(double OtherLegsTO) {
            this.OtherLegsTO = OtherLegsTO;
        }

        public double getOtherLegsTO() {
            return OtherLegsTO;
        }

        /**
         * Paired with Balance_At_PowerLegCouple above and Balance_At_OtherLegs below; the class
         * does no arithmetic between these balances and the leg turnovers MaxLegTO and
         * OtherLegsTO.
         */
        private double Balance_At_PowerLeg;

        public void setBalance_At_PowerLeg(double Balance_At_PowerLeg) {
            this.Balance_At_PowerLeg = Balance_At_PowerLeg;
        }

        public double getBalance_At_PowerLeg() {
            return Balance_At_PowerLeg;
        }

        private double Balance_At_OtherLegs;

        public void setBalance_At_OtherLegs(double Balance_At_OtherLegs) {
            this.Balance_At_OtherLegs = Balance_At_OtherLegs;
        }

        public double getBalance_At_OtherLegs() {
            return Balance_At_OtherLegs;
        }

        private double TotalAchived;

        public void setTotalAchived(double TotalAchived) {
            this.TotalAchived = TotalAchived;
        }

        public double getTotalAchived() {
            return TotalAchived;
        }

        private double MinimumOneLegTOCouple;

        public void setMinimumOneLegTOCouple(double MinimumOneLegTOCouple) {
            this.MinimumOneLegTOCouple = MinimumOneLegTOCouple;
        }

        public double getMinimumOneLegTOCouple() {
            return MinimumOneLegTOCouple;
        }

        private double TotalRequired;

        public void setTotalRequired(double TotalRequired) {
            this.TotalRequired = TotalRequired;
        }

        public double getTotalRequired() {
            return TotalRequired;
        }

        /**
         * Last of the Couple pair fields; like the rest it stays 0.0 when never set, which reads
         * the same as a real zero.
         */
        private double TotalTurnoverCouple;

        public void setTotalTurnoverCouple(double TotalTurnoverCouple) {
            this.TotalTurnoverCouple = TotalTurnoverCouple;
        }

        public double getTotalTurnoverCouple() {
            return TotalTurnoverCouple;
        }

    }


}
