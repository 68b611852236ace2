package com.brivonex.android.io.model;

/**
 * How a server popup is shown, by the display_type value it carries.
 */
public enum PopupStyle {
    BOTTOM_SHEET("bottom_sheet"), FULL_SCREEN("full_screen");

    public final String popupType;

    PopupStyle(String popupType) {
        this.popupType = popupType;
    }
}
