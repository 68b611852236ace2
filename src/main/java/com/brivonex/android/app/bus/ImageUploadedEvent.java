package com.brivonex.android.app.bus;

/**
 * The outcome of an image message upload: status, error message, message id and the image
 * metadata (urls) from the server.
 */
public class ImageUploadedEvent {
    private boolean mStatus;
    private String mMessage;
    private String mMessageId;
    private String messageJson;

    public boolean ismStatus() {
        return mStatus;
    }

    public void setmStatus(boolean mStatus) {
        this.mStatus = mStatus;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmMessageId() {
        return mMessageId;
    }

    public void setmMessageId(String mMessageId) {
        this.mMessageId = mMessageId;
    }

    public String getMessageJson() {
        return messageJson;
    }

    public void setMessageJson(String messageJson) {
        this.messageJson = messageJson;
    }
}
