// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.inbox.ui.internal.repository;

import android.content.Context;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inbox.core.model.InboxData;
import java.util.Collections;

/** Messages come from MoEngage's servers, so the local store is always empty. */
public class LocalRepositoryImpl implements LocalRepository {
    public LocalRepositoryImpl(Context context, SdkInstance sdkInstance) {}

    @Override
    public InboxData fetchAllMessages() { return new InboxData(Collections.emptyList()); }

    @Override
    public InboxData fetchMessagesByTag(String msgTag) { return new InboxData(Collections.emptyList()); }
}
