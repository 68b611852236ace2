// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inbox.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.listener.UnClickedCountListener;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.UnClickedCountData;

/** The inbox lives on MoEngage's servers: no messages are available (null) and the unclicked count is 0. */
public final class MoEInboxHelper {
    private static final MoEInboxHelper INSTANCE = new MoEInboxHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    private MoEInboxHelper() {}

    public static MoEInboxHelper getInstance() { return INSTANCE; }

    public void fetchAllMessagesAsync(Context context, OnMessagesAvailableListener listener) {
        main.post(() -> listener.onMessagesAvailable(null));
    }

    public void getUnClickedMessagesCountAsync(Context context, UnClickedCountListener listener) {
        main.post(() -> listener.onCountAvailable(new UnClickedCountData(0L)));
    }

    public void trackMessageClicked(Context context, InboxMessage message, String appId) {}
}
