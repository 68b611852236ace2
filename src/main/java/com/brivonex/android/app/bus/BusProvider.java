package com.brivonex.android.app.bus;

import com.squareup.otto.Bus;

/**
 * Holds the app's one Otto event bus. Events are posted on the main thread (Utility.fireBusEvent).
 */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
