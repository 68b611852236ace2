/*
 * Forwards the token from a Yoti share callback to YotiCallbackIntentService, which retrieves the
 * profile; the success, error and share-failed callbacks are left empty.
 */
package com.brivonex.android.app.yoti;

import com.yoti.mobile.android.sdk.AbstractShareAttributesBroadcastReceiver;

public class ShareAttributesResultBroadcastReceiver extends AbstractShareAttributesBroadcastReceiver {

    @Override
    public boolean onCallbackReceived(String useCaseId, String callbackRootUrl, String token, String fullUrl) {
        // mContext is inherited from the SDK receiver base class.
        YotiCallbackIntentService.startActionRetrieveProfile(mContext, token);
        return true;
    }

    @Override
    public void onCallbackSuccess(String useCaseId, byte[] body) {
    }

    @Override
    public void onCallbackError(String useCaseId, int statusCode, Throwable throwable, byte[] errorResponse) {
    }

    @Override
    public void onShareFailed(String useCaseId) {
    }
}
