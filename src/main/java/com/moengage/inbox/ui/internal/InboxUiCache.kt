package com.moengage.inbox.ui.internal

import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.listener.OnMessageClickListener

/**
 * Per-instance UI state. Both fields may be null and can be assigned only inside this class.
 */
class InboxUiCache {
    var adapter: InboxAdapter? = null
        private set
    var clickListener: OnMessageClickListener? = null
        private set
}
