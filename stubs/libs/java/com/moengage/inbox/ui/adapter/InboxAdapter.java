// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.inbox.ui.adapter;

import android.view.ViewGroup;
import com.moengage.inbox.core.model.InboxMessage;

public abstract class InboxAdapter {
    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindViewHolder(ViewHolder viewHolder, int position, InboxMessage inboxMessage, InboxListAdapter inboxListAdapter);

    public abstract long getItemId(int position);

    public abstract int getItemViewType(int position, InboxMessage inboxMessage);
}
