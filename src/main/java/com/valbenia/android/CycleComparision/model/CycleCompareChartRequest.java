/*
 * Carries a pair of cycle IDs as text, exposed to Gson under the exact keys FromCycleID and
 * ToCycleID.
 */
package com.valbenia.android.CycleComparision.model;

import com.google.gson.annotations.Expose;

public class CycleCompareChartRequest {

    @Expose
    private String FromCycleID;
    @Expose
    private String ToCycleID;

    /**
     * The only constructor, so both IDs are supplied when an instance is made; neither is checked,
     * so either may be null.
     */
    public CycleCompareChartRequest(String fromCycleID, String toCycleID) {
        FromCycleID = fromCycleID;
        ToCycleID = toCycleID;
    }

    /**
     * 
     * @return
     *     The FromCycleID
     */
    public String getFromCycleID() {
        return FromCycleID;
    }

    /**
     * 
     * @param FromCycleID
     *     The FromCycleID
     */
    public void setFromCycleID(String FromCycleID) {
        this.FromCycleID = FromCycleID;
    }

    /**
     * Replaces the ID on this instance and returns it for chaining.
     */
    public CycleCompareChartRequest withFromCycleID(String FromCycleID) {
        this.FromCycleID = FromCycleID;
        return this;
    }

    /**
     * 
     * @return
     *     The ToCycleID
     */
    public String getToCycleID() {
        return ToCycleID;
    }

    /**
     * 
     * @param ToCycleID
     *     The ToCycleID
     */
    public void setToCycleID(String ToCycleID) {
        this.ToCycleID = ToCycleID;
    }

    public CycleCompareChartRequest withToCycleID(String ToCycleID) {
        this.ToCycleID = ToCycleID;
        return this;
    }

}
