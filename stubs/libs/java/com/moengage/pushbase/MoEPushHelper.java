// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.pushbase;

import android.content.Context;
import android.content.Intent;
import com.moengage.pushbase.push.PushMessageListener;
import java.util.Map;

public final class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private MoEPushHelper() {}

    public static MoEPushHelper getInstance() { return INSTANCE; }

    public void registerMessageListener(PushMessageListener listener) {}

    public void logNotificationClick(Context context, Intent intent) {}

    /** A MoEngage push carries push_from=moengage in its data. */
    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }
}
