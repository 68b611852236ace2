/*
 * Reads chat socket settings from server JSON into a ChatsConfig and applies them to stored
 * preferences. parseChatsConfig fills every field with a fallback, converts second-based timeouts
 * to milliseconds, and returns null for null input. processChatsConfig compares each socket value
 * with what SPHandler holds, stores any value that differs and records that a change happened. If
 * anything changed, it restarts the service once at the end. Socket debug and the AB prefix are
 * applied on every call without forcing a restart.
 */
package com.brivonex.android.app.json;

import android.content.Context;

import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.modal.ChatsConfig;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONObject;

class ChatsConfigParser {

    public static ChatsConfig parseChatsConfig(final JSONObject object) {

        // A null result for null input makes processChatsConfig do nothing.
        ChatsConfig chatsConfig = null;
        if (object != null) {

            chatsConfig = new ChatsConfig();
            chatsConfig.setIsPasscodeEnabled(object.optBoolean("is_passcode_enabled", false));
            chatsConfig.setmChatDomain(
                    object.optString("chat_domain", ConstantsSocket.SOCKET_URL_DEFAULT));
            chatsConfig.setmChatIpList(
                    object.optString("chat_ip_list", ConstantsSocket.SOCKET_IP_LIST_DEFAULT));
            chatsConfig.setIsWebsocketOnly(object.optBoolean("websocket_only", true));
            chatsConfig.setmConnectionRetryAttempts(object.optInt("connection_retry_attempts", 1));
            // Timeouts arrive in seconds and are stored in milliseconds, so the defaults of 10, 25
            // and 15 become 10000, 25000 and 15000.
            chatsConfig.setmChatSendTimeout(object.optInt("chat_send_timeout", 10) * 1000);
            chatsConfig.setmConnectionTimeout(object.optInt("connection_timeout", 25) * 1000);
            chatsConfig.setMissedMessagesTimeout(object.optInt("get_missed_messages_timeout", 15) * 1000);
            chatsConfig.setIsSocketDebugEnabled(object.optBoolean("socket_debug_flag", false));
            // A null default lets processChatsConfig spot an absent prefix and remove the stored
            // one.
            chatsConfig.setmABPrefix(object.optString("ab_prefix", null));
        }

        return chatsConfig;
    }

    public static void processChatsConfig(final Context context, String source, final ChatsConfig chatsConfig) {
        if (chatsConfig != null) {

            // set when any socket setting changed and the service has to be restarted
            boolean is_debug_mode = false;
            // A new domain is saved only when it differs from the stored one and Utility.isSet
            // accepts it; a value that isSet rejects keeps the stored domain.
            if (!Utility.stringCompare(chatsConfig.getmChatDomain(), SPHandler.getString(context, "SOCKET_URL"))
                    && Utility.isSet(chatsConfig.getmChatDomain())) {
                SPHandler.setString(context, "SOCKET_URL", chatsConfig.getmChatDomain());
                is_debug_mode = true;
            }
            if (!Utility.stringCompare(chatsConfig.getmChatIpList(), SPHandler.getString(context, "SOCKET_IP_LIST"))
                    && Utility.isSet(chatsConfig.getmChatIpList())) {
                SPHandler.setString(context, "SOCKET_IP_LIST", chatsConfig.getmChatIpList());
                is_debug_mode = true;
            }
            // The boolean and numeric settings from here on have no isSet check, so any
            // difference, including one caused by a parse default, is stored and triggers a
            // restart.
            if (chatsConfig.isWebsocketOnly() != SPHandler.getBool(context,
                    "SOCKET_TRANPORT_ONLY_WEBSOCKET_BOOL")) {
                SPHandler.setBool(context, "SOCKET_TRANPORT_ONLY_WEBSOCKET_BOOL",
                        chatsConfig.isWebsocketOnly());
                is_debug_mode = true;
            }
            if (chatsConfig.getmConnectionRetryAttempts() != SPHandler.getInt(context,
                    "MAX_RETRY_ATTEMPT")) {
                SPHandler.setInt(context, "MAX_RETRY_ATTEMPT",
                        chatsConfig.getmConnectionRetryAttempts());
                is_debug_mode = true;
            }
            if (chatsConfig.getmChatSendTimeout() != SPHandler.getInt(context,
                    "EMIT_THRESHOLD_TIMEOUT_CHAT_SENT")) {
                SPHandler.setInt(context, "EMIT_THRESHOLD_TIMEOUT_CHAT_SENT",
                        chatsConfig.getmChatSendTimeout());
                is_debug_mode = true;
            }
            if (chatsConfig.getmConnectionTimeout() != SPHandler.getInt(context,
                    "SOCKET_CONNECTION_TIMEOUT")) {
                SPHandler.setInt(context, "SOCKET_CONNECTION_TIMEOUT",
                        chatsConfig.getmConnectionTimeout());
                is_debug_mode = true;
            }
            if (chatsConfig.getMissedMessagesTimeout() != SPHandler.getInt(context,
                    "EMIT_THRESHOLD_TIMEOUT_GMM")) {
                SPHandler.setInt(context, "EMIT_THRESHOLD_TIMEOUT_GMM",
                        chatsConfig.getMissedMessagesTimeout());
                is_debug_mode = true;
            }

            // Applied on every call whether or not it changed, and it never forces a restart by
            // itself.
            BrivoNexApplication.enableSocketDebug(context, chatsConfig.isSocketDebugEnabled());
            if (chatsConfig.getmABPrefix() != null) {

                SPHandler.setString(context, "CHAT_AB_PREFIX",
                        chatsConfig.getmABPrefix());

            } else {
                SPHandler.remove(context, "CHAT_AB_PREFIX");
            }

            // At most one restart happens per call, however many settings changed.
            if (is_debug_mode) {
                BrivoNexApplication.forceRestartService(context, "force_restart_user_flags_change");
            }
        }
    }
}
