// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.inbox.ui.internal.repository;

import com.moengage.inbox.core.model.InboxData;

public interface LocalRepository {
    InboxData fetchAllMessages();

    InboxData fetchMessagesByTag(String msgTag);
}
