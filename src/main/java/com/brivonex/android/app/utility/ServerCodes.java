package com.brivonex.android.app.utility;

import android.content.Context;

import com.brivonex.android.app.R;

/**
 * Maps integer result codes to outcomes and their user-facing text.
 */
public enum ServerCodes {

    internet_error(-2),//When user's device internet is not working
    server_error(-1),//when server returns error
    none(0),
    no_sparks(1),//when the user doesn't have enough sparks
    others(2);//other response type, described by a custom message

    private int key;//the underlying key
    /**
     * Enum constants are single shared instances, so a message set through setmMessage is seen by
     * every user of that constant until it is overwritten.
     */
    private String mMessage;//an optional custom message

    ServerCodes(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    /**
     * Any value other than -2, -1, 1 or 2, including 0, maps to none.
     */
    public static ServerCodes getServerCodeFromIntValue(int value) {
        switch (value) {
            case -2:
                return internet_error;
            case -1:
                return server_error;
            case 1:
                return no_sparks;
            case 2:
                return others;
            default:
                return none;
        }
    }

    public void setmMessage(String message) {
        this.mMessage = message;
    }

    public String getDesc(Context context) {
        switch (this) {
            case internet_error:
                return context.getString(R.string.internet_not_working);
            case server_error:
                return context.getString(R.string.server_error);
            case no_sparks:
                return context.getString(R.string.no_sparks_message);
            // Returns whatever setmMessage last stored, or null if it was never called.
            case others:
                return mMessage;
            case none://same as default (null)
            default:
                return null;
        }
    }
}
