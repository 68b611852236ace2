// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core.model;

public class AccountMeta {
    private final String appId;

    public AccountMeta(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }
}
