// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core.internal.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class CoreUtils {
    private CoreUtils() {}

    public static void showToast(Context context, String message) {
        if (TextUtils.isEmpty(message)) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Object getSystemService(Context context, String serviceName) {
        return context.getApplicationContext().getSystemService(serviceName);
    }
}
