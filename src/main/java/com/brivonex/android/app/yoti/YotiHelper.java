/*
 * Builds one Yoti share scenario from fixed ids and callback actions, registers it with the SDK
 * and returns it to the caller.
 */
package com.brivonex.android.app.yoti;

import android.util.Log;

import com.yoti.mobile.android.sdk.YotiSDK;
import com.yoti.mobile.android.sdk.exceptions.YotiSDKNotValidScenarioException;
import com.yoti.mobile.android.sdk.model.Scenario;

public class YotiHelper {
    public static Scenario initializeYoti() {
        Scenario scenario = null;
        try {
            scenario = new Scenario.Builder()
                    .setUseCaseId("get_user_phone_1")
                    .setClientSDKId("YOUR_CLIENT_SDK_ID")
                    .setScenarioId("YOUR_SCENARIO_ID")
                    .setCallbackAction("com.brivonex.android.app.YOTI_CALLBACK")
                    .setBackendCallbackAction("com.brivonex.android.app.BACKEND_CALLBACK")
                    .create();
            YotiSDK.addScenario(scenario);
        } catch (YotiSDKNotValidScenarioException e) {
            Log.e("YotiHelper", "Yoti scenario could not be built or registered", e);
        }
        return scenario;
    }
}
