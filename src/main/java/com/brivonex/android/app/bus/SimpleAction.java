package com.brivonex.android.app.bus;

/**
 * A plain numbered action for the matches and chat screens (e.g. 2: a spark was accepted, with the
 * match id as the string value), with where it came from.
 */
public class SimpleAction {
    private final int mAction;
    private String mStringValue;
    private String comingFrom;

    public SimpleAction(int action) {
        mAction = action;
    }

    public int getmAction() {
        return mAction;
    }

    public String getmStringValue() {
        return mStringValue;
    }

    public void setmStringValue(String mStringValue) {
        this.mStringValue = mStringValue;
    }

    public String getComingFrom() {
        return comingFrom;
    }

    public void setComingFrom(String comingFrom) {
        this.comingFrom = comingFrom;
    }
}
