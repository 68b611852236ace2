/*
 * Holds one month string, the value DOBListener.onItemClickMonth delivers. Without the string
 * constructor or setter it stays null.
 */
package com.brivonex.android.v2.app.newonboarding.model;

public class ModelMonth {
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    String month;

    public ModelMonth() {
    }

    public ModelMonth(String month) {
        this.month = month;
    }
}
