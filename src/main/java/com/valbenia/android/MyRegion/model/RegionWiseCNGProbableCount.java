/*
 * Holds per-region counts returned for a request that carries no fields. Response pairs a region
 * name and an image path string with four integer counts: a probable and an achieved count for two
 * groups.
 */
package com.valbenia.android.MyRegion.model;

public class RegionWiseCNGProbableCount {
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

        /**
         * Kept as a plain string; nothing here loads, checks or resolves it.
         */
        private String imagepath;

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        /**
         * Counts are primitive ints, so a count never set reads as 0 and cannot be told apart from
         * a real zero.
         */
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
    }
}
