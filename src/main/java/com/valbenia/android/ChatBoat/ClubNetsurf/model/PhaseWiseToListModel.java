/*
 * Groups a list of per-cycle rows under one quarter name, with a visibility flag that starts true.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.model;

import java.util.ArrayList;

public class PhaseWiseToListModel {
    private String quarterName;
    /**
     * Starts as an empty list, not null; the getter returns this same list, so a caller's
     * additions change the model, and the setter replaces it outright, null included.
     */
    private ArrayList<PhaseWiseToResponseModel>phaseWiseToResponseModelArrayList=new ArrayList<>();
    private  boolean isVisible=true;

    public String getQuarterName() {
        return quarterName;
    }

    public void setQuarterName(String quarterName) {
        this.quarterName = quarterName;
    }

    public ArrayList<PhaseWiseToResponseModel> getPhaseWiseToResponseModelArrayList() {
        return phaseWiseToResponseModelArrayList;
    }

    public void setPhaseWiseToResponseModelArrayList(ArrayList<PhaseWiseToResponseModel> phaseWiseToResponseModelArrayList) {
        this.phaseWiseToResponseModelArrayList = phaseWiseToResponseModelArrayList;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
