package com.brivonex.android.app.bus;

/**
 * The server's answer to a Yoti id verification.
 */
public class YotiServerCallBackEvent {
    private String status;

    public YotiServerCallBackEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
