/*
 * Container for one matches response. Each part is held as its own object and set separately, so
 * any part the caller never sets stays null. Nudge positions and nudge messages are two separate
 * lists, and nothing here ties an entry of one to an entry of the other or checks that their sizes
 * agree.
 */
package com.brivonex.android.app.modal;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The matches (profiles) response: the profiles, system messages, the user's own details, Nitro
 * data and the female nudge positions/messages.
 */
public class MatchesLatestModal2 {
    /**
     * A Vector, whose single calls are synchronized, unlike the ArrayList fields below. Iterating
     * it while another thread changes it still needs outside locking.
     */
    private Vector<ProfileNewModal> profileNewModalList;
    private MatchesSysMesgModal matchesSysMesgModal;
    private MyDetailModal myDetailModal;
    private NitroModal mNitroModal;
    /**
     * Holds boxed Integers. Unboxing a null entry into an int throws a NullPointerException.
     */
    private ArrayList<Integer> mFemaleNudgePositionsList;
    private ArrayList<String> mFemaleNudgeMessagesList;

    public Vector<ProfileNewModal> getProfileNewModalList() {
        return profileNewModalList;
    }

    public void setProfileNewModalList(Vector<ProfileNewModal> profileNewModalList) {
        this.profileNewModalList = profileNewModalList;
    }

    public MatchesSysMesgModal getMatchesSysMesgModal() {
        return matchesSysMesgModal;
    }

    public void setMatchesSysMesgModal(MatchesSysMesgModal matchesSysMesgModal) {
        this.matchesSysMesgModal = matchesSysMesgModal;
    }

    public MyDetailModal getMyDetailModal() {
        return myDetailModal;
    }

    public void setMyDetailModal(MyDetailModal myDetailModal) {
        this.myDetailModal = myDetailModal;
    }

    public NitroModal getmNitroModal() {
        return mNitroModal;
    }

    public void setmNitroModal(NitroModal mNitroModal) {
        this.mNitroModal = mNitroModal;
    }

    public ArrayList<Integer> getmFemaleNudgePositionsList() {
        return mFemaleNudgePositionsList;
    }

    public void setmFemaleNudgePositionsList(ArrayList<Integer> mFemaleNudgePositionsList) {
        this.mFemaleNudgePositionsList = mFemaleNudgePositionsList;
    }

    public ArrayList<String> getmFemaleNudgeMessagesList() {
        return mFemaleNudgeMessagesList;
    }

    public void setmFemaleNudgeMessagesList(ArrayList<String> mFemaleNudgeMessagesList) {
        this.mFemaleNudgeMessagesList = mFemaleNudgeMessagesList;
    }
}
