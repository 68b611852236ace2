/*
 * One extra side-menu entry, carried through a Parcel so it can travel in an Intent or Bundle.
 */
package com.brivonex.android.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra side-menu entry of the user config: its label and the link it opens.
 */
public class SideMenu implements Parcelable {
    public String action;
    public String displayText;

    /**
     * The order is action, then displayText, on both read and write; either may be null and comes
     * back null.
     */
    protected SideMenu(Parcel in) {
        action = in.readString();
        displayText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(displayText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SideMenu> CREATOR = new Creator<SideMenu>() {
        @Override
        public SideMenu createFromParcel(Parcel in) {
            return new SideMenu(in);
        }

        @Override
        public SideMenu[] newArray(int size) {
            return new SideMenu[size];
        }
    };
}
