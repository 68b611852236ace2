/*
 * Event carrying whether a photo ID upload succeeded; the public field and its accessors share one
 * value, false by default.
 */
package com.brivonex.android.base;

public class PhotoIdUploadEvent  extends BaseEvent {
    public boolean isUploadSuccess;

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }
}
