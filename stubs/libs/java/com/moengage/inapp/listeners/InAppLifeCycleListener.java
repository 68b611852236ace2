// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.InAppData;

public interface InAppLifeCycleListener {
    void onShown(InAppData inAppData);

    void onDismiss(InAppData inAppData);
}
