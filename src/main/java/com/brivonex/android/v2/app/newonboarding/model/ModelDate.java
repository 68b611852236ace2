/*
 * Wraps one date string, the value DOBListener.onItemClickDate receives. The empty constructor
 * leaves it null.
 */
package com.brivonex.android.v2.app.newonboarding.model;

public class ModelDate {
   String date;

    public ModelDate(String date) {
        this.date = date;
    }

    public ModelDate() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
