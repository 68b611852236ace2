/*
 * An immutable rating record, built by hand or from a ratings Cursor row, whose status is stored
 * in the table as the enum's integer key. RATE_STATUS maps between the enum and that key in both
 * directions: getmKey gives the key, and fromKey turns a stored key back into a constant.
 */
package com.brivonex.android.app.modal;

import android.database.Cursor;

/**
 * A rating the user gave a stream; kept in the ratings table until it is sent to the server.
 */
public class StreamRatingModal {

    public enum RATE_STATUS {
        rated(0), sent(1);

        private final int mKey;

        RATE_STATUS(int key) {
            mKey = key;
        }

        public int getmKey() {
            return mKey;
        }

        static RATE_STATUS fromKey(int key) {
            // Any key other than the sent key falls back to rated: 1 gives sent, while 0, 2 or -1
            // all give rated, so an unknown status counts as not yet sent.
            return key == sent.mKey ? sent : rated;
        }
    }

    private final String mUserId;
    private final String mBroadcasterId;
    private final String mRateHash;
    private final int mRate;
    private final String mStreamId;
    private final RATE_STATUS mRateStatus;

    public StreamRatingModal(String userId, String broadcasterId, String rateHash, int rate,
                             String streamId, RATE_STATUS rateStatus) {
        mUserId = userId;
        mBroadcasterId = broadcasterId;
        mRateHash = rateHash;
        mRate = rate;
        mStreamId = streamId;
        mRateStatus = rateStatus;
    }

    /** Reads a row of the ratings table. */
    public static StreamRatingModal parseStreamRatingModal(Cursor c) {
        // The argument order must match the constructor: user, broadcaster, hash, rate, stream,
        // status. A missing column makes getColumnIndexOrThrow throw.
        return new StreamRatingModal(c.getString(c.getColumnIndexOrThrow("user_id")),
                c.getString(c.getColumnIndexOrThrow("broadcaster_id")),
                c.getString(c.getColumnIndexOrThrow("rate_hash")),
                c.getInt(c.getColumnIndexOrThrow("rate")),
                c.getString(c.getColumnIndexOrThrow("stream_id")),
                RATE_STATUS.fromKey(c.getInt(c.getColumnIndexOrThrow("status"))));
    }

    public String getmUserId() {
        return mUserId;
    }

    public String getmBroadcasterId() {
        return mBroadcasterId;
    }

    public String getmRateHash() {
        return mRateHash;
    }

    public int getmRate() {
        return mRate;
    }

    public String getmStreamId() {
        return mStreamId;
    }

    public RATE_STATUS getmRateStatus() {
        return mRateStatus;
    }
}
