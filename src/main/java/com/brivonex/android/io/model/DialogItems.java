package com.brivonex.android.io.model;

/**
 * Both fields are final and set only in the constructor.
 */
public class DialogItems {
    public final String reason;
    public final String icon;

    public DialogItems(String reason, String icon) {
        this.reason = reason;
        this.icon = icon;
    }

    /**
     * The reason is the text shown for this item
     */
    @Override
    public String toString() {
        return reason;
    }
}
