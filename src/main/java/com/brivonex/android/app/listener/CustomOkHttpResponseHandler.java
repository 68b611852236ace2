package com.brivonex.android.app.listener;

import android.content.Context;
import android.util.Log;

import com.brivonex.android.analytics.BrivoNexTrackEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Callback of OkHttpHandler, always called on the main thread. When an activity/event pair is given,
 * the call is tracked with its time taken and result.
 */
public abstract class CustomOkHttpResponseHandler {
    private final Context mContext;
    private final String mActivity, mEvent, mEventStatus;
    private final Map<String, String> mEventInfo;
    private long mStartTime;

    public CustomOkHttpResponseHandler(Context context) {
        this(context, null, null, null, null);
    }

    public CustomOkHttpResponseHandler(Context context, String activity, String event) {
        this(context, activity, event, null, null);
    }

    public CustomOkHttpResponseHandler(Context context, String activity, String event, String eventStatus) {
        this(context, activity, event, eventStatus, null);
    }

    public CustomOkHttpResponseHandler(Context context, String activity, String event, Map<String, String> eventInfo) {
        this(context, activity, event, null, eventInfo);
    }

    public CustomOkHttpResponseHandler(Context context, String activity, String event, String eventStatus,
                                       Map<String, String> eventInfo) {
        mContext = context;
        mActivity = activity;
        mEvent = event;
        mEventStatus = eventStatus;
        mEventInfo = eventInfo;
    }

    public abstract void onRequestSuccess(JSONObject response);

    public void onRequestSuccess(JSONArray response) {
    }

    public void onRequestFailure(Exception exception) {
        Log.w("CustomOkHttpResponse", "request failed", exception);
    }

    public void onRequestStarted() {
        mStartTime = System.currentTimeMillis();
    }

    /** Called by OkHttpHandler with a JSONObject or JSONArray. */
    public void deliverSuccess(Object json) {
        track("success");
        if (json instanceof JSONArray) onRequestSuccess((JSONArray) json);
        else onRequestSuccess((JSONObject) json);
    }

    public void deliverFailure(Exception e) {
        track("fail");
        onRequestFailure(e);
    }

    private void track(String result) {
        if (mActivity == null || mEvent == null || mContext == null) return;
        Map<String, String> info = mEventInfo == null ? new HashMap<>() : new HashMap<>(mEventInfo);
        if (mEventStatus != null) info.put("status", mEventStatus);
        BrivoNexTrackEvent.trackEvent(mContext, mActivity, mEvent,
                mStartTime > 0 ? System.currentTimeMillis() - mStartTime : 0, result, info);
    }
}
