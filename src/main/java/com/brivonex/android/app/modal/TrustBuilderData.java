/*
 * Parses the trust builder JSON once, in the constructor, into flat fields grouped by check, then
 * lets callers read them and change verified flags, counts and texts through setters. Each check's
 * block is optional and parsed on its own, so one missing block leaves only that check at its
 * defaults. Each setter changes only its own field, and trustScore is never recomputed from the
 * per-check scores and verified flags. A caller that marks a check verified must therefore set the
 * new score itself with setTrustScore.
 */
package com.brivonex.android.app.modal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The trust builder state of the user: the score share of each check (Facebook, LinkedIn, photo
 * id, phone, references), whether each is enabled and verified, and the texts shown for it.
 * Built from the trust builder response; the screen updates it as checks complete.
 */
public class TrustBuilderData {
    private int trustScore;
    private boolean isVerified;
    private boolean isAnyprofilePic;
    private String femaleNonAuthenticSubtext;
    /**
     * The percentage share of each check, taken from trust_meter_percent or from its defaults;
     * these have no setters, so they are fixed after construction.
     */
    private int scoreFb, scoreLi, scoreId, scorePh, scoreEn;

    private boolean fbEnabled, isFbVerified;
    private String fbConnection, fbMismatch;
    private JSONObject fbDiff, fb_messages;

    private boolean linkedInEnabled, isLinkedInVerified;
    private String liConnections;

    private boolean photoIdEnabled, yotiEnabled, isPhotoIdVerified;
    private String idStatus, isProofType, isRejectReason;
    private JSONObject id_diff_data, id_messages;

    private boolean phoneEnabled, isPhoneVerified;
    private String phoneNo, rejected_message;
    private int noOftrials;

    private boolean endorsementEnabled, isEndorsementVerified;
    private int enThresholdCount;
    private String enMessage, enRequestMessage, enSuccessMessage, enProfilePicMessage, enLink;
    /**
     * Starts as an empty list, so the no-argument constructor, a null data object and a response
     * without an endorsement block all give an empty list rather than null.
     */
    private ArrayList<EndorserModal> endorsers = new ArrayList<>();

    /**
     * Leaves every field at its default: scores 0, flags false, texts and JSON objects null, and
     * the endorser list empty. The 30/15/30/10/30 shares apply only in the JSON constructor.
     */
    public TrustBuilderData() {
    }

    /**
     * Missing blocks leave that check disabled and unverified. Score shares default to those of
     * the matches response (fb 30, photo id 30, LinkedIn 15, phone 10, references 30).
     */
    public TrustBuilderData(JSONObject data) {
        if (data == null) {
            // Returning here skips the score defaults as well, so a null response gives shares of
            // 0, not the 30/15/30/10/30 defaults.
            return;
        }
        trustScore = data.optInt("trust_score", 0);
        isVerified = data.optBoolean("is_verified");
        isAnyprofilePic = data.optBoolean("any_profile_pic");
        femaleNonAuthenticSubtext = data.optString("female_non_authentic_subtext");
        JSONObject percent = data.optJSONObject("trust_meter_percent");
        if (percent == null) {
            // An empty object makes every optInt below fall back to its default. With {"fb":40},
            // only scoreFb changes, to 40, while the others stay at 15, 30, 10 and 30. optInt also
            // accepts numeric text, so "40" reads as 40.
            percent = new JSONObject();
        }
        scoreFb = percent.optInt("fb", 30);
        scoreLi = percent.optInt("linkedin", 15);
        scoreId = percent.optInt("photo_id", 30);
        scorePh = percent.optInt("phone", 10);
        scoreEn = percent.optInt("endorsements", 30);

        JSONObject fb = data.optJSONObject("fb");
        if (fb != null) {
            fbEnabled = fb.optBoolean("enabled");
            isFbVerified = fb.optBoolean("verified");
            // optString gives "" for a missing key, so inside a present block an absent text reads
            // as "", while the texts of an absent block stay null.
            fbConnection = fb.optString("connections");
            fbMismatch = fb.optString("mismatch");
            // diff and messages are null when they are missing or are not JSON objects.
            fbDiff = fb.optJSONObject("diff");
            fb_messages = fb.optJSONObject("messages");
        }
        JSONObject li = data.optJSONObject("linkedin");
        if (li != null) {
            linkedInEnabled = li.optBoolean("enabled");
            isLinkedInVerified = li.optBoolean("verified");
            liConnections = li.optString("connections");
        }
        JSONObject id = data.optJSONObject("photo_id");
        if (id != null) {
            photoIdEnabled = id.optBoolean("enabled");
            yotiEnabled = id.optBoolean("yoti_enabled");
            isPhotoIdVerified = id.optBoolean("verified");
            // Only status falls back to null, so a missing status reads as null rather than "" and
            // can be told apart from an empty one.
            idStatus = id.optString("status", null);
            isProofType = id.optString("proof_type");
            isRejectReason = id.optString("reject_reason");
            id_diff_data = id.optJSONObject("diff");
            id_messages = id.optJSONObject("messages");
        }
        JSONObject phone = data.optJSONObject("phone");
        if (phone != null) {
            phoneEnabled = phone.optBoolean("enabled");
            isPhoneVerified = phone.optBoolean("verified");
            phoneNo = phone.optString("number");
            // A missing trials count reads 0, as does a missing threshold below.
            noOftrials = phone.optInt("trials");
            rejected_message = phone.optString("rejected_message");
        }
        JSONObject en = data.optJSONObject("endorsement");
        if (en != null) {
            endorsementEnabled = en.optBoolean("enabled");
            isEndorsementVerified = en.optBoolean("verified");
            enThresholdCount = en.optInt("threshold");
            enMessage = en.optString("message");
            enRequestMessage = en.optString("request_message");
            enSuccessMessage = en.optString("success_message");
            enProfilePicMessage = en.optString("profile_pic_message");
            enLink = en.optString("link");
            // Replaces the initial empty list. An absent or non-array endorsers value still yields
            // an empty list through parseEndorsers.
            endorsers = parseEndorsers(en.optJSONArray("endorsers"));
        }
    }

