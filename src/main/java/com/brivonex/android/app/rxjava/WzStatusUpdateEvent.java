package com.brivonex.android.app.rxjava;

import com.wowza.gocoder.sdk.api.status.WZStatus;

/** A GoCoder broadcast status change, or an error (onError) with the status it came with. */
public class WzStatusUpdateEvent {
    private final WZStatus goCoderStatus;
    private final boolean onError;

    public WzStatusUpdateEvent(WZStatus goCoderStatus, boolean onError) {
        this.goCoderStatus = goCoderStatus;
        this.onError = onError;
    }

    public WZStatus getGoCoderStatus() {
        return goCoderStatus;
    }

    public boolean isOnError() {
        return onError;
    }

    @Override
    public String toString() {
        return "WzStatusUpdateEvent{" + goCoderStatus + ", onError=" + onError + "}";
    }
}
