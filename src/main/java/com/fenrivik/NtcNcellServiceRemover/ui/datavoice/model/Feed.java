/*
 * Gson-mapped holder for one feed entry, where the JSON keys "category", "data" and "operator"
 * fill heading, infoList and operator, with operator having no setter.
 */
package com.fenrivik.NtcNcellServiceRemover.ui.datavoice.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feed {

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Gson matches on this annotation's key, not the field name, so renaming heading is harmless
     * but changing "category" breaks parsing.
     */
    @SerializedName("category")
    public String heading;

    @SerializedName("data")
    public List<Info> infoList;

    @SerializedName("operator")
    public String operator;

    public List<Info> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<Info> infoList) {
        this.infoList = infoList;
    }

    public String getOperator() {
        return operator;
    }
}
