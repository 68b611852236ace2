/*
 * Carries one quiz comparison between the user and a match. It is built either with only a
 * percent, or with the match's id and name and two URLs, and is then filled in through setters.
 * writeToParcel and the Parcel constructor move the four strings, the percent and the lock flag in
 * one fixed order, which both must keep. The per-question list stays outside the Parcel, so it has
 * to be set again on any copy rebuilt through CREATOR.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Select quiz comparison with one match: who, the match percentage, whether it is locked, and the
 * per-question answers (kept in memory only, not parcelled).
 */
public class SelectQuizCompareModal implements Parcelable {
    private String mMatchId;
    private String mMatchName;
    private String mMatchUrl;
    private String mUserUrl;
    private int mPercent;
    private boolean locked;
    /**
     * Both public constructors leave this null until setmSelectQuizQuesCompareResps is called.
     * Parcelable ignores the transient keyword; the list is absent from the Parcel simply because
     * writeToParcel never writes it.
     */
    private transient ArrayList<SelectQuizQuesCompareResp> mSelectQuizQuesCompareResps;

    /**
     * Leaves the match id, name and URLs null; setmMatchId can supply the id afterwards.
     */
    public SelectQuizCompareModal(int percent) {
        mPercent = percent;
    }

    public SelectQuizCompareModal(String matchId, String matchName, String matchUrl, String userUrl) {
        mMatchId = matchId;
        mMatchName = matchName;
        mMatchUrl = matchUrl;
        mUserUrl = userUrl;
    }

    public String getmMatchId() {
        return mMatchId;
    }

    public void setmMatchId(String matchId) {
        mMatchId = matchId;
    }

    public String getmMatchUrl() {
        return mMatchUrl;
    }

    public String getmUserUrl() {
        return mUserUrl;
    }

    public int getmPercent() {
        return mPercent;
    }

    public void setmPercent(int percent) {
        mPercent = percent;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public ArrayList<SelectQuizQuesCompareResp> getmSelectQuizQuesCompareResps() {
        return mSelectQuizQuesCompareResps;
    }

    public void setmSelectQuizQuesCompareResps(ArrayList<SelectQuizQuesCompareResp> resps) {
        mSelectQuizQuesCompareResps = resps;
    }

    protected SelectQuizCompareModal(Parcel in) {
        mMatchId = in.readString();
        mMatchName = in.readString();
        mMatchUrl = in.readString();
        mUserUrl = in.readString();
        mPercent = in.readInt();
        // The lock flag travels as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        locked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMatchId);
        dest.writeString(mMatchName);
        dest.writeString(mMatchUrl);
        dest.writeString(mUserUrl);
        dest.writeInt(mPercent);
        dest.writeByte((byte) (locked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectQuizCompareModal> CREATOR = new Creator<SelectQuizCompareModal>() {
        @Override
        public SelectQuizCompareModal createFromParcel(Parcel in) {
            return new SelectQuizCompareModal(in);
        }

        @Override
        public SelectQuizCompareModal[] newArray(int size) {
            return new SelectQuizCompareModal[size];
        }
    };
}
