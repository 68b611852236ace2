/*
 * Immutable pairing of a socket emit constant with its JSON payload; both are set once in the
 * constructor and only read afterwards.
 */
package com.brivonex.android.app.stream;

import com.brivonex.android.app.json.ConstantsSocket;

import org.json.JSONObject;

public class StreamEvent {
    private ConstantsSocket.EMITS_SOCKET mEvent;
    private JSONObject mJSONObject;

    public StreamEvent(ConstantsSocket.EMITS_SOCKET event, JSONObject jsonObject) {
        this.mEvent = event;
        this.mJSONObject = jsonObject;
    }

    public ConstantsSocket.EMITS_SOCKET getmEvent() {
        return mEvent;
    }

    public JSONObject getmJSONObject() {
        return mJSONObject;
    }
}
