// Stand-in for the Yoti button SDK (com.yoti.mobile.android.sdk, not served): an identity-check service, so no check can
// start; a started scenario reports an error.
package com.yoti.mobile.android.sdk.exceptions;

public class YotiSDKNotValidScenarioException extends YotiSDKException {
    public YotiSDKNotValidScenarioException(String message) { super(message); }
}
