package com.brivonex.android.base;

/**
 * Outcome of the Yoti identity check: "success" or an error message.
 */
public class YotiEvent extends BaseEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
