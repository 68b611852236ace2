package com.brivonex.android.app.custom;

/**
 * A server answer that arrived but reports a failure, as opposed to a network error.
 */
public class ResponseFailureException extends Exception {

    public ResponseFailureException(String message) {
        super(message);
    }
}
