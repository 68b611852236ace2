/*
 * Event with a package-private nullable Boolean clear; getClear returns null until set.
 */
package com.brivonex.android.base;

public class ClearEditTextError extends BaseEvent {
    Boolean clear;

    public Boolean getClear() {
        return clear;
    }

    public void setClear(Boolean clear) {
        this.clear = clear;
    }
}
