/*
 * Holds one flat status record: a status, a heading, a club name and a quarter as text, and
 * required, achieved and balance figures as ints. Every value is stored exactly as set. No method
 * derives one figure from another, so a balance is whatever the source supplied, not a computed
 * required-minus-achieved. The class has no nested types and does not implement Serializable.
 */
package com.valbenia.android.MyRegion.model;

public class CNGStatusModel {
    private String CNStatus;
    private String HeadingStr;
    private String CN_ClubName;
    /**
     * The int figures start at 0, so a value absent from the input reads as zero. Under Gson, a
     * number with a fraction or outside int range fails the parse.
     */
    private int TotalRequiredTurnover;
    /**
     * RepurchaseAchived here and BalanceRquiredAtOtherLegs below are spelled the same way as their
     * accessors. A field-name mapper keys on these exact spellings, so renaming either field would
     * stop its value from being read.
     */
    private int RepurchaseAchived;
    private int MinimumSelfRepurchase;
    private int TurnoverAchievedAtMaxLeg;
    private int BalanceRequiredAtMaxLeg;
    private int TurnoverAchievedOtherLegs;
    private int BalanceRquiredAtOtherLegs;
    private int BalanceRequiredAtRepurchase;
    private String QuarterName;
    /**
     * MaxLegRefNo is a String, unlike the int figures, so it can hold any text and is null until
     * set.
     */
    private String MaxLegRefNo;

    public int getBalanceRequiredAtMaxLeg() {
        return BalanceRequiredAtMaxLeg;
    }

    /**
     * Each setter parameter differs from its field only in the case of its first letter, so the
     * assignment reaches the field without a this qualifier.
     */
    public void setBalanceRequiredAtMaxLeg(int balanceRequiredAtMaxLeg) {
        BalanceRequiredAtMaxLeg = balanceRequiredAtMaxLeg;
    }

    public int getBalanceRequiredAtRepurchase() {
        return BalanceRequiredAtRepurchase;
    }

    public void setBalanceRequiredAtRepurchase(int balanceRequiredAtRepurchase) {
        BalanceRequiredAtRepurchase = balanceRequiredAtRepurchase;
    }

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
