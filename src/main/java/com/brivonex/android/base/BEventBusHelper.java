/*
 * Posts any BaseEvent to the default greenrobot EventBus for subscribers of its type.
 */
package com.brivonex.android.base;

import org.greenrobot.eventbus.EventBus;

public class BEventBusHelper {
    public static void postEvent(BaseEvent baseEvent) {
        EventBus.getDefault().post(baseEvent);
    }
}
