// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.mi.internal;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the Mi token locally; the SDK counts as disabled, since there is no MoEngage service. */
public class MiPushRepository {
    private final SharedPreferences prefs;

    MiPushRepository(Context context, String instanceId) {
        prefs = context.getSharedPreferences("moe_mi_push_" + instanceId, Context.MODE_PRIVATE);
    }

    public boolean isSdkEnabled() { return false; }

    public String getPushToken() { return prefs.getString("push_token", ""); }

    public void storePushToken(String token) { prefs.edit().putString("push_token", token).apply(); }

    public void storePushService(String service) { prefs.edit().putString("push_service", service).apply(); }
}
