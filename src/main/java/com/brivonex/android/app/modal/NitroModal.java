/*
 * Holds three Nitro settings as mutable fields: whether Nitro is on, whether interstitials are
 * blocked and the page position. The booleans default to false and the position to 0 until set.
 */
package com.brivonex.android.app.modal;

/**
 * Nitro settings of the matches response.
 */
public class NitroModal {
    private boolean nitroEnabled;
    private boolean areInterstitialsBlocked;
    private int nitroPagePosition;

    public boolean isNitroEnabled() {
        return nitroEnabled;
    }

    public void setNitroEnabled(boolean nitroEnabled) {
        this.nitroEnabled = nitroEnabled;
    }

    public boolean areInterstitialsBlocked() {
        return areInterstitialsBlocked;
    }

    public void setAreInterstitialsBlocked(boolean areInterstitialsBlocked) {
        this.areInterstitialsBlocked = areInterstitialsBlocked;
    }

    public int getNitroPagePosition() {
        return nitroPagePosition;
    }

    public void setNitroPagePosition(int nitroPagePosition) {
        this.nitroPagePosition = nitroPagePosition;
    }
}
