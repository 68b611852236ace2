package com.brivonex.android.app.services;

/**
 * The pre-Lollipop path of chat image sharing. With minSdk 21 every upload runs in
 * ImageSharingJobService, so an upload is running exactly when that job is.
 */
public class ImageSharingService {

    public static boolean isRunning() {
        return ImageSharingJobService.isRunning();
    }
}
