/*
 * Wraps one report reason read from JSON. The id, text and flag are fixed at construction, while
 * the user's own text is set later.
 */
package com.brivonex.android.app.modal;

import org.json.JSONObject;

/**
 * A reason for reporting a streamer; some need the user's own text as well.
 */
public class StreamBlockReason {
    private final String mId;
    private final String mReason;
    private final boolean isExtraReasonRequired;
    /**
     * Null until setmExtraReason runs; nothing here checks it against isExtraReasonRequired.
     */
    private String mExtraReason;

    public StreamBlockReason(JSONObject json) {
        // Missing keys give "" for the id and the reason, and false for extra_reason_required.
        mId = json.optString("id");
        mReason = json.optString("reason");
        isExtraReasonRequired = json.optBoolean("extra_reason_required");
    }

    public String getmId() {
        return mId;
    }

    public String getmReason() {
        return mReason;
    }

    public boolean isExtraReasonRequired() {
        return isExtraReasonRequired;
    }

    public String getmExtraReason() {
        return mExtraReason;
    }

    public void setmExtraReason(String mExtraReason) {
        this.mExtraReason = mExtraReason;
    }
}
