/*
 * Reports a new chat socket state; the state is set once at construction and only read back
 * through getSocketState.
 */
package com.brivonex.android.app.bus;

import com.brivonex.android.app.json.ConstantsSocket;

/**
 * The chat socket changed state.
 */
public class TriggerConnectingEvent {
    private ConstantsSocket.SOCKET_STATE socketState;

    public TriggerConnectingEvent(ConstantsSocket.SOCKET_STATE socketState) {
        this.socketState = socketState;
    }

    public ConstantsSocket.SOCKET_STATE getSocketState() {
        return socketState;
    }
}
