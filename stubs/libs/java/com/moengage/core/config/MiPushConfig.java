// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core.config;

public class MiPushConfig {
    public MiPushConfig(String appId, String appKey, boolean isRegistrationEnabled) {}
}
