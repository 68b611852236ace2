/*
 * Event carrying a visibility flag; the public field and its accessors share one value, false by
 * default.
 */
package com.brivonex.android.base;

public class HideVisibleEvent extends BaseEvent {


    public boolean isVisible;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
