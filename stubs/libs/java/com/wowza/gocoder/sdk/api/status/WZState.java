// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.status;

public final class WZState {
    public static final int IDLE = 0, STARTING = 1, READY = 2, RUNNING = 3, STOPPING = 4;

    private WZState() {}

    public static String toLabel(int state) {
        switch (state) {
            case IDLE: return "Idle";
            case STARTING: return "Starting";
            case READY: return "Ready";
            case RUNNING: return "Running";
            case STOPPING: return "Stopping";
            default: return "Unknown";
        }
    }
}
