/*
 * Holds a month name and an SP parameter string and turns itself into JSON with Gson. The
 * with-methods set a field and return the same object, so calls can be chained before getString.
 */
package com.valbenia.android.MyRegion.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class GetMonths {

    @Expose

    private String MthName;


    public String getMthName() {
        return MthName;
    }

    public void setMthName(String MthName) {
        this.MthName = MthName;
    }

    public GetMonths withMthName(String MthName) {
        this.MthName = MthName;
        return this;
    }

    public String getString() {
        Gson gson = new Gson();
        String jsonObject = gson.toJson(this);
        return jsonObject;
    }

    @Expose
    private String SPParameter;




    public String getSPParameter() {
        return SPParameter;
    }

    public void setSPParameter(String SPParameter) {
        this.SPParameter = SPParameter;
    }

    public GetMonths withSPParameter(String SPParameter) {
        this.SPParameter = SPParameter;
        return this;
    }
}
