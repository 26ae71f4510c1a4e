/*
 * Holds one cycle's figures: an id and name, a quarter name, a flag, turnover for five legs,
 * repurchase turnover, a payout and a CurrArchive value. It is a plain bean with a getter and
 * setter per field and no computed totals; fields read 0 or null until set.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.model;

public class PhaseWiseToResponseModel {


        /**
         * CurrArchive : 0
         * CycleName : 10A
         * Cycleid : 1134
         * Flag : 0
         * Leg1TO : 0
         * Leg2TO : 0
         * Leg3TO : 0
         * Leg4TO : 0
         * Leg5TO : 0
         * Payout : 225000
         * QuarterName : PL
         * RepurchaseTO : 64298
         */

        private double CurrArchive;
        /**
         * CycleName is text, as in the sample 10A, while Cycleid is a separate int; the class does
         * not check that they match.
         */
        private String CycleName;
        private int Cycleid;
        /**
         * Flag is a plain int that this class never reads or tests.
         */
        private int Flag;
        /**
         * The five leg turnovers are separate doubles rather than a list, so code that handles
         * every leg must name each of Leg1TO to Leg5TO. There is no total field, so a sum such as
         * 100 + 200 + 0 + 0 + 0 = 300 has to be computed by the caller.
         */
        private double Leg1TO;
        private double Leg2TO;
        private double Leg3TO;
        private double Leg4TO;
        private double Leg5TO;
        private double Payout;
        /**
         * The same quarter name also appears on PhaseWiseToListModel, which holds a list of these
         * rows.
         */
        private String QuarterName;
        private double RepurchaseTO;

        public double getCurrArchive() {
            return CurrArchive;
        }

        public void setCurrArchive(double CurrArchive) {
            this.CurrArchive = CurrArchive;
        }

        public String getCycleName() {
            return CycleName;
        }

        public void setCycleName(String CycleName) {
            this.CycleName = CycleName;
        }

        public int getCycleid() {
            return Cycleid;
        }

        public void setCycleid(int Cycleid) {
            this.Cycleid = Cycleid;
        }

        public int getFlag() {
            return Flag;
        }

        public void setFlag(int Flag) {
            this.Flag = Flag;
        }

        public double getLeg1TO() {
            return Leg1TO;
        }

        public void setLeg1TO(double Leg1TO) {
            this.Leg1TO = Leg1TO;
        }

        public double getLeg2TO() {
            return Leg2TO;
        }

        public void setLeg2TO(double Leg2TO) {
            this.Leg2TO = Leg2TO;
        }

        public double getLeg3TO() {
            return Leg3TO;
        }

        public void setLeg3TO(double Leg3TO) {
            this.Leg3TO = Leg3TO;
        }

        public double getLeg4TO() {
            return Leg4TO;
        }

        public void setLeg4TO(double Leg4TO) {
            this.Leg4TO = Leg4TO;
        }

        public double getLeg5TO() {
            return Leg5TO;
        }

        public void setLeg5TO(double Leg5TO) {
            this.Leg5TO = Leg5TO;
        }

        public double getPayout() {
            return Payout;
        }

        public void setPayout(double Payout) {
            this.Payout = Payout;
        }

        public String getQuarterName() {
            return QuarterName;
        }

        public void setQuarterName(String QuarterName) {
            this.QuarterName = QuarterName;
        }

        public double getRepurchaseTO() {
            return RepurchaseTO;
        }

        public void setRepurchaseTO(double RepurchaseTO) {
            this.RepurchaseTO = RepurchaseTO;
        }
}
