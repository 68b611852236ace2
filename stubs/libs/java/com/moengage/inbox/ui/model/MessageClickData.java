// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.inbox.ui.model;

import com.moengage.core.model.AccountMeta;
import com.moengage.inbox.core.model.InboxMessage;

public class MessageClickData {
    private final AccountMeta accountMeta;
    private final InboxMessage inboxMessage;

    public MessageClickData(AccountMeta accountMeta, InboxMessage inboxMessage) {
        this.accountMeta = accountMeta;
        this.inboxMessage = inboxMessage;
    }

    public AccountMeta getAccountMeta() { return accountMeta; }

    public InboxMessage getInboxMessage() { return inboxMessage; }
}
