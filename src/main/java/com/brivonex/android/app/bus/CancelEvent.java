package com.brivonex.android.app.bus;

/**
 * The user cancelled the upload of an image message.
 */
public class CancelEvent {
    private String mIdentifier;
    private String mMatchId;

    public CancelEvent(String mIdentifier, String mMatchId) {
        this.mIdentifier = mIdentifier;
        this.mMatchId = mMatchId;
    }

    public String getmIdentifier() {
        return mIdentifier;
    }

    public String getmMatchId() {
        return mMatchId;
    }
}
