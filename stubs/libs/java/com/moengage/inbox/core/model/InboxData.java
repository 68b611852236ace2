// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inbox.core.model;

import java.util.List;

public class InboxData {
    private final List<InboxMessage> inboxMessages;

    public InboxData(List<InboxMessage> inboxMessages) { this.inboxMessages = inboxMessages; }

    public List<InboxMessage> getInboxMessages() { return inboxMessages; }
}
