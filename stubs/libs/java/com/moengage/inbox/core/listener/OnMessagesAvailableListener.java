// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inbox.core.listener;

import com.moengage.inbox.core.model.InboxData;

public interface OnMessagesAvailableListener {
    void onMessagesAvailable(InboxData inboxData);
}
