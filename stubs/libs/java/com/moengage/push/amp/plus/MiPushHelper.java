// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.push.amp.plus;

import android.content.Context;
import com.xiaomi.channel.commonutils.android.Region;

public final class MiPushHelper {
    private MiPushHelper() {}

    public static void initialiseMiPush(Context context, String appKey, String appId, Region region) {}
}
