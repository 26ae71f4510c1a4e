/*
 * Pairs a zone query with one region's tally of achieved and probable counts. Request carries
 * SPParameter, an int ZoneId and a ZoneAlter string. Response holds a region name, an imagepath
 * string, paired achieved and probable int counts for several groups, and two totals. Nothing
 * computes or checks the totals against the group counts, so they are kept exactly as supplied.
 * Unlike the list responses in this package, Response does not implement Serializable.
 */
package com.valbenia.android.MyRegion.model;

public class GetFastTrackAchiverCountForAllRegion {

    public static class Request {

        private String SPParameter;
        /**
         * ZoneId is an int, so an unset id is 0. ZoneAlter is a separate String, and nothing here
         * keeps the two consistent.
         */
        private int ZoneId;
        private String ZoneAlter;

        public String getSPParameter() {
            return SPParameter;
        }

        public void setSPParameter(String SPParameter) {
            this.SPParameter = SPParameter;
        }

        public int getZoneId() {
            return ZoneId;
        }

        public void setZoneId(int ZoneId) {
            this.ZoneId = ZoneId;
        }

        public String getZoneAlter() {
            return ZoneAlter;
        }

        public void setZoneAlter(String ZoneAlter) {
            this.ZoneAlter = ZoneAlter;
        }

    }

    public static class Response {

        private String Region;
        /**
         * TotalAchieverCnt and TotalProbableCnt are stored values, not sums, so setting a group
         * count leaves both totals unchanged.
         */
        private int TotalAchieverCnt;
        /**
         * The Executoin pair here and the ExecutionTwo pair further down are distinct fields with
         * distinct accessors. A field-name mapper keys each one on its own exact spelling.
         */
        private int ExecutoinAchievedCnt;
        private int ExecutoinProbableCnt;
        private int CoreTeamOneAchievedCnt;
        private int CoreTeamOneProbableCnt;
        private int PrivClubOneAchievedCnt;
        private int PrivClubOneProbableCnt;
        private int CoreTeamTwoProbableCnt;
        private int CoreTeamTwoAchievedCnt;
        private int PrivClubTwoProbableCnt;
        private int PrivClubTwoAchievedCnt;
        private int TotalProbableCnt;
        /**
         * Only imagepath begins with a lower-case letter. Under field-name mapping its key is
         * therefore lower case, while every other key here starts upper case.
         */
        private String imagepath;

        private int ExecutionTwoAchievedCnt;
        private int ExecutionTwoProbableCnt;
        private int IamNextAchievedCnt;
        private int IamNextProbableCnt;

        /**
         * Setters and getters are interleaved rather than kept in pairs. Each of the eighteen
         * fields still has exactly one getter.
         */
        public void setPrivClubTwoProbableCnt(int PrivClubTwoProbableCnt) {
            this.PrivClubTwoProbableCnt = PrivClubTwoProbableCnt;
        }

        public void setPrivClubTwoAchievedCnt(int PrivClubTwoAchievedCnt) {
            this.PrivClubTwoAchievedCnt = PrivClubTwoAchievedCnt;
        }
        public void setTotalProbableCnt(int TotalProbableCnt) {
            this.TotalProbableCnt = TotalProbableCnt;
        }

        public void setCoreTeamTwoProbableCnt(int CoreTeamTwoProbableCnt) {
            this.CoreTeamTwoProbableCnt = CoreTeamTwoProbableCnt;
        }

        /**
         * This method and sePrivClubOneAchievedCntt further down both assign
         * PrivClubOneAchievedCnt, and either one sets what getPrivClubOneAchievedCnt returns.
         * JavaBeans introspection treats only this one as the property setter, because the other
         * name does not start with "set".
         */
        public void setPrivClubOneAchievedCnt(int privClubOneAchievedCnt) {
            PrivClubOneAchievedCnt = privClubOneAchievedCnt;
        }

        public int getExecutionTwoAchievedCnt() {
            return ExecutionTwoAchievedCnt;
        }

