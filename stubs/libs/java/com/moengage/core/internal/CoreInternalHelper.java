// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.core.internal;

import android.content.Context;
import com.moengage.core.internal.model.PushTokenType;
import com.moengage.core.internal.model.SdkInstance;

/** No MoEngage server: token registration sends nothing. */
public final class CoreInternalHelper {
    private CoreInternalHelper() {}

    public static void registerPushToken(Context context, SdkInstance sdkInstance, PushTokenType tokenType) {}
}
