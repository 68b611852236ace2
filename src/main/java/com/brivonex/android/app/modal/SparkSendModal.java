/*
 * A mutable bean for one outgoing spark, filled through setters. The strings start null and
 * mHasLikedBefore starts false, so any field the caller never sets reads back as null or false.
 */
package com.brivonex.android.app.modal;

/**
 * A spark (or insta spark) being sent: sender, receiver, message and the receiver's spark hash.
 */
public class SparkSendModal {
    private String mUserId;
    private String mReceiverId;
    private String mMessage;
    /**
     * The receiver's spark hash is held apart from mReceiverId, and the class does not check that
     * the two belong together.
     */
    private String mSparkHash;
    private boolean mHasLikedBefore;
    /**
     * The unique id is a plain string that is not generated here; the caller must supply it.
     */
    private String mUniqueId;

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getmReceiverId() {
        return mReceiverId;
    }

    public void setmReceiverId(String mReceiverId) {
        this.mReceiverId = mReceiverId;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmSparkHash() {
        return mSparkHash;
    }

    public void setmSparkHash(String mSparkHash) {
        this.mSparkHash = mSparkHash;
    }

    public boolean ismHasLikedBefore() {
        return mHasLikedBefore;
    }

    public void setmHasLikedBefore(boolean mHasLikedBefore) {
        this.mHasLikedBefore = mHasLikedBefore;
    }

    public String getmUniqueId() {
        return mUniqueId;
    }

    public void setmUniqueId(String mUniqueId) {
        this.mUniqueId = mUniqueId;
    }
}
