/*
 * Holds per-region counts for a request with no fields. Its Response has every field of
 * RegionWiseCNGProbableCount.Response plus a Youngistan achieved and probable pair. The two
 * classes share no type, so code moving data from one to the other has to copy each field by hand.
 */
package com.valbenia.android.MyRegion.model;

public class RegionWiseCNGProbableCountNew {
    /**
     * Empty, so an instance holds nothing to send.
     */
    public static class Request{

    }
    public static class Response {
        private String Region;

        public String getRegion() {
            return Region;
        }

        public void setRegion(String region) {
            Region = region;
        }

        private String imagepath;

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        private int ProbableCnt;

        public int getProbableCnt() {
            return ProbableCnt;
        }

        public void setProbableCnt(int probableCnt) {
            ProbableCnt = probableCnt;
        }

        private int AchievedCnt;

        public int getAchievedCnt() {
            return AchievedCnt;
        }

        public void setAchievedCnt(int achievedCnt) {
            AchievedCnt = achievedCnt;
        }

        private int AsmitaAchCnt;

        public int getAsmitaAchCnt() {
            return AsmitaAchCnt;
        }

        public void setAsmitaAchCnt(int asmitaAchCnt) {
            AsmitaAchCnt = asmitaAchCnt;
        }

        private int AsmitaProbleCnt;

        public int getAsmitaProbleCnt() {
            return AsmitaProbleCnt;
        }

        public void setAsmitaProbleCnt(int asmitaProbleCnt) {
            AsmitaProbleCnt = asmitaProbleCnt;
        }
        /**
         * The setter parameter names are shortened to youn, but they write the full-name fields;
         * all six counts stay 0 when never set.
         */
        private int YoungistanAchCnt;

        public int getYoungistanAchCnt() {
            return YoungistanAchCnt;
        }

        public void setYoungistanAchCnt(int younAchCnt) {
            YoungistanAchCnt = younAchCnt;
        }

        private int YoungistanProbleCnt;

        public int getYoungistanProbleCnt() {
            return YoungistanProbleCnt;
        }

        public void setYoungistanProbleCnt(int younProbleCnt) {
            YoungistanProbleCnt = younProbleCnt;
        }
    }
}
