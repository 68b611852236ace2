// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inbox.core.model;

public class UnClickedCountData {
    private final long count;

    public UnClickedCountData(long count) { this.count = count; }

    public long getCount() { return count; }
}
