/*
 * Event carrying a nullable Boolean invokePhoto, which is public and also has a setter.
 */
package com.brivonex.android.base;

public class InvokePhotoGuideLinesEvent extends BaseEvent {

    public Boolean invokePhoto;

    public void setInvokePhoto(Boolean invokePhoto) {
        this.invokePhoto = invokePhoto;
    }
}
