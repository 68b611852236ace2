package com.brivonex.android.app.ads;

import android.view.View;

/**
 * Types of the native ad shown in the conversation list (filled from a native ad of an ad SDK).
 */
public class AdConvNative {

    /** Reports what the user does with the native ad. */
    public interface BasicNativeAdEventsListener {
        void onClicked();

        void reportImpression(View adView);
    }

    /** What the conversation list row of the ad shows. */
    public static class NativeAdConvItemUIUnit {
        private final String mImageUrl;
        private final String mTitle;
        private final String mDescription;

        public NativeAdConvItemUIUnit(String imageUrl, String title, String description) {
            mImageUrl = imageUrl;
            mTitle = title;
            mDescription = description;
        }

        public String getmImageUrl() {
            return mImageUrl;
        }

        public String getmTitle() {
            return mTitle;
        }

        public String getmDescription() {
            return mDescription;
        }
    }
}
