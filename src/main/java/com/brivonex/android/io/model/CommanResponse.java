package com.brivonex.android.io.model;

/**
 * Error body the server sends with a failed call: the message to show and, for a blocked account
 * (type "under_age" or "married"), the texts and call to action of the block screen.
 */
public class CommanResponse implements Model {
    private String message;
    public String title;
    public String subtitle;
    public String cta_title;
    public boolean cta_visibility;
    public String type;
    public String uuid;

    public String getMessage() {
        return message;
    }
}
