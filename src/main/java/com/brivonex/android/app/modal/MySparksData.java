package com.brivonex.android.app.modal;

/**
 * The spark count after a purchase: how many were added and the new total.
 */
public class MySparksData {
    private final int mNewSparksAdded;
    private final int mTotalSparks;

    public MySparksData(int newSparksAdded, int totalSparks) {
        mNewSparksAdded = newSparksAdded;
        mTotalSparks = totalSparks;
    }

    public int getmNewSparksAdded() {
        return mNewSparksAdded;
    }

    public int getmTotalSparks() {
        return mTotalSparks;
    }
}
