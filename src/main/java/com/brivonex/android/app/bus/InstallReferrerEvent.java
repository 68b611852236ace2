package com.brivonex.android.app.bus;

/**
 * The install referrer the app was installed with.
 */
public class InstallReferrerEvent {
    private String referrer;

    public InstallReferrerEvent(String referrer) {
        this.referrer = referrer;
    }

    public String getReferrer() {
        return referrer;
    }
}
