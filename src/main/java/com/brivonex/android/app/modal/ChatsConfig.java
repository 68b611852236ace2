/*
 * Plain mutable holder for the chat socket settings: each setter stores a value and its getter
 * returns it unchanged, with no checks between them. Until a setter runs, flags read false, counts
 * and timeouts read 0 and strings read null, so a setting that was never set shows one of those
 * defaults.
 */
package com.brivonex.android.app.modal;

/**
 * Chat socket settings sent by the server in the user flags ("chats_config"). Timeouts are in
 * milliseconds.
 */
public class ChatsConfig {
    private boolean isPasscodeEnabled;
    private String mChatDomain;
    /**
     * Kept as one string; this class does not split it into separate addresses.
     */
    private String mChatIpList;
    private boolean isWebsocketOnly;
    /**
     * No bound is enforced; 0 and negative values are stored as given.
     */
    private int mConnectionRetryAttempts;
    private int mChatSendTimeout;
    private int mConnectionTimeout;
    /**
     * Uses the same millisecond unit as the other timeouts, though this field and its accessors
     * drop the m prefix.
     */
    private int missedMessagesTimeout;
    private boolean isSocketDebugEnabled;
    private String mABPrefix;

    public boolean isPasscodeEnabled() {
        return isPasscodeEnabled;
    }

    public void setIsPasscodeEnabled(boolean isPasscodeEnabled) {
        this.isPasscodeEnabled = isPasscodeEnabled;
    }

    public String getmChatDomain() {
        return mChatDomain;
    }

    public void setmChatDomain(String mChatDomain) {
        this.mChatDomain = mChatDomain;
    }

    public String getmChatIpList() {
        return mChatIpList;
    }

    public void setmChatIpList(String mChatIpList) {
        this.mChatIpList = mChatIpList;
    }

    public boolean isWebsocketOnly() {
        return isWebsocketOnly;
    }

    public void setIsWebsocketOnly(boolean isWebsocketOnly) {
        this.isWebsocketOnly = isWebsocketOnly;
    }

    public int getmConnectionRetryAttempts() {
        return mConnectionRetryAttempts;
    }

    public void setmConnectionRetryAttempts(int mConnectionRetryAttempts) {
        this.mConnectionRetryAttempts = mConnectionRetryAttempts;
    }

    public int getmChatSendTimeout() {
        return mChatSendTimeout;
    }

    public void setmChatSendTimeout(int mChatSendTimeout) {
        this.mChatSendTimeout = mChatSendTimeout;
    }

    public int getmConnectionTimeout() {
        return mConnectionTimeout;
    }

    public void setmConnectionTimeout(int mConnectionTimeout) {
        this.mConnectionTimeout = mConnectionTimeout;
    }

    public int getMissedMessagesTimeout() {
        return missedMessagesTimeout;
    }

    public void setMissedMessagesTimeout(int missedMessagesTimeout) {
        this.missedMessagesTimeout = missedMessagesTimeout;
    }

    public boolean isSocketDebugEnabled() {
        return isSocketDebugEnabled;
    }

    public void setIsSocketDebugEnabled(boolean isSocketDebugEnabled) {
        this.isSocketDebugEnabled = isSocketDebugEnabled;
    }

    public String getmABPrefix() {
        return mABPrefix;
    }

    public void setmABPrefix(String mABPrefix) {
        this.mABPrefix = mABPrefix;
    }
}
