// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.status;

public class WZStatus {
    private int state;

    public WZStatus() { this(WZState.IDLE); }

    public WZStatus(int state) { this.state = state; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public boolean isIdle() { return state == WZState.IDLE; }

    public boolean isRunning() { return state == WZState.RUNNING; }

    @Override
    public String toString() { return WZState.toLabel(state); }
}
