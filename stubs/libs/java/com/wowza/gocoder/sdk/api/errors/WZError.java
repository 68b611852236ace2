// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.errors;

public class WZError {
    private final String description;
    private final Exception exception;

    public WZError(String description) {
        this.description = description;
        this.exception = new Exception(description);
    }

    public String getErrorDescription() { return description; }

    public Exception getException() { return exception; }

    @Override
    public String toString() { return description; }
}
