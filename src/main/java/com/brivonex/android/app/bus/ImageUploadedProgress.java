/*
 * Pairs a message id with a progress value. The constructor keeps the number as given, so values
 * outside 0 to 100 reach subscribers unchanged.
 */
package com.brivonex.android.app.bus;

/**
 * Upload progress (percent) of an image message.
 */
public class ImageUploadedProgress {
    private String mMesageId;
    private int mProgress;

    public ImageUploadedProgress(String mMesageId, int mProgress) {
        this.mMesageId = mMesageId;
        this.mProgress = mProgress;
    }

    public String getmMesageId() {
        return mMesageId;
    }

    public int getmProgress() {
        return mProgress;
    }
}
