/*
 * Request and reply types for a region watch figure. Request carries a customer id and a cycle id;
 * Response holds turnover totals, percentages, three cycle-wise targets and a region name.
 * Response is Parcelable so it can travel between Android components: writeToParcel and the
 * private Parcel constructor move its ten fields through a Parcel in one fixed order, and CREATOR
 * is what the platform calls to rebuild it. Response also offers one formatted view of the total
 * turnover for display.
 */
package com.valbenia.android.MyRegion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

public class RegionWatchModel {

    public static class Request {
        private String CustID;

        public String getCycleId() {
            return CycleId;
        }

        public void setCycleId(String cycleId) {
            CycleId = cycleId;
        }

        private String CycleId;

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String CustID) {
            this.CustID = CustID;
        }

    }

    /**
     * The public no-argument constructor below builds an empty reply whose fields are filled
     * through setters; the private one is used only by CREATOR when unparcelling.
     */
    public static class Response implements Parcelable {
        private double RepTOTillDate;

        public double getRepTOTillDate() {
            return RepTOTillDate;
        }

        public void setRepTOTillDate(double repTOTillDate) {
            RepTOTillDate = repTOTillDate;
        }

        private double RepPercent;

        public double getRepPercent() {
            return RepPercent;
        }

        public void setRepPercent(double repPercent) {
            RepPercent = repPercent;
        }

        private double TotalTOTillDate;

        public double getTotalTOTillDate() {
            return TotalTOTillDate;
        }

        public void setTotalTOTillDate(double totalTOTillDate) {
            TotalTOTillDate = totalTOTillDate;
        }


        private String Region;

        public String getRegion() {
            return Region;
        }

        public void setRegion(String region) {
            Region = region;
        }

        private double TotalPercent;

        public double getTotalPercent() {
            return TotalPercent;
        }

        public void setTotalPercent(double totalPercent) {
            TotalPercent = totalPercent;
        }

        public Response() {

        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        /**
         * Reads must match writeToParcel field for field and type for type. A Parcel keeps no
         * names, so swapping two readDouble lines would silently swap those values, and moving the
         * readString would misread every value after it.
         */
        private Response(Parcel in) {
            RepTOTillDate = in.readDouble();
            RepPercent = in.readDouble();
            TotalTOTillDate=in.readDouble();
            Region=in.readString();
            TotalPercent=in.readDouble();
            CycleWiseMinTarget=in.readDouble();
            CycleWiseBlackTarget=in.readDouble();
            CycleWiseOrgangeTarget=in.readDouble();
            RegTOTillDate=in.readDouble();
            RegPercent=in.readDouble();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            // Write order here is the contract with the Parcel constructor above; the Region
            // string sits fourth, between TotalTOTillDate and TotalPercent.
            parcel.writeDouble(RepTOTillDate);
            parcel.writeDouble(RepPercent);
            parcel.writeDouble(TotalTOTillDate);
            parcel.writeString(Region);
            parcel.writeDouble(TotalPercent);
            parcel.writeDouble(CycleWiseMinTarget);
            parcel.writeDouble(CycleWiseBlackTarget);
            parcel.writeDouble(CycleWiseOrgangeTarget);
            parcel.writeDouble(RegTOTillDate);
            parcel.writeDouble(RegPercent);
        }

        public String getFormatedTotalTOTillDate() {
            try {
                // Java's DecimalFormat uses only the last grouping interval, so this pattern
                // groups by threes and keeps no fraction digits. For example, 1234567.8 rounds
                // half-even to 1234568 and prints as 1,234,568, using the default locale's
                // grouping symbol.
                DecimalFormat formatter = new DecimalFormat("##,##,##0");
                return formatter.format(TotalTOTillDate);
            } catch (NumberFormatException e) {

            } catch (NullPointerException e) {

            }
            // Reached only when one of the caught exceptions occurs; it returns Java's default
            // double text, such as 1234567.8, without grouping or rounding.
            return TotalTOTillDate+"";
        }

        /**
         * These three targets are declared after the Parcel code but are still parcelled, in this
         * same order, right after TotalPercent.
         */
        private double CycleWiseMinTarget;

        public double getCycleWiseMinTarget() {
            return CycleWiseMinTarget;
        }

        public void setCycleWiseMinTarget(double cycleWiseMinTarget) {
            CycleWiseMinTarget = cycleWiseMinTarget;
        }

        private double CycleWiseBlackTarget;

        public double getCycleWiseBlackTarget() {
            return CycleWiseBlackTarget;
        }

        public void setCycleWiseBlackTarget(double CycleWiseBlackTarget) {
            this.CycleWiseBlackTarget = CycleWiseBlackTarget;
        }


        private double CycleWiseOrgangeTarget;

        public double getCycleWiseOrgangeTarget() {
            return CycleWiseOrgangeTarget;
        }

        public void setCycleWiseOrgangeTarget(double cycleWiseOrgangeTarget) {
            CycleWiseOrgangeTarget = cycleWiseOrgangeTarget;
        }




        private double RegTOTillDate;

        public double getRegTOTillDate() {
            return RegTOTillDate;
        }

        public void setRegTOTillDate(double regTOTillDate) {
            RegTOTillDate = regTOTillDate;
        }

        private double RegPercent;

        public double getRegPercent() {
            return RegPercent;
        }

        public void setRegPercent(double regPercent) {
            RegPercent = regPercent;
        }
    }
}
