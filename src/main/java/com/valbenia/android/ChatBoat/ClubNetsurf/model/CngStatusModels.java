/*
 * Holds one status snapshot: five text values plus eight whole-number targets and progress figures
 * for repurchase and per-leg turnover. It is a flat bean in which each private field has one
 * getter and one setter, nothing is computed, and no field depends on another. Unset strings read
 * as null and unset numbers as 0, so a fresh instance reports zero for every amount.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.model;

public class CngStatusModels {

    /**
     * Five String fields declared in one list; each starts null until its setter runs.
     */
    private  String CNStatus,CN_ClubName,HeadingStr,QuarterName,MaxLegRefNo;

    /**
     * All eight figures are int, so fractional values cannot be held and totals above 2147483647
     * do not fit. The class never checks that the figures agree: a required turnover of 1000 with
     * 600 achieved does not fill in a balance of 400, so the caller must set it.
     */
    private  int MinimumSelfRepurchase,BalanceRequiredAtRepurchase,     BalanceRequiredAtMaxLeg,     BalanceRquiredAtOtherLegs,
            RepurchaseAchived,     TotalRequiredTurnover,     TurnoverAchievedAtMaxLeg,     TurnoverAchievedOtherLegs;

    public int getBalanceRequiredAtMaxLeg() {
        return BalanceRequiredAtMaxLeg;
    }

    public void setBalanceRequiredAtMaxLeg(int balanceRequiredAtMaxLeg) {
        BalanceRequiredAtMaxLeg = balanceRequiredAtMaxLeg;
    }

    public int getBalanceRequiredAtRepurchase() {
        return BalanceRequiredAtRepurchase;
    }

    public void setBalanceRequiredAtRepurchase(int balanceRequiredAtRepurchase) {
        BalanceRequiredAtRepurchase = balanceRequiredAtRepurchase;
    }

    /**
     * The getter and setter keep the spelling Rquired from the field name, so callers must use
     * that exact name.
     */
    public int getBalanceRquiredAtOtherLegs() {
        return BalanceRquiredAtOtherLegs;
    }

    public void setBalanceRquiredAtOtherLegs(int balanceRquiredAtOtherLegs) {
        BalanceRquiredAtOtherLegs = balanceRquiredAtOtherLegs;
    }

    public String getCNStatus() {
        return CNStatus;
    }

    public void setCNStatus(String CNStatus) {
        this.CNStatus = CNStatus;
    }

    public String getCN_ClubName() {
        return CN_ClubName;
    }

    public void setCN_ClubName(String CN_ClubName) {
        this.CN_ClubName = CN_ClubName;
    }

    public String getHeadingStr() {
        return HeadingStr;
    }

    public void setHeadingStr(String headingStr) {
        HeadingStr = headingStr;
    }

    public String getMaxLegRefNo() {
        return MaxLegRefNo;
    }

    public void setMaxLegRefNo(String maxLegRefNo) {
        MaxLegRefNo = maxLegRefNo;
    }

    public int getMinimumSelfRepurchase() {
        return MinimumSelfRepurchase;
    }

    public void setMinimumSelfRepurchase(int minimumSelfRepurchase) {
        MinimumSelfRepurchase = minimumSelfRepurchase;
    }

    public String getQuarterName() {
        return QuarterName;
    }

    public void setQuarterName(String quarterName) {
        QuarterName = quarterName;
    }

    /**
     * Spelled Achived as in its field; it is separate from MinimumSelfRepurchase and nothing here
     * compares the two.
     */
    public int getRepurchaseAchived() {
        return RepurchaseAchived;
    }

    public void setRepurchaseAchived(int repurchaseAchived) {
        RepurchaseAchived = repurchaseAchived;
    }

    public int getTotalRequiredTurnover() {
        return TotalRequiredTurnover;
    }

    public void setTotalRequiredTurnover(int totalRequiredTurnover) {
        TotalRequiredTurnover = totalRequiredTurnover;
    }

    public int getTurnoverAchievedAtMaxLeg() {
        return TurnoverAchievedAtMaxLeg;
    }

    public void setTurnoverAchievedAtMaxLeg(int turnoverAchievedAtMaxLeg) {
        TurnoverAchievedAtMaxLeg = turnoverAchievedAtMaxLeg;
    }

    public int getTurnoverAchievedOtherLegs() {
        return TurnoverAchievedOtherLegs;
    }

    public void setTurnoverAchievedOtherLegs(int turnoverAchievedOtherLegs) {
        TurnoverAchievedOtherLegs = turnoverAchievedOtherLegs;
    }
}
