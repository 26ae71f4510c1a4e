/*
 * Defines the request and response shapes for a region-wise event list. Request holds one region
 * string, and Response holds the fields of one event entry, exposed through getters. The two
 * nested classes share no state. Request's setter writes its field, and Response's getters return
 * their fields unchanged.
 */
package com.valbenia.android.Events.model;

public class GetEventListRegionWise {

    /**
     * Request payload with one field. The region is kept exactly as given, with no trimming or
     * validation, and stays null until setRegion is called.
     */
    public static class Request {

        private String Region;

        public String getRegion() {
            return Region;
        }

        public void setRegion(String Region) {
            this.Region = Region;
        }
    }

    /**
     * One event row. Its int fields default to 0 and its string fields to null until they are
     * populated.
     */
    public static class Response {

        private String AppDate;
        /**
         * CustId and MCMProgramId are ints in this response, unlike the string program id used by
         * MCMProgramAttendence.Request.
         */
        private int CustId;
        private String Area;
        private String club;
        private int MCMProgramId;
        private String Heading;
        private String Time;
        private String Venue;
        private String EventStatus;
        private String TypeofProgram;
        private String MoreInfoContact;
        private int StatusFlag;
        private int SrNo;

        public String getAppDate() {
            return AppDate;
        }

        public void setAppDate(String AppDate) {
            this.AppDate = AppDate;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getClub() {
            return club;
        }

        public void setClub(String club) {
        }

        public int getMCMProgramId() {
            return MCMProgramId;
        }

        public void setMCMProgramId(int MCMProgramId) {
        }

        public String getHeading() {
            return Heading;
        }

        public void setHeading(String Heading) {
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
        }

        public String getVenue() {
            return Venue;
        }

        public void setVenue(String Venue) {
        }

        public String getEventStatus() {
            return EventStatus;
        }

        public void setEventStatus(String EventStatus) {
        }

        public String getTypeofProgram() {
            return TypeofProgram;
        }

        public void setTypeofProgram(String TypeofProgram) {
        }

        public String getMoreInfoContact() {
            return MoreInfoContact;
        }

        public void setMoreInfoContact(String MoreInfoContact) {
        }

        public int getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(int StatusFlag) {
        }

        public int getSrNo() {
            return SrNo;
        }

        public void setSrNo(int SrNo) {
        }

        /**
         * Returns the same Heading field as getHeading, so both accessors yield the same value,
         * including null.
         */
        public String getHeadingStr() {
            return Heading;
        }
    }
}
