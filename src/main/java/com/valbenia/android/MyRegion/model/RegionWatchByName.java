package com.valbenia.android.MyRegion.model;

/**
 * Request of MyRegion/GetRegionWatchByRegionName: one region's watch figures for a cycle. The
 * reply has the shape of RegionWatchModel.Response.
 */
public class RegionWatchByName {

    public static class Request {

        private String Region;

        private String CycleId;

        public void setRegion(String region) {
            Region = region;
        }

        public void setCycleId(String cycleId) {
            CycleId = cycleId;
        }
    }
}