        public void setExecutionTwoAchievedCnt(int executionTwoAchievedCnt) {
            ExecutionTwoAchievedCnt = executionTwoAchievedCnt;
        }

        public int getExecutionTwoProbableCnt() {
            return ExecutionTwoProbableCnt;
        }

        public void setExecutionTwoProbableCnt(int executionTwoProbableCnt) {
            ExecutionTwoProbableCnt = executionTwoProbableCnt;
        }

        public int getIamNextAchievedCnt() {
            return IamNextAchievedCnt;
        }

        public void setIamNextAchievedCnt(int iamNextAchievedCnt) {
            IamNextAchievedCnt = iamNextAchievedCnt;
        }

        public int getIamNextProbableCnt() {
            return IamNextProbableCnt;
        }

        public void setIamNextProbableCnt(int iamNextProbableCnt) {
            IamNextProbableCnt = iamNextProbableCnt;
        }

        public int getTotalAchieverCnt() {
            return TotalAchieverCnt;
        }

        public void setTotalAchieverCnt(int totalAchieverCnt) {
            TotalAchieverCnt = totalAchieverCnt;
        }



        public int getExecutoinAchievedCnt() {
            return ExecutoinAchievedCnt;
        }

        public void setExecutoinAchievedCnt(int ExecutoinAchievedCnt) {
            this.ExecutoinAchievedCnt = ExecutoinAchievedCnt;
        }

        public int getExecutoinProbableCnt() {
            return ExecutoinProbableCnt;
        }

        public void setExecutoinProbableCnt(int ExecutoinProbableCnt) {
            this.ExecutoinProbableCnt = ExecutoinProbableCnt;
        }

        public int getCoreTeamOneAchievedCnt() {
            return CoreTeamOneAchievedCnt;
        }

        public void setCoreTeamOneAchievedCnt(int CoreTeamOneAchievedCnt) {
            this.CoreTeamOneAchievedCnt = CoreTeamOneAchievedCnt;
        }

        public int getCoreTeamOneProbableCnt() {
            return CoreTeamOneProbableCnt;
        }

        public void setCoreTeamOneProbableCnt(int CoreTeamOneProbableCnt) {
            this.CoreTeamOneProbableCnt = CoreTeamOneProbableCnt;
        }

        public int getPrivClubOneAchievedCnt() {
            return PrivClubOneAchievedCnt;
        }

        /**
         * This writes the same field as setPrivClubOneAchievedCnt above, so whichever of the two
         * is called last decides the stored value.
         */
        public void sePrivClubOneAchievedCntt(int PrivClubOneAchievedCnt) {
            this.PrivClubOneAchievedCnt = PrivClubOneAchievedCnt;
        }

        public int getPrivClubOneProbableCnt() {
            return PrivClubOneProbableCnt;
        }

        public void setPrivClubOneProbableCnt(int PrivClubOneProbableCnt) {
            this.PrivClubOneProbableCnt = PrivClubOneProbableCnt;
        }

        public int getPrivClubTwoProbableCnt() {
            return PrivClubTwoProbableCnt;
        }

        public int getPrivClubTwoAchievedCnt() {
            return PrivClubTwoAchievedCnt;
        }

        public int getCoreTeamTwoProbableCnt() {
            return CoreTeamTwoProbableCnt;
        }

        /**
         * Like every count here, the value is stored as given, so a negative or inconsistent count
         * is accepted.
         */
        public void setCoreTeamTwoAchievedCnt(int CoreTeamTwoAchievedCnt) {
            this.CoreTeamTwoAchievedCnt = CoreTeamTwoAchievedCnt;

        }

        public int getCoreTeamTwoAchievedCnt() {
            return CoreTeamTwoAchievedCnt;
        }

        public int getTotalProbableCnt() {
            return TotalProbableCnt;
        }

        public String getRegion() {
            return Region;
        }

        public void setRegion(String Region) {
            this.Region = Region;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }
    }
}
