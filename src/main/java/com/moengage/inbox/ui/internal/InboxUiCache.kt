package com.moengage.inbox.ui.internal

import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.listener.OnMessageClickListener

/**
 * Per-instance UI state. Both fields may be null; the client assigns them for its instance.
 */
class InboxUiCache {
    var adapter: InboxAdapter? = null
    var clickListener: OnMessageClickListener? = null
}
