package com.brivonex.android.app.bus;

/**
 * Something happened on the profile being viewed that is tracked with the next like/hide (e.g. its
 * video was played). The key is a number; getKeyString gives its tracking name.
 */
public class EventInfoUpdateEvent {
    private static final String[] KEYS = {null, "video_played", "photos_viewed", "scroll_depth",
            "fav_viewed", "bio_viewed", "videos_viewed"};

    private final int mKey;
    private final String mValue;

    public EventInfoUpdateEvent(int key, String value) {
        mKey = key;
        mValue = value;
    }

    /** The tracking name of a key; null for an unknown key. */
    public static String getKeyString(int key) {
        return key > 0 && key < KEYS.length ? KEYS[key] : null;
    }

    public int getmKey() {
        return mKey;
    }

    public String getmValue() {
        return mValue;
    }
}
