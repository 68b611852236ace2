package com.brivonex.android.Exception;

import com.wowza.gocoder.sdk.api.status.WZStatus;

/**
 * A live-broadcast failure, logged for crash reporting: from a message, or from the broadcaster's
 * status at the time of the error.
 */
public class TmBroadcastException extends Exception {

    public TmBroadcastException(String message) {
        super(message);
    }

    public TmBroadcastException(WZStatus wzStatus) {
        super("Broadcast error in state " + wzStatus);
    }
}
