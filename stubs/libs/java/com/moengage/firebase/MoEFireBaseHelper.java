// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.firebase;

import android.content.Context;
import java.util.Map;

public final class MoEFireBaseHelper {
    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    private MoEFireBaseHelper() {}

    public static MoEFireBaseHelper getInstance() { return INSTANCE; }

    public void passPushToken(Context context, String token) {}

    public void passPushPayload(Context context, Map<String, String> payload) {}
}
