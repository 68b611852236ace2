package com.brivonex.android.app.bus;

import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.utility.SlideNudge;

import org.json.JSONObject;

/**
 * A nudge pushed over the socket to slide in on the matches or chat screen: where it shows, its
 * texts and picture, how long it stays (ms) and the deep link data opened on a tap.
 */
public class SlideNudgeEvent {
    private final ConstantsSocket.EMITS_SOCKET mEvent;
    private final SlideNudge.NUDGE_TARGET mTarget;
    private final String mCta;
    private final String mMessage;
    private final String mThumbnail;
    private final long mStayDuration;
    private final JSONObject mData;

    public SlideNudgeEvent(ConstantsSocket.EMITS_SOCKET event, JSONObject json) {
        mEvent = event;
        mTarget = SlideNudge.NUDGE_TARGET.getTargetFromString(json.optString("target"));
        mCta = json.optString("cta");
        mMessage = json.optString("message");
        mThumbnail = json.optString("thumbnail");
        mStayDuration = json.optLong("stay_duration");
        mData = json.optJSONObject("data");
    }

    public ConstantsSocket.EMITS_SOCKET getmEvent() {
        return mEvent;
    }

    public SlideNudge.NUDGE_TARGET getmTarget() {
        return mTarget;
    }

    public String getmCta() {
        return mCta;
    }

    public String getmMessage() {
        return mMessage;
    }

    public String getmThumbnail() {
        return mThumbnail;
    }

    public long getmStayDuration() {
        return mStayDuration;
    }

    public JSONObject getmData() {
        return mData;
    }
}
