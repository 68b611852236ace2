// Stand-in for the Yoti button SDK (com.yoti.mobile.android.sdk, not served): an identity-check service, so no check can
// start; a started scenario reports an error.
package com.yoti.mobile.android.sdk;

import com.yoti.mobile.android.sdk.exceptions.YotiSDKNotValidScenarioException;
import com.yoti.mobile.android.sdk.model.Scenario;

public final class YotiSDK {
    private YotiSDK() {}

    public static void addScenario(Scenario scenario) throws YotiSDKNotValidScenarioException {
        if (scenario == null) throw new YotiSDKNotValidScenarioException("No scenario");
    }
}
