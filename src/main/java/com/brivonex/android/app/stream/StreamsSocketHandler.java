/*
 * Joins and leaves the socket room of one stream and sends stream events over the app's shared
 * socket connection. Events are not emitted here directly: each is handed to the service bus as an
 * EMIT event together with an Ack that reports the server's reply to the listener.
 * socketRoomJoined remembers the stream whose join was acknowledged; joinRoom skips a repeat join,
 * and leaveRoom and socket failures clear the marker so the next join is sent again.
 */
package com.brivonex.android.app.stream;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.app.bus.ServiceEvent;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.socket.SocketHandler;

import io.socket.client.Ack;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamsSocketHandler {

    /**
     * Set only when a join_stream acknowledgement arrives with data; null means not joined.
     */
    private String socketRoomJoined;
    private String mStreamId;
    private boolean isBroadcaster;
    private Context mContext;
    private StreamSocketEventListener mStreamSocketEventListener;

    public StreamsSocketHandler(Context context,
                                StreamSocketEventListener streamSocketEventListener, String streamId,
                                boolean isBroadcaster) {
        mContext = context;
        mStreamSocketEventListener = streamSocketEventListener;
        this.mStreamId = streamId;
        this.isBroadcaster = isBroadcaster;
    }

    /**
     * Does nothing without a stream id or when the join for this stream was already acknowledged;
     * the marker is set later, by the Ack in sendEvent.
     */
    public void joinRoom() {
        if (!Utility.isSet(mStreamId)) {
            return;
        }
        if (Utility.stringCompare(socketRoomJoined, mStreamId)) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("stream_id", mStreamId);
            data.put("is_broadcaster", isBroadcaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(new StreamEvent(ConstantsSocket.EMITS_SOCKET.join_stream, data));
    }

    public void leaveRoom() {
        if (!Utility.isSet(mStreamId)) {
            return;
        }

        // Cleared before the leave is sent, so a later joinRoom is not skipped even if the leave
        // is never acknowledged.
        socketRoomJoined = null;

        JSONObject data = new JSONObject();
        try {
            data.put("stream_id", mStreamId);
            data.put("is_broadcaster", isBroadcaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(new StreamEvent(ConstantsSocket.EMITS_SOCKET.leave_stream, data));
    }

    /**
     * Connects the shared socket only when it is not already connected; onStop leaves it open.
     */
    public void onStart() {
        if (!SocketHandler.get(mContext.getApplicationContext()).isConnected()) {
            SocketHandler.get(mContext.getApplicationContext()).connect();
        }
    }

    public void onStop() {
    }

    /**
     * On CONNECTED, joinRoom re-sends only if no join is marked. On FAILED or POLLING the marker
     * is dropped first, so a join request always goes out again. Other states are ignored.
     */
    public void onSocketStatusUpdate(ConstantsSocket.SOCKET_STATE status, boolean joinRoomIfRequired) {
        switch (status) {
            case CONNECTED:
                if (joinRoomIfRequired) {
                    joinRoom();
                }
                break;
            case FAILED:
            case POLLING:
                //Connection failure
                socketRoomJoined = null;
                if (joinRoomIfRequired) {
                    joinRoom();
                }
                break;
        }
    }

    public void sendEvent(final StreamEvent streamEvent) {

        // A disconnected socket is only logged; the event is still handed off.
        if (!SocketHandler.get(mContext.getApplicationContext()).isConnected()) {
            TmLogger.d("StreamsSocketHandler", "sendStreamSocketEmit : Socket not connected");
            Crashlytics.logException(new IOException("sendStreamSocketEmit : Socket not connected"));
        }

        // Without a stream id the event is dropped and the listener is never called.
        if (!Utility.isSet(mStreamId)) {
            TmLogger.d("StreamsSocketHandler", "sendStreamSocketEmit : not set mStreamId");
            Crashlytics
                    .logException(new IOException("sendStreamSocketEmit : not set mStreamId"));
            return;
        }

        JSONObject data = streamEvent.getmJSONObject();
        if (data == null) {
            data = new JSONObject();
        }
        try {
            // Adds "stream_id" to the event's own JSON object, or to a fresh one when it has none.
            data.put("stream_id", mStreamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Ack ack = new Ack() {
            @Override
            public void call(Object... args) {
                // A non-null first argument counts as success and is re-parsed from its string
                // form; if that is not valid JSON, the listener is not called. No arguments, or a
                // null first one, report failure with no data.
                if (args != null && args.length > 0 && args[0] != null) {
                    try {
                        if (streamEvent.getmEvent() == ConstantsSocket.EMITS_SOCKET.join_stream) {
                            socketRoomJoined = mStreamId;
                        }
                        if (mStreamSocketEventListener != null) {
                            mStreamSocketEventListener.onResponse(true,
                                    new StreamEvent(streamEvent.getmEvent(),
                                            new JSONObject(args[0].toString())));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("StreamsSocketHandler", "sendSocketEmit : Success : " + args[0]
                            .toString());
                } else {
                    if (mStreamSocketEventListener != null) {
                        mStreamSocketEventListener.onResponse(false,
                                new StreamEvent(streamEvent.getmEvent(), null));
                    }
                    Log.d("StreamsSocketHandler", "sendSocketEmit : Failed : NO DATA");
                }
            }
        };
        Log.d("StreamsSocketHandler", "sendSocketEmit : Sending");
        Utility.fireServiceBusEvent(mContext, new ServiceEvent(
                ServiceEvent.SERVICE_EVENT_TYPE.EMIT,
                streamEvent.getmEvent(),
                data,
                ack));

    }

    public interface StreamSocketEventListener {

        void onResponse(boolean success, StreamEvent streamEvent);
    }
}