    /**
     * Never null. Entries without an id, name or picture are skipped.
     */
    public static ArrayList<EndorserModal> parseEndorsers(JSONArray array) {
        ArrayList<EndorserModal> list = new ArrayList<>();
        // The null check sits in the loop condition, so a null array ends the loop at once and the
        // empty list is returned. An element that is not an object reaches createNewEndorser as
        // null.
        for (int i = 0; array != null && i < array.length(); i++) {
            EndorserModal endorser = EndorserModal.createNewEndorser(array.optJSONObject(i));
            if (endorser != null) {
                list.add(endorser);
            }
        }
        return list;
    }

    public int getTrustScore() {
        return trustScore;
    }

    /**
     * This is the only way trustScore changes after construction; the verified setters below leave
     * it as it was.
     */
    public void setTrustScore(int trustScore) {
        this.trustScore = trustScore;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean getIsAnyprofilePic() {
        return isAnyprofilePic;
    }

    public void setIsAnyprofilePic(boolean isAnyprofilePic) {
        this.isAnyprofilePic = isAnyprofilePic;
    }

    public String getFemaleNonAuthenticSubtext() {
        return femaleNonAuthenticSubtext;
    }

    public int getScoreFb() {
        return scoreFb;
    }

    public int getScoreLi() {
        return scoreLi;
    }

    public int getScoreId() {
        return scoreId;
    }

    public int getScorePh() {
        return scorePh;
    }

    public int getScoreEn() {
        return scoreEn;
    }

    public boolean isFbEnabled() {
        return fbEnabled;
    }

    public boolean getIsFbVerified() {
        return isFbVerified;
    }

    public void setIsFbVerified(boolean isFbVerified) {
        this.isFbVerified = isFbVerified;
    }

    public String getFbConnection() {
        return fbConnection;
    }

    public void setFbConnection(String fbConnection) {
        this.fbConnection = fbConnection;
    }

    public String getFbMismatch() {
        return fbMismatch;
    }

    public JSONObject getFbDiff() {
        return fbDiff;
    }

    public JSONObject getFb_messages() {
        return fb_messages;
    }

    public boolean isLinkedInEnabled() {
        return linkedInEnabled;
    }

    public boolean getIsLinkedInVerified() {
        return isLinkedInVerified;
    }

    public void setIsLinkedInVerified(boolean isLinkedInVerified) {
        this.isLinkedInVerified = isLinkedInVerified;
    }

    public String getLiConnections() {
        return liConnections;
    }

    public void setLiConnections(String liConnections) {
        this.liConnections = liConnections;
    }

    public boolean isPhotoIdEnabled() {
        return photoIdEnabled;
    }

    public boolean isYotiEnabled() {
        return yotiEnabled;
    }

    public boolean getIsPhotoIdVerified() {
        return isPhotoIdVerified;
    }

    /**
     * Does not touch idStatus; the two are set separately.
     */
    public void setIsPhotoIdVerified(boolean isPhotoIdVerified) {
        this.isPhotoIdVerified = isPhotoIdVerified;
    }

    public String getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(String idStatus) {
        this.idStatus = idStatus;
    }

    public String getIsProofType() {
        return isProofType;
    }

    public String getIsRejectReason() {
        return isRejectReason;
    }

    public JSONObject getId_diff_data() {
        return id_diff_data;
    }

    public JSONObject getId_messages() {
        return id_messages;
    }

    public boolean isPhoneEnabled() {
        return phoneEnabled;
    }

    public boolean getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public void setIsPhoneVerified(boolean isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getNoOftrials() {
        return noOftrials;
    }

    public void setNoOftrials(int noOftrials) {
        this.noOftrials = noOftrials;
    }

    public String getRejected_message() {
        return rejected_message;
    }

    public boolean isEndorsementEnabled() {
        return endorsementEnabled;
    }

    public boolean getIsEndorsementVerified() {
        return isEndorsementVerified;
    }

    public void setIsEndorsementVerified(boolean isEndorsementVerified) {
        this.isEndorsementVerified = isEndorsementVerified;
    }

    public int getEnThresholdCount() {
        return enThresholdCount;
    }

    public String getEnMessage() {
        return enMessage;
    }

    public String getEnRequestMessage() {
        return enRequestMessage;
    }

    public String getEnSuccessMessage() {
        return enSuccessMessage;
    }

    public String getEnProfilePicMessage() {
        return enProfilePicMessage;
    }

    public String getEnLink() {
        return enLink;
    }

    /**
     * Returns the stored list itself, so adding or removing endorsers through it changes this
     * object.
     */
    public ArrayList<EndorserModal> getEndorsers() {
        return endorsers;
    }
}
