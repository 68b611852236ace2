/*
 * Holds one match's chat state. Part of it comes from a server receiver block and the rest through
 * setters. The curated-deals state is kept as an enum but converts to and from the integer key
 * used for storage, and it falls back to DISABLED both at construction and for unknown keys. Two
 * helpers answer questions about stored strings by passing them to Utility.isSet.
 */
package com.brivonex.android.app.modal;

import com.brivonex.android.app.utility.Utility;

import org.json.JSONObject;

import java.util.Date;

/**
 * Per-match chat state kept in the message_meta_data table: who the match is, how far the
 * conversation was fetched and read, quiz action times, the doodle and spark/curated-deal flags.
 */
public class MatchMessageMetaData {

    /**
     * Whether the curated deals icon of a chat can be used. The key is what the cd_clickable
     * column stores; an unset column (0) reads as DISABLED.
     */
    public enum CDClickableState {
        /**
         * Keys 0, 1 and 2 are what gets persisted. Changing a key changes how rows already stored
         * are read back.
         */
        DISABLED(0), NOT_CLICKABLE(1), CLICKABLE(2);

        private final int key;

        CDClickableState(int key) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }

        /**
         * Scans the three values in order. Any other key, such as 5 or -1, returns DISABLED
         * instead of throwing, so an unexpected stored value turns the icon off.
         */
        public static CDClickableState createFromInt(int key) {
            for (CDClickableState state : values()) {
                if (state.key == key) {
                    return state;
                }
            }
            return DISABLED;
        }

        /**
         * Never yields DISABLED: false maps to NOT_CLICKABLE (key 1) and true to CLICKABLE (key
         * 2). DISABLED comes only from createFromInt or the field default.
         */
        public static CDClickableState createFromBoolean(boolean clickable) {
            return clickable ? CLICKABLE : NOT_CLICKABLE;
        }
    }

    private String userId;
    private String matchId;
    /**
     * The string timestamps here are stored as given and never parsed. Compare them only with
     * values in the same format.
     */
    private String lastSeenReceiverTstamp;
    private String lastFetchedId;
    private String profileUrl;
    private String fName;
    private String profilePic;
    private String lastFetchedTstamp;
    /**
     * These two timestamps are Date objects, unlike the string timestamps above, so they cannot be
     * compared directly with those.
     */
    private Date lastUpdateTstamp;
    private Date lastChatReadSentTstamp;
    private String userLastQuizActionTime;
    private String matchLastQuizActionTime;
    private String age;
    private String message_link;
    private boolean isMissTm;
    /**
     * Starts DISABLED, so a record that was never given a state reads the same as a stored key of
     * 0.
     */
    private CDClickableState mCDClickableState = CDClickableState.DISABLED;
    private String doodleUrl;
    private boolean sparkReceived;
    private boolean mutualSpark;
    private boolean selectMatch;

    /**
     * Fills the match fields from the "receiver" block of a chat polling response. Keys that are
     * absent leave the field null.
     */
    public void generateMatchMessageMetaDataFromServer(JSONObject receiver) {
        // A null receiver returns early and leaves every field as it was.
        if (receiver == null) {
            return;
        }
        // Each call overwrites all five fields. A key that is missing from a later response
        // replaces an earlier value with null. userId and the remaining fields are not touched.
        matchId = receiver.optString("match_id", null);
        fName = receiver.optString("fname", null);
        profilePic = receiver.optString("profile_pic", null);
        profileUrl = receiver.optString("profile_link", null);
        lastSeenReceiverTstamp = receiver.optString("last_seen_msg_tstamp", null);
    }

    public boolean isSetLastSeenReceiverTstamp() {
        // True or false comes entirely from Utility.isSet applied to the stored string.
        return Utility.isSet(lastSeenReceiverTstamp);
    }

    /** A doodle is dead once no url is stored for it. */
    public boolean isDoodleDead() {
        return !Utility.isSet(doodleUrl);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getLastSeenReceiverTstamp() {
        return lastSeenReceiverTstamp;
    }

    public void setLastSeenReceiverTstamp(String lastSeenReceiverTstamp) {
        this.lastSeenReceiverTstamp = lastSeenReceiverTstamp;
    }

    public String getLastFetchedId() {
        return lastFetchedId;
    }

    public void setLastFetchedId(String lastFetchedId) {
        this.lastFetchedId = lastFetchedId;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getLastFetchedTstamp() {
        return lastFetchedTstamp;
    }

    public void setLastFetchedTstamp(String lastFetchedTstamp) {
        this.lastFetchedTstamp = lastFetchedTstamp;
    }

    public Date getLastUpdateTstamp() {
        return lastUpdateTstamp;
    }

    public void setLastUpdateTstamp(Date lastUpdateTstamp) {
        this.lastUpdateTstamp = lastUpdateTstamp;
    }

    public Date getLastChatReadSentTstamp() {
        return lastChatReadSentTstamp;
    }

    /**
     * The setter name does not mirror its getter (getLastChatReadSentTstamp), so a search for one
     * name misses the other.
     */
    public void setLast_chat_read_sent_tstamp(Date lastChatReadSentTstamp) {
        this.lastChatReadSentTstamp = lastChatReadSentTstamp;
    }

    public String getUserLastQuizActionTime() {
        return userLastQuizActionTime;
    }

    public void setUserLastQuizActionTime(String userLastQuizActionTime) {
        this.userLastQuizActionTime = userLastQuizActionTime;
    }

    public String getMatchLastQuizActionTime() {
        return matchLastQuizActionTime;
    }

    public void setMatchLastQuizActionTime(String matchLastQuizActionTime) {
        this.matchLastQuizActionTime = matchLastQuizActionTime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMessage_link() {
        return message_link;
    }

    public void setMessage_link(String message_link) {
        this.message_link = message_link;
    }

    public boolean isMissTm() {
        return isMissTm;
    }

    public void setIsMissTm(boolean isMissTm) {
        this.isMissTm = isMissTm;
    }

    /**
     * Returns the enum. Call getKey on it to get the integer for storage.
     */
    public CDClickableState getmCDClickableState() {
        return mCDClickableState;
    }

    /**
     * This overload converts through createFromInt, so out-of-range keys become DISABLED. The enum
     * overload below stores the value exactly as given.
     */
    public void setmCDClickableState(int key) {
        this.mCDClickableState = CDClickableState.createFromInt(key);
    }

    public void setmCDClickableState(CDClickableState state) {
        this.mCDClickableState = state;
    }

    public String getDoodleUrl() {
        return doodleUrl;
    }

    public void setDoodleUrl(String doodleUrl) {
        this.doodleUrl = doodleUrl;
    }

    public boolean isSparkReceived() {
        return sparkReceived;
    }

    public void setSparkReceived(boolean sparkReceived) {
        this.sparkReceived = sparkReceived;
    }

    public boolean isMutualSpark() {
        return mutualSpark;
    }

    public void setMutualSpark(boolean mutualSpark) {
        this.mutualSpark = mutualSpark;
    }

    public boolean isSelectMatch() {
        return selectMatch;
    }

    public void setSelectMatch(boolean selectMatch) {
        this.selectMatch = selectMatch;
    }
}
