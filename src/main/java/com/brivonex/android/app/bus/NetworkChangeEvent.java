package com.brivonex.android.app.bus;

/**
 * The device went on or off line.
 */
public class NetworkChangeEvent {
    private boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
