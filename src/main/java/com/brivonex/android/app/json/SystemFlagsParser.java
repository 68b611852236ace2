/*
 * Builds SystemFlags from an optional JSON object: a null object gives null, and either socket
 * flag defaults to false when missing.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.app.modal.SystemFlags;

import org.json.JSONObject;

class SystemFlagsParser {

    public static SystemFlags parseSystemFlags(JSONObject systemFlagsJSONObject) {
        SystemFlags systemFlags = null;

        if (systemFlagsJSONObject != null) {
            systemFlags = new SystemFlags();

            systemFlags.setIsSocketEnabled(systemFlagsJSONObject.optBoolean("is_socket_enabled", false));

            systemFlags.setIsSocketDebugEnabled(systemFlagsJSONObject.optBoolean("socket_debug_flag", false));
        }

        return systemFlags;
    }
}
