// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.android.graphics;

public final class WZTextManager {
    private static final WZTextManager INSTANCE = new WZTextManager();

    private WZTextManager() {}

    public static WZTextManager getInstance() { return INSTANCE; }

    public void clear() {}
}
