// Stand-in for the Yoti button SDK (com.yoti.mobile.android.sdk, not served): an identity-check service, so no check can
// start; a started scenario reports an error.
package com.yoti.mobile.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** No Yoti share can happen, so a received broadcast only keeps the context. */
public abstract class AbstractShareAttributesBroadcastReceiver extends BroadcastReceiver {
    protected Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) { mContext = context; }

    public abstract boolean onCallbackReceived(String useCaseId, String callbackRootUrl, String token, String fullUrl);

    public abstract void onCallbackSuccess(String useCaseId, byte[] body);

    public abstract void onCallbackError(String useCaseId, int statusCode, Throwable throwable, byte[] errorResponse);

    public abstract void onShareFailed(String useCaseId);
}
