/*
 * Owns the single socket.io client for the legacy chat and the stored flag that decides whether
 * chat uses it. get creates the instance once around the application context. connect builds the
 * client on its first call from ConstantsSocket settings and the user's API token, then connects;
 * later calls reuse that client. disconnect keeps the client so connect can reopen it.
 * prepareSocketParams builds the chat_sent JSON and needs no instance.
 */
package com.brivonex.android.socket;

import android.content.Context;

import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.io.http.Backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.Collections;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

/**
 * The legacy chat's socket.io connection, one for the app, set up from ConstantsSocket (address,
 * transport, timeout, handshake header). Whether chat goes over the socket at all is a server flag
 * kept on the device; without it, chat uses plain requests.
 */
public class SocketHandler {
    private static final String KEY_SOCKET_ENABLED = "IS_SOCKET_ENABLED";
    /**
     * Created on first use by the synchronized get and never reset, so it lives as long as the
     * process.
     */
    private static SocketHandler sInstance;
    private final Context mContext;
    private Socket mSocket;

    private SocketHandler(Context context) {
        mContext = context;
    }

    public static synchronized SocketHandler get(Context context) {
        if (sInstance == null) {
            // The application context is stored instead of the caller's, so the static instance
            // does not hold on to an activity.
            sInstance = new SocketHandler(context.getApplicationContext());
        }
        return sInstance;
    }

    public static boolean isSocketEnabled(Context aContext) {
        return SPHandler.getBool(aContext, KEY_SOCKET_ENABLED);
    }

    /** Keeps the server's is_socket_enabled flag. */
    public static void setSocketEnabled(Context aContext, boolean enabled) {
        SPHandler.setBool(aContext, KEY_SOCKET_ENABLED, enabled);
    }

    public synchronized void connect() {
        if (mSocket == null) {
            // Constants are loaded before being read below. The options and URL are fixed at this
            // first build, so a later change of token or settings does not reach an existing
            // socket.
            ConstantsSocket.setUpConstants(mContext);
            // Transports are limited to WebSocket only when the flag is set; otherwise null is
            // passed, leaving the library's default transports.
            IO.Options options = IO.Options.builder()
                    .setTransports(ConstantsSocket.SOCKET_TRANPORT_ONLY_WEBSOCKET_BOOL ? new String[]{WebSocket.NAME} : null)
                    .setQuery(ConstantsSocket.getQueryHeader(mContext))
                    .setTimeout(ConstantsSocket.SOCKET_CONNECTION_TIMEOUT)
                    .setAuth(Collections.singletonMap("token",
                            BrivoNexApplication.getInstance().getAppState().getUser().getApiToken()))
                    .build();
            // Backend.socketUrl returns the configured backend root when the brivonex.backend
            // property is set, and the ConstantsSocket address unchanged otherwise.
            mSocket = IO.socket(URI.create(Backend.socketUrl(ConstantsSocket.SOCKET_URL)), options);
        }
        // Runs on every call, also on an already built socket, so connect works again after
        // disconnect.
        mSocket.connect();
    }

    public synchronized void disconnect() {
        if (mSocket != null) {
            // The socket object is kept rather than cleared, so a later connect reuses the same
            // options and token.
            mSocket.disconnect();
        }
    }

    public synchronized boolean isConnected() {
        // False before the first connect as well as after a disconnect.
        return mSocket != null && mSocket.connected();
    }

    /** The chat_sent payload of a message: the same fields as the plain request, plus the chat. */
    public static JSONObject prepareSocketParams(String message, MessageModal.MessageType type, String uniqueId,
                                                 String matchId, int quizId, boolean isFromFeedbackPage,
                                                 Boolean isDefault, JSONObject metadata) {
        JSONObject params = new JSONObject();
        try {
            params.put("msg", message);
            params.put("message_type", type.toString());
            params.put("unique_id", uniqueId);
            params.put("match_id", matchId);
            params.put("quiz_id", quizId);
            params.put("is_from_feedback_page", isFromFeedbackPage);
            // Boolean.TRUE.equals turns a null isDefault into false instead of failing on
            // unboxing.
            params.put("is_default", Boolean.TRUE.equals(isDefault));
            if (metadata != null) {
                // The metadata key is left out entirely when no metadata is given.
                params.put("metadata", metadata);
            }
        } catch (JSONException ignored) {
        }
        return params;
    }
}
