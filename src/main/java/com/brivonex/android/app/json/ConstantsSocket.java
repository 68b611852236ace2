/*
 * Holds the socket connection settings as mutable statics and loads persisted overrides for them,
 * plus helpers that pick a server address and build the connection header query. setUpConstants
 * must run before the statics are read if stored overrides should apply; until then they hold the
 * in-code values. Each setting goes through one of three getConstant overloads, keyed by the
 * field's own name, which seed the store on first run and return the stored value afterwards. The
 * enums at the end name socket states, start reasons and emitted events.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.io.http.Backend;
import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantsSocket {

    /**
     * Chosen from two build flags: isLive wins, then isT1, and otherwise the third value. The IP
     * list default below follows the same three-way choice.
     */
    public static final String SOCKET_URL_DEFAULT = Constants.isLive ? "https://chat2.app.example:443"
            : (Constants.isT1 ? "https://t2chat.app.example:8080" : "http://chat_t.app.example:8080");

    public static final String SOCKET_IP_LIST_DEFAULT = Constants.isLive ? "http://203.0.113.10:80,http://203.0.113.11:80"
            : (Constants.isT1 ? "http://203.0.113.12:8080" : "http://203.0.113.13:8080");


    /**
     * These start as the defaults and are replaced by setUpConstants. The string getConstant reads
     * the current field value, so the in-code value is what gets seeded into the store on first
     * run.
     */
    public static String SOCKET_URL = SOCKET_URL_DEFAULT;
    public static String SOCKET_IP_LIST = SOCKET_IP_LIST_DEFAULT;
    public static boolean SOCKET_TRANPORT_ONLY_WEBSOCKET_BOOL = true;
    /**
     * 1000 * 60 * 10 = 600,000. Like the other timeouts here, a stored value under the same key
     * replaces it once setUpConstants runs.
     */
    public static int POLLING_EXPIRATION_TIMEOUT = 1000 * 60 * 10;
    public static int SOCKET_CONNECTION_TIMEOUT = 25000;
    public static int EMIT_THRESHOLD_TIMEOUT = 60000;
    public static int EMIT_THRESHOLD_TIMEOUT_GMM = 15 * 1000;
    public static int EMIT_THRESHOLD_TIMEOUT_CHAT_SENT = 10 * 1000;
    public static int EMIT_THRESHOLD_TIMEOUT_FOR_PING = 5 * 1000;
    public static int EMIT_THRESHOLD_TIMEOUT_FOR_PING_2G = 15 * 1000;
    /**
     * 2000 * 1000 evaluates to 2,000,000.
     */
    public static int EMIT_THRESHOLD_TIMEOUT_CHAT_TYPING = 2000 * 1000;
    private static int MAX_RETRY_ATTEMPT = 1;
    private static int SOCKET_RECONNECTION_DELAY = 2000;
    private static int SOCKET_RECONNECTION_DELAY_MAX = 2000;

    public static void setUpConstants(Context context) {
        // The stored or seeded value goes through Backend.socketUrl before assignment. The field
        // therefore holds the transformed value, while the store keeps what getConstant returned.
        SOCKET_URL = Backend.socketUrl(getConstant(context, "SOCKET_URL", SOCKET_URL, SOCKET_URL_DEFAULT));
        SOCKET_IP_LIST = Backend.socketUrl(getConstant(context, "SOCKET_IP_LIST", SOCKET_IP_LIST, SOCKET_IP_LIST_DEFAULT));
        Crashlytics.log(Log.DEBUG, "socketio", "SOCKET_IP_LIST : " + SOCKET_IP_LIST);
        // Booleans and ints are checked with SPHandler.isExists rather than Utility.isSet, so a
        // stored false or 0 still replaces the in-code value.
        SOCKET_TRANPORT_ONLY_WEBSOCKET_BOOL = getConstant(context, "SOCKET_TRANPORT_ONLY_WEBSOCKET_BOOL", SOCKET_TRANPORT_ONLY_WEBSOCKET_BOOL);
        POLLING_EXPIRATION_TIMEOUT = getConstant(context, "POLLING_EXPIRATION_TIMEOUT", POLLING_EXPIRATION_TIMEOUT);
        SOCKET_CONNECTION_TIMEOUT = getConstant(context, "SOCKET_CONNECTION_TIMEOUT", SOCKET_CONNECTION_TIMEOUT);
        MAX_RETRY_ATTEMPT = getConstant(context, "MAX_RETRY_ATTEMPT", MAX_RETRY_ATTEMPT);
        SOCKET_RECONNECTION_DELAY = getConstant(context, "SOCKET_RECONNECTION_DELAY", SOCKET_RECONNECTION_DELAY);
        SOCKET_RECONNECTION_DELAY_MAX = getConstant(context, "SOCKET_RECONNECTION_DELAY_MAX", SOCKET_RECONNECTION_DELAY_MAX);
        EMIT_THRESHOLD_TIMEOUT = getConstant(context, "EMIT_THRESHOLD_TIMEOUT", EMIT_THRESHOLD_TIMEOUT);
        EMIT_THRESHOLD_TIMEOUT_GMM = getConstant(context, "EMIT_THRESHOLD_TIMEOUT_GMM", EMIT_THRESHOLD_TIMEOUT_GMM);
        EMIT_THRESHOLD_TIMEOUT_CHAT_SENT = getConstant(context, "EMIT_THRESHOLD_TIMEOUT_CHAT_SENT", EMIT_THRESHOLD_TIMEOUT_CHAT_SENT);
        EMIT_THRESHOLD_TIMEOUT_FOR_PING = getConstant(context, "EMIT_THRESHOLD_TIMEOUT_FOR_PING", EMIT_THRESHOLD_TIMEOUT_FOR_PING);
        EMIT_THRESHOLD_TIMEOUT_FOR_PING_2G = getConstant(context, "EMIT_THRESHOLD_TIMEOUT_FOR_PING_2G", EMIT_THRESHOLD_TIMEOUT_FOR_PING_2G);
        EMIT_THRESHOLD_TIMEOUT_CHAT_TYPING = getConstant(context, "EMIT_THRESHOLD_TIMEOUT_CHAT_TYPING", EMIT_THRESHOLD_TIMEOUT_CHAT_TYPING);
    }

    /**
     * Returns the stored string when isSet accepts it. Otherwise it falls back to currentValue and
     * writes it to the store so later runs read it back. When currentValue is unset too, it falls
     * back to defaultValue, which is returned but not stored. For example, with nothing stored and
     * currentValue unset, the result is defaultValue and the next call again finds nothing stored.
     */
    private static String getConstant(Context context, String key, String currentValue, String defaultValue) {
        String value = SPHandler.getString(context, key);
        if (!Utility.isSet(value)) {
            if (Utility.isSet(currentValue)) {
                SPHandler.setString(context, key, currentValue);
                value = currentValue;
            } else {
                value = defaultValue;
            }
        }
        return value;
    }

    /**
     * Seeds the store with the in-code value on first run and returns the stored value from then
     * on. Changing a default in code therefore has no effect where the key already exists. For
     * example, a first run stores 25000 for SOCKET_CONNECTION_TIMEOUT, and a later build that
     * declares 30000 still gets 25000.
     */
    private static int getConstant(Context context, String key, int defaultValue) {
        if (!SPHandler.isExists(context, key)) {
            SPHandler.setInt(context, key, defaultValue);
        } else {
            defaultValue = SPHandler.getInt(context, key);
        }
        return defaultValue;
    }

    /**
     * Follows the same seed-then-read rule as the int overload, for booleans.
     */
    private static boolean getConstant(Context context, String key, boolean defaultValue) {
        if (!SPHandler.isExists(context, key)) {
            SPHandler.setBool(context, key, defaultValue);
        } else {
            defaultValue = SPHandler.getBool(context, key);
        }
        return defaultValue;
    }

    /**
     * Returns null for an unset list. The split drops whitespace around each comma, so "a , b"
     * gives ["a", "b"]. With more than one entry, one is picked uniformly with a fresh Random on
     * each call.
     */
    public static String getRandomSocketIpFromCommaString(String socketIpList) {
        if (!Utility.isSet(socketIpList)) {
            return null;
        }
        List<String> items = Arrays.asList(socketIpList.split("\\s*,\\s*"));
        int size = items.size();

        // Size 0 happens when the input holds only separators: ",," splits to an empty array, so
        // null is returned.
        if (size > 0) {
            if (size > 1) {
                Random random = new Random();
                int randomNumber = random.nextInt(size);
                return items.get(randomNumber);
            } else {
                return items.get(0);
            }
        } else {
            return null;
        }
    }

    /**
     * Builds a JSON object holding the PHPSESSID cookie as a one-entry key/value array, the user's
     * API token, the device id, the app version name, the OS version and a fixed source tag. It
     * returns "header=" followed by that JSON text, e.g.
     * header={"cookie":[{"key":"PHPSESSID","value":...}],...}.
     */
    public static String getQueryHeader(Context context) {
        JSONObject header = new JSONObject();
        JSONArray cookies = new JSONArray();
        JSONObject cookie = new JSONObject();
        // Add the cookie to the Array
        try {
            // If any put throws JSONException, the remaining fields are skipped and the partly
            // filled header is still logged and returned.
            cookie.put("key", "PHPSESSID");
            cookie.put("value", OkHttpHandler.getCookieByName(context, "PHPSESSID"));
            cookies.put(cookie);
            header.put("cookie", cookies);
            header.put("token", getApp().getAppState().getUser().getApiToken());
            header.put("device_id", Utility.getDeviceId(context));
            header.put("app_version_code", Utility.getAppVersionName(context));
            header.put("os_version_code", Utility.getOsVersionCode());
            header.put("source", "android_app");
        } catch (JSONException e) {

        }
        // Only the field names are logged, the session cookie and token stay out of the logs
        Crashlytics.log(Log.DEBUG, "socketio", "header keys : " + header.names());
        return "header=" + header.toString();
    }

    private static BrivoNexApplication getApp() {
        return BrivoNexApplication.getInstance();
    }

    public enum SOCKET_STATE {
        CONNECTING,
        CONNECTED,
        POLLING,
        FAILED
    }

    public enum SOCKET_START_TYPE {
        NORMAL,
        IP_FALLBACK_ON_ERROR,
        ACK_TIMED_OUT
    }

    /**
     * The constants are lowercase, so name() gives each identifier exactly as written, e.g.
     * chat_sent.
     */
    public enum EMITS_SOCKET {get_missed_messages, get_user_metadata, get_chat_metadata, chat_read, chat_sent, chat_sent_array, ping, chat_typing, join_stream, stream_status, viewer_data, leave_stream, pump_hearts, get_viewer_data, view_vod, dekho_vo_aagaya, comment_sent}

    ;

}
