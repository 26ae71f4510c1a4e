/*
 * Holds one row of chart data: a day label as text and two double amounts, one current and one
 * previous. Gson maps the exposed fields under their exact capitalized names.
 */
package com.valbenia.android.CycleComparision.model;

import com.google.gson.annotations.Expose;

public class CycleCompareChart {

    /**
     * Doubles default to 0.0, so an amount missing from the JSON reads as zero rather than null.
     */
    @Expose
    private double CurrentCycleammount;
    /**
     * Unlike the two amounts this is an object, so it stays null when absent from the JSON.
     */
    @Expose
    private String Daynumber;
    @Expose
    private double PrevCycleammount;

    /**
     * 
     * @return
     *     The CurrentCycleammount
     */
    public double getCurrentCycleammount() {
        return CurrentCycleammount;
    }

    /**
     * 
     * @param CurrentCycleammount
     *     The CurrentCycleammount
     */
    public void setCurrentCycleammount(double CurrentCycleammount) {
        this.CurrentCycleammount = CurrentCycleammount;
    }

    /**
     * Assigns in place and returns this, so several with* calls can be chained on one instance.
     */
    public CycleCompareChart withCurrentCycleammount(double CurrentCycleammount) {
        this.CurrentCycleammount = CurrentCycleammount;
        return this;
    }

    /**
     * 
     * @return
     *     The Daynumber
     */
    public String getDaynumber() {
        return Daynumber;
    }

    /**
     * 
     * @param Daynumber
     *     The Daynumber
     */
    public void setDaynumber(String Daynumber) {
        this.Daynumber = Daynumber;
    }

    public CycleCompareChart withDaynumber(String Daynumber) {
        this.Daynumber = Daynumber;
        return this;
    }

    /**
     * 
     * @return
     *     The PrevCycleammount
     */
    public double getPrevCycleammount() {
        return PrevCycleammount;
    }

    /**
     * 
     * @param PrevCycleammount
     *     The PrevCycleammount
     */
    public void setPrevCycleammount(double PrevCycleammount) {
        this.PrevCycleammount = PrevCycleammount;
    }

    public CycleCompareChart withPrevCycleammount(double PrevCycleammount) {
        this.PrevCycleammount = PrevCycleammount;
        return this;
    }

}
