/*
 * Turns an OkHttp response into JSON callbacks on the main thread and, when an activity and event
 * are given, reports one analytics event per request. There are two ways in. The handler can be
 * enqueued directly as an OkHttp Callback, where onResponse parses the body on OkHttp's thread and
 * posts the result. Otherwise OkHttpHandler calls deliverSuccess or deliverFailure itself. Both
 * ways run track() before the subclass callback, and onRequestStarted must run first for a real
 * duration to be tracked.
 */
package com.brivonex.android.app.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivonex.android.analytics.BrivoNexTrackEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback of OkHttpHandler, always called on the main thread. When an activity/event pair is given,
 * the call is tracked with its time taken and result.
 */
public abstract class CustomOkHttpResponseHandler implements Callback {
    /**
     * One handler is shared by all instances, so every post from a network thread runs on the main
     * looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private String mActivity;
    private final String mEvent, mEventStatus;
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

    /**
     * All other constructors end here; leaving activity or event null turns tracking off.
     */
    public CustomOkHttpResponseHandler(Context context, String activity, String event, String eventStatus,
                                       Map<String, String> eventInfo) {
        mContext = context;
        mActivity = activity;
        mEvent = event;
        mEventStatus = eventStatus;
        mEventInfo = eventInfo;
    }

    public abstract void onRequestSuccess(JSONObject response);

    /**
     * Does nothing by default, so a subclass that expects a top-level array must override it or
     * the response is dropped after tracking.
     */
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
        // Tracks before dispatch, so the event is sent even if the subclass callback then throws;
        // any value that is not a JSONArray is cast to JSONObject.
        track("success");
        if (json instanceof JSONArray) onRequestSuccess((JSONArray) json);
        else onRequestSuccess((JSONObject) json);
    }

    public void deliverFailure(Exception e) {
        track("fail");
        onRequestFailure(e);
    }

    /** As an OkHttp Callback (a call enqueued directly): the JSON body or the failure, on the main thread. */
    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> deliverFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            // Reads the whole body as one string; a missing body becomes "", on which nextValue
            // throws JSONException, so the request ends as a failure.
            Object json = new JSONTokener(body == null ? "" : body.string()).nextValue();
            // The HTTP status is not checked: a 500 with a JSON object body still reaches
            // onRequestSuccess, while a bare word or number parses to a non-JSON value and is
            // rejected here with the status code in the message.
            if (!(json instanceof JSONObject) && !(json instanceof JSONArray)) {
                throw new JSONException("HTTP " + response.code() + ": not JSON");
            }
            MAIN.post(() -> deliverSuccess(json));
        } catch (IOException | JSONException e) {
            MAIN.post(() -> deliverFailure(e));
        }
    }

    private void track(String result) {
        if (mActivity == null || mEvent == null || mContext == null) return;
        // Copies the caller's map so that adding "status" never changes it. Duration example: a
        // request started at 1000 and tracked at 1450 reports 450 ms.
        Map<String, String> info = mEventInfo == null ? new HashMap<>() : new HashMap<>(mEventInfo);
        if (mEventStatus != null) info.put("status", mEventStatus);
        BrivoNexTrackEvent.trackEvent(mContext, mActivity, mEvent,
                mStartTime > 0 ? System.currentTimeMillis() - mStartTime : 0, result, info);
    }

    /**
     * Renames the screen the request is tracked under; an empty name still tracks.
     */
    public void setActivity(String activity) {
        // The name is read at track time, so a change made before the response arrives moves the
        // event to the new screen, and null stops tracking.
        mActivity = activity;
    }
}
