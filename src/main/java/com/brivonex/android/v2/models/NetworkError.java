package com.brivonex.android.v2.models;

/**
 * A failed v2 network call: the message to show the user.
 */
public class NetworkError {
    public String message;

    public NetworkError(String message) {
        this.message = message;
    }
}
