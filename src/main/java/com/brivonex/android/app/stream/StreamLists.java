/*
 * Plain holder for one response's live and recorded stream lists, plus an audition status and its
 * action and message texts. It has no constructor logic, so every field stays null until its
 * setter runs. Getters return the stored list objects themselves, so changes through them affect
 * this holder.
 */
package com.brivonex.android.app.stream;

import com.brivonex.android.app.modal.AuditionStatus;

import java.util.ArrayList;

public class StreamLists {

    private ArrayList<StreamItem> mLiveStreams, mVodStreams;
    private AuditionStatus mAuditionStatus;
    private String mAuditionActionCta, mAuditionActionMsg;

    public ArrayList<StreamItem> getmLiveStreams() {
        return mLiveStreams;
    }

    public void setmLiveStreams(ArrayList<StreamItem> mLiveStreams) {
        this.mLiveStreams = mLiveStreams;
    }

    public ArrayList<StreamItem> getmVodStreams() {
        return mVodStreams;
    }

    public void setmVodStreams(ArrayList<StreamItem> mVodStreams) {
        this.mVodStreams = mVodStreams;
    }

    public AuditionStatus getmAuditionStatus() {
        return mAuditionStatus;
    }

    public void setmAuditionStatus(AuditionStatus mAuditionStatus) {
        this.mAuditionStatus = mAuditionStatus;
    }

    public void setmAuditionActionCta(String mAuditionActionCta) {
        this.mAuditionActionCta = mAuditionActionCta;
    }

    public String getmAuditionActionCta() {
        return mAuditionActionCta;
    }

    public void setmAuditionActionMsg(String mAuditionActionMsg) {
        this.mAuditionActionMsg = mAuditionActionMsg;
    }

    public String getmAuditionActionMsg() {
        return mAuditionActionMsg;
    }
}
