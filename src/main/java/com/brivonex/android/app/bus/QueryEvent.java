package com.brivonex.android.app.bus;

/**
 * Asks the image upload service for the state of the upload with this identifier.
 */
public class QueryEvent {
    private String mIdentifier;
    private int mQuery;

    public QueryEvent(String mIdentifier, int mQuery) {
        this.mIdentifier = mIdentifier;
        this.mQuery = mQuery;
    }

    public String getmIdentifier() {
        return mIdentifier;
    }

    public int getmQuery() {
        return mQuery;
    }
}
