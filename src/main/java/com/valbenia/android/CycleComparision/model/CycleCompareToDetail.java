/*
 * Holds two parallel blocks of figures, one for the current cycle and one for the last. Each block
 * is an int ID plus count and turnover doubles for Reg, Rep and Total. Every field has a getter, a
 * setter and a chaining with* method that mutate or read this one instance. getString writes the
 * whole object back out as JSON. No method checks that a Total equals the sum of its Reg and Rep
 * parts; each value is stored exactly as received or set.
 */
package com.valbenia.android.CycleComparision.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class CycleCompareToDetail {

    /**
     * Current block: ID, then Reg, Rep and Total figures; the Last block starting at LastCycleId
     * mirrors it field for field.
     */
    @Expose
    private int CurrentCycleId;
    /**
     * Counts are doubles, so a JSON count of 12 comes back from the getter as 12.0.
     */
    @Expose
    private double CurrentCycleRegCount;
    @Expose
    private double CurrentCycleRegTurnover;
    @Expose
    private double CurrentCycleRepCount;
    @Expose
    private double CurrentCycleRepTurnover;
    @Expose
    private double CurrentCycleTotalCount;
    @Expose
    private double CurrentCycleTotalTurnover;
    @Expose
    private int LastCycleId;
    @Expose
    private double LastCycleRegCount;
    @Expose
    private double LastCycleRegTurnover;
    @Expose
    private double LastCycleRepCount;
    @Expose
    private double LastCycleRepTurnover;
    @Expose
    private double LastCycleTotalCount;
    @Expose
    private double LastCycleTotalTurnover;


    public String getString(){
        return new Gson().toJson(this);
    }

    /**
     * 
     * @return
     *     The CurrentCycleId
     */
    public int getCurrentCycleId() {
        // Primitive int, so an ID absent from the JSON reads as 0 rather than null.
        return CurrentCycleId;
    }

    /**
     * 
     * @param CurrentCycleId
     *     The CurrentCycleId
     */
    public void setCurrentCycleId(int CurrentCycleId) {
        this.CurrentCycleId = CurrentCycleId;
    }

    /**
     * Sets the field on this object and returns the same instance, so updates can be chained; no
     * copy is made.
     */
    public CycleCompareToDetail withCurrentCycleId(int CurrentCycleId) {
        this.CurrentCycleId = CurrentCycleId;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentCycleRegCount
     */
    public double getCurrentCycleRegCount() {
        return CurrentCycleRegCount;
    }

    /**
     * 
     * @param CurrentCycleRegCount
     *     The CurrentCycleRegCount
     */
    public void setCurrentCycleRegCount(double CurrentCycleRegCount) {
        this.CurrentCycleRegCount = CurrentCycleRegCount;
    }

    public CycleCompareToDetail withCurrentCycleRegCount(double CurrentCycleRegCount) {
        this.CurrentCycleRegCount = CurrentCycleRegCount;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentCycleRegTurnover
     */
    public double getCurrentCycleRegTurnover() {
        return CurrentCycleRegTurnover;
    }

    /**
     * 
     * @param CurrentCycleRegTurnover
     *     The CurrentCycleRegTurnover
     */
    public void setCurrentCycleRegTurnover(double CurrentCycleRegTurnover) {
        this.CurrentCycleRegTurnover = CurrentCycleRegTurnover;
    }

    public CycleCompareToDetail withCurrentCycleRegTurnover(double CurrentCycleRegTurnover) {
        this.CurrentCycleRegTurnover = CurrentCycleRegTurnover;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentCycleRepCount
     */
    public double getCurrentCycleRepCount() {
        return CurrentCycleRepCount;
    }

    /**
     * 
     * @param CurrentCycleRepCount
     *     The CurrentCycleRepCount
     */
    public void setCurrentCycleRepCount(double CurrentCycleRepCount) {
        this.CurrentCycleRepCount = CurrentCycleRepCount;
    }

    public CycleCompareToDetail withCurrentCycleRepCount(double CurrentCycleRepCount) {
        this.CurrentCycleRepCount = CurrentCycleRepCount;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentCycleRepTurnover
     */
    public double getCurrentCycleRepTurnover() {
        return CurrentCycleRepTurnover;
    }

    /**
     * 
     * @param CurrentCycleRepTurnover
     *     The CurrentCycleRepTurnover
     */
    public void setCurrentCycleRepTurnover(double CurrentCycleRepTurnover) {
        this.CurrentCycleRepTurnover = CurrentCycleRepTurnover;
    }

    public CycleCompareToDetail withCurrentCycleRepTurnover(double CurrentCycleRepTurnover) {
        this.CurrentCycleRepTurnover = CurrentCycleRepTurnover;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentCycleTotalCount
     */
    public double getCurrentCycleTotalCount() {
        return CurrentCycleTotalCount;
    }

    /**
     * 
     * @param CurrentCycleTotalCount
     *     The CurrentCycleTotalCount
     */
    public void setCurrentCycleTotalCount(double CurrentCycleTotalCount) {
        this.CurrentCycleTotalCount = CurrentCycleTotalCount;
    }

    /**
     * Stored on its own: setting the Reg or Rep figures does not change this total.
     */
    public CycleCompareToDetail withCurrentCycleTotalCount(double CurrentCycleTotalCount) {
        this.CurrentCycleTotalCount = CurrentCycleTotalCount;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentCycleTotalTurnover
     */
    public double getCurrentCycleTotalTurnover() {
        return CurrentCycleTotalTurnover;
    }

    /**
     * 
     * @param CurrentCycleTotalTurnover
     *     The CurrentCycleTotalTurnover
     */
    public void setCurrentCycleTotalTurnover(double CurrentCycleTotalTurnover) {
        this.CurrentCycleTotalTurnover = CurrentCycleTotalTurnover;
    }

    public CycleCompareToDetail withCurrentCycleTotalTurnover(double CurrentCycleTotalTurnover) {
        this.CurrentCycleTotalTurnover = CurrentCycleTotalTurnover;
        return this;
    }

    /**
     * 
     * @return
     *     The LastCycleId
     */
    public int getLastCycleId() {
        // Also a primitive int, so it is 0 when absent, the same as the current-cycle ID.
        return LastCycleId;
    }

    /**
     * 
     * @param LastCycleId
     *     The LastCycleId
     */
    public void setLastCycleId(int LastCycleId) {
        this.LastCycleId = LastCycleId;
    }

    public CycleCompareToDetail withLastCycleId(int LastCycleId) {
        this.LastCycleId = LastCycleId;
        return this;
    }

    /**
     * 
     * @return
     *     The LastCycleRegCount
     */
    public double getLastCycleRegCount() {
        return LastCycleRegCount;
    }

    /**
     * 
     * @param LastCycleRegCount
     *     The LastCycleRegCount
     */
    public void setLastCycleRegCount(double LastCycleRegCount) {
        this.LastCycleRegCount = LastCycleRegCount;
    }

    public CycleCompareToDetail withLastCycleRegCount(double LastCycleRegCount) {
        this.LastCycleRegCount = LastCycleRegCount;
        return this;
    }

    /**
     * 
     * @return
     *     The LastCycleRegTurnover
     */
    public double getLastCycleRegTurnover() {
        return LastCycleRegTurnover;
    }

    /**
     * 
     * @param LastCycleRegTurnover
     *     The LastCycleRegTurnover
     */
    public void setLastCycleRegTurnover(double LastCycleRegTurnover) {
        this.LastCycleRegTurnover = LastCycleRegTurnover;
    }

    public CycleCompareToDetail withLastCycleRegTurnover(double LastCycleRegTurnover) {
        this.LastCycleRegTurnover = LastCycleRegTurnover;
        return this;
    }

    /**
     * 
     * @return
     *     The LastCycleRepCount
     */
    public double getLastCycleRepCount() {
        return LastCycleRepCount;
    }

    /**
     * 
     * @param LastCycleRepCount
     *     The LastCycleRepCount
     */
    public void setLastCycleRepCount(double LastCycleRepCount) {
        this.LastCycleRepCount = LastCycleRepCount;
    }

    public CycleCompareToDetail withLastCycleRepCount(double LastCycleRepCount) {
        this.LastCycleRepCount = LastCycleRepCount;
        return this;
    }

    /**
     * 
     * @return
     *     The LastCycleRepTurnover
     */
    public double getLastCycleRepTurnover() {
        return LastCycleRepTurnover;
    }

    /**
     * 
     * @param LastCycleRepTurnover
     *     The LastCycleRepTurnover
     */
    public void setLastCycleRepTurnover(double LastCycleRepTurnover) {
        this.LastCycleRepTurnover = LastCycleRepTurnover;
    }

    public CycleCompareToDetail withLastCycleRepTurnover(double LastCycleRepTurnover) {
        this.LastCycleRepTurnover = LastCycleRepTurnover;
        return this;
    }

    /**
     * 
     * @return
     *     The LastCycleTotalCount
     */
    public double getLastCycleTotalCount() {
        return LastCycleTotalCount;
    }

    /**
     * 
     * @param LastCycleTotalCount
     *     The LastCycleTotalCount
     */
    public void setLastCycleTotalCount(double LastCycleTotalCount) {
        this.LastCycleTotalCount = LastCycleTotalCount;
    }

    public CycleCompareToDetail withLastCycleTotalCount(double LastCycleTotalCount) {
        this.LastCycleTotalCount = LastCycleTotalCount;
        return this;
    }

    /**
     * 
     * @return
     *     The LastCycleTotalTurnover
     */
    public double getLastCycleTotalTurnover() {
        return LastCycleTotalTurnover;
    }

    /**
     * 
     * @param LastCycleTotalTurnover
     *     The LastCycleTotalTurnover
     */
    public void setLastCycleTotalTurnover(double LastCycleTotalTurnover) {
        this.LastCycleTotalTurnover = LastCycleTotalTurnover;
    }

    /**
     * Like every with* method, it mutates this object, so any holder of the same instance sees the
     * change.
     */
    public CycleCompareToDetail withLastCycleTotalTurnover(double LastCycleTotalTurnover) {
        this.LastCycleTotalTurnover = LastCycleTotalTurnover;
        return this;
    }

}
