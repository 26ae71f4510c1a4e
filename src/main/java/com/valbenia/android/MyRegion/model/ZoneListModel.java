/*
 * Request names a column as a string, and Response pairs a zone name with an integer zone id; both
 * are plain holders that only store what their setters are given.
 */
package com.valbenia.android.MyRegion.model;

public class ZoneListModel {
    public static class Request{
        private String ColumnName;

        public String getColumnName() {
            return ColumnName;
        }

        public void setColumnName(String columnName) {
            ColumnName = columnName;
        }
    }
    public static class Response{
        private String Zone;

        public void setZone(String Zone) {
            this.Zone = Zone;
        }

        public String getZone() {
            return Zone;
        }
        /**
         * An int, so an unset zone id reads as 0.
         */
        private int Zoneid;

        public void setZoneid(int Zoneid) {
            this.Zoneid = Zoneid;
        }

        public int getZoneid() {
            return Zoneid;
        }
    }
}
