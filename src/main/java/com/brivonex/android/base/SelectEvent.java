/*
 * Event carrying buySelect, a day count and a side call-to-action text; only buySelect has a
 * getter, while noOfDays and sideCta have only setters.
 */
package com.brivonex.android.base;

public class SelectEvent extends BaseEvent {
    private boolean buySelect;
    private int noOfDays;
    private String sideCta;

    public boolean isBuySelect() {
        return buySelect;
    }

    public void setBuySelect(boolean buySelect) {
        this.buySelect = buySelect;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setSideCta(String sideCta) {
        this.sideCta = sideCta;
    }
}
