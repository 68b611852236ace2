/*
 * Holds the trust details of one profile as plain fields that are set one by one through setters
 * and read back through getters, with no checks or derived values. The endorsers list is kept by
 * reference, so the list passed to setEndorsers is the same one getEndorsers returns.
 */
package com.brivonex.android.app.modal;

import java.util.ArrayList;

/**
 * Trust score details shown on a profile.
 */
public class TrustBuilderModal {
    private String FBConn;
    /**
     * An int, unlike the text fields beside it; it reads 0 until setLinkedInConn is called.
     */
    private int linkedInConn;
    private String phnNum;
    private String IDProof;
    private boolean isEndorsementVerified;
    private ArrayList<EndorserModal> endorsers;
    /**
     * Stored exactly as given; nothing here bounds it, and it reads 0 until setTrustScore is
     * called.
     */
    private int trustScore;

    public String getFBConn() {
        return FBConn;
    }

    public void setFBConn(String FBConn) {
        this.FBConn = FBConn;
    }

    public int getLinkedInConn() {
        return linkedInConn;
    }

    public void setLinkedInConn(int linkedInConn) {
        this.linkedInConn = linkedInConn;
    }

    public String getPhnNum() {
        return phnNum;
    }

    public void setPhnNum(String phnNum) {
        this.phnNum = phnNum;
    }

    public String getIDProof() {
        return IDProof;
    }

    public void setIDProof(String IDProof) {
        this.IDProof = IDProof;
    }

    public boolean isEndorsementVerified() {
        return isEndorsementVerified;
    }

    public void setIsEndorsementVerified(boolean isEndorsementVerified) {
        this.isEndorsementVerified = isEndorsementVerified;
    }

    public ArrayList<EndorserModal> getEndorsers() {
        return endorsers;
    }

    public void setEndorsers(ArrayList<EndorserModal> endorsers) {
        this.endorsers = endorsers;
    }

    public int getTrustScore() {
        return trustScore;
    }

    public void setTrustScore(int trustScore) {
        this.trustScore = trustScore;
    }
}
