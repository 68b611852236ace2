// Stand-in for the Yoti button SDK (com.yoti.mobile.android.sdk, not served): an identity-check service, so no check can
// start; a started scenario reports an error.
package com.yoti.mobile.android.sdk.model;

public class Scenario {
    private Scenario() {}

    public static class Builder {
        public Builder setUseCaseId(String useCaseId) { return this; }

        public Builder setClientSDKId(String clientSdkId) { return this; }

        public Builder setScenarioId(String scenarioId) { return this; }

        public Builder setCallbackAction(String action) { return this; }

        public Builder setBackendCallbackAction(String action) { return this; }

        public Scenario create() { return new Scenario(); }
    }
}
