/*
 * Event carrying one boolean, uploadPhoto, false unless set; subscribers read it through
 * isUploadPhoto.
 */
package com.brivonex.android.base;

public class UploadPhotoWarningEvent extends BaseEvent {
    private boolean uploadPhoto;

    public boolean isUploadPhoto() {
        return uploadPhoto;
    }

    public void setUploadPhoto(boolean uploadPhoto) {
        this.uploadPhoto = uploadPhoto;
    }
}
