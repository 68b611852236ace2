// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.inbox.ui.listener;

import com.moengage.inbox.ui.model.MessageClickData;

public interface OnMessageClickListener {
    boolean onMessageClick(MessageClickData data);
}
