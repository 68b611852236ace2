/*
 * Holds one year string, passed to both onItemClickYear and onItemClickEarlierYear of DOBListener,
 * and null unless set.
 */
package com.brivonex.android.v2.app.newonboarding.model;

public class ModelYear {
   String year;

    public String getYear() {
        return year;
    }

    public ModelYear(String year) {
        this.year = year;
    }

    public ModelYear() {
    }

    public void setYear(String year) {
        this.year = year;
    }
}
