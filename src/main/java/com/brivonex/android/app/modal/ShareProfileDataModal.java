/*
 * A mutable holder of four strings for profile sharing, each null until its setter runs; nothing
 * here checks or formats the text.
 */
package com.brivonex.android.app.modal;

/**
 * Texts and link for sharing a profile.
 */
public class ShareProfileDataModal {
    /**
     * The link is stored as plain text, and no URL check is done on it here.
     */
    private String shareLink;
    private String shareMessage;
    private String alertMessage;
    private String hideAlertMessage;

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getHideAlertMessage() {
        return hideAlertMessage;
    }

    public void setHideAlertMessage(String hideAlertMessage) {
        this.hideAlertMessage = hideAlertMessage;
    }
}
