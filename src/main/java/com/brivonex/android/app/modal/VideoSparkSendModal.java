/*
 * Extends SparkSendModal with a stream id and a video-spark hash, each a plain string with a
 * getter and setter and null until set.
 */
package com.brivonex.android.app.modal;

public class VideoSparkSendModal extends SparkSendModal{
    private String mStreamId;
    private String mVideoSparkHash;

    public String getmStreamId() {
        return mStreamId;
    }

    public void setmStreamId(String mStreamId) {
        this.mStreamId = mStreamId;
    }

    public String getmVideoSparkHash() {
        return mVideoSparkHash;
    }

    public void setmVideoSparkHash(String mVideoSparkHash) {
        this.mVideoSparkHash = mVideoSparkHash;
    }



}
