package com.brivonex.android.analytics;

/**
 * Names shared by the analytics events.
 */
public class BrivoNexEvent {

    public static class BrivoNexScreenNames {
        /** The screen the selfie verification was opened from, sent with each selfie event. */
        public static String selfieSource = "";
    }
}
