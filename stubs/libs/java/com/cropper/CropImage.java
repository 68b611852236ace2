// Stand-in for the image cropper entry point (package com.cropper, API of ArthurHub's Android-Image-Cropper; not served):
// starts CropImageActivity, which picks an image and returns the cropped copy; getActivityResult reads that result.
package com.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "crop.source", EXTRA_ASPECT_X = "crop.aspect_x", EXTRA_ASPECT_Y = "crop.aspect_y",
            EXTRA_FIXED = "crop.fixed", EXTRA_MIN_W = "crop.min_w", EXTRA_MIN_H = "crop.min_h";

    private CropImage() {}

    public static ActivityBuilder activity(Uri uri) { return new ActivityBuilder(uri); }

    /**
     * The result comes from the returned intent's data Uri, unlike the library, which reads a
     * parcelable result extra holding the Uri, crop rectangle and error.
     */
    public static ActivityResult getActivityResult(Intent data) { return data == null ? null : new ActivityResult(data.getData()); }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) { this.uri = uri; }

        public Uri getUri() { return uri; }
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) { intent.putExtra(EXTRA_SOURCE, source); }

        /** The replacement draws no guidelines. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) { return this; }

        public ActivityBuilder setAspectRatio(int x, int y) {
            intent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int width, int height) {
            intent.putExtra(EXTRA_MIN_W, width).putExtra(EXTRA_MIN_H, height);
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixed) {
            intent.putExtra(EXTRA_FIXED, fixed);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(intent).setClass(activity, CropImageActivity.class), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
