/*
 * Holds per-user settings as a mutable bean: feature switches, payment-option switches, counters,
 * display text, app-version thresholds and nested config objects. Each value has its own getter
 * and setter. Nothing here parses input or derives one field from another, so a value stays as
 * stored until a setter replaces it. Fields not yet set read as false, 0 or null, except those
 * with explicit starting values, such as -1 for the popularity and profile-view counts. The only
 * accessor with logic is the MyNitroData getter, which creates a default instance on first read
 * when none is stored.
 */
package com.brivonex.android.app.modal;

import com.brivonex.android.app.ads.AdsConfig;

import org.json.JSONArray;

public class UserFlags {
    /**
     * Null until setmAdsConfig is called; the getter hands back the stored reference as it is.
     */
    private AdsConfig mAdsConfig;

    /**
     * The payment-option switches through isUpiEnabled are independent booleans that start false.
     * No code here relates one to another, so a Paytm sub-option can read true while
     * isPaytmPaymentEnabled reads false.
     */
    private boolean isGooglePaymentEnabled;
    private boolean isPaytmPaymentEnabled;
    private boolean isPaytmDCEnabled;
    private boolean isPaytmCCEnabled;
    private boolean isPaytmNBEnabled;
    private boolean isPaytmWalletEnabled;
    private boolean isMpesaEnabled;
    private boolean isUpiEnabled;
    /**
     * Kept apart from isUpiEnabled and isGooglePaymentEnabled. Each InstaSpark variant has its own
     * field and setter, so setting the general switch leaves these unchanged.
     */
    private boolean isUpiEnabledForInstaSpark;
    private boolean isGoogleEnabledForInstaSpark;
    /**
     * Null until set, like mAdsConfig and mMySelectData; its getter creates no default.
     */
    private ChatsConfig mChatsConfig;
    private boolean isCDEnabled;
    private boolean isSheroesEnabled;

    /**
     * Returns the same JSONArray object that was stored, so edits a caller makes through it are
     * seen by later reads; returns null before any set.
     */
    public JSONArray getmUnmatchReasons() {
        return mUnmatchReasons;
    }

    public void setmUnmatchReasons(JSONArray mUnmatchReasons) {
        this.mUnmatchReasons = mUnmatchReasons;
    }

    /**
     * Declared after its accessors, which Java allows inside a class body, so the position has no
     * effect on behaviour.
     */
    private JSONArray mUnmatchReasons;

    public AdsConfig getmAdsConfig() {
        return mAdsConfig;
    }

    public void setmAdsConfig(AdsConfig mAdsConfig) {
        this.mAdsConfig = mAdsConfig;
    }

    /**
     * Starts at -1 instead of the int default 0, so an instance whose count was never set reads
     * differently from one set to 0. mProfileView uses the same starting value.
     */
    private int mPopularity = -1;
    private int mProfileView = -1;
    /**
     * These four photo, activity and meetup switches start false; the explicit initialisers give
     * the same value Java would assign anyway.
     */
    private boolean isLastActiveShown = false;
    private boolean showPhotoOnMissTM = false;
    private boolean allowPhotoShareInChat = false;
    private boolean allowMeetups = false;
    public boolean isAllowMeetups() {
        return allowMeetups;
    }

    public void setAllowMeetups(boolean allowMeetups) {
        this.allowMeetups = allowMeetups;
    }

    /**
     * Both version thresholds start at 0 and are plain ints. This class never compares them with
     * any installed version, so any such comparison is left to callers of getHardAppVersion and
     * getSoftAppVersion.
     */
    private int hardAppVersion = 0;

    private int softAppVersion = 0;
    /**
     * Display text stored beside mProfileView. Neither setter updates the other, so the text can
     * describe a different number than mProfileView holds.
     */
    private String mProfileViewsText;


    public ChatsConfig getmChatsConfig() {
        return mChatsConfig;
    }

    public void setmChatsConfig(ChatsConfig mChatsConfig) {
        this.mChatsConfig = mChatsConfig;
    }

    public boolean isGooglePaymentEnabled() {
        return isGooglePaymentEnabled;
    }

    public void setGooglePaymentEnabled(boolean isGooglePaymentEnabled) {
        this.isGooglePaymentEnabled = isGooglePaymentEnabled;
    }

    public boolean isPaytmPaymentEnabled() {
        return isPaytmPaymentEnabled;
    }

    public void setPaytmPaymentEnabled(boolean isPaytmPaymentEnabled) {
        this.isPaytmPaymentEnabled = isPaytmPaymentEnabled;
    }

    public boolean isPaytmDCEnabled() {
        return isPaytmDCEnabled;
    }

    public void setPaytmDCEnabled(boolean isPaytmDCEnabled) {
        this.isPaytmDCEnabled = isPaytmDCEnabled;
    }

    public boolean isPaytmCCEnabled() {
        return isPaytmCCEnabled;
    }

    public void setPaytmCCEnabled(boolean isPaytmCCEnabled) {
        this.isPaytmCCEnabled = isPaytmCCEnabled;
    }

    public boolean isPaytmNBEnabled() {
        return isPaytmNBEnabled;
    }

    public void setPaytmNBEnabled(boolean isPaytmNBEnabled) {
        this.isPaytmNBEnabled = isPaytmNBEnabled;
    }

    public boolean isPaytmWalletEnabled() {
        return isPaytmWalletEnabled;
    }

    public void setPaytmWalletEnabled(boolean isPaytmWalletEnabled) {
        this.isPaytmWalletEnabled = isPaytmWalletEnabled;
    }

    public boolean isCDEnabled() {
        return isCDEnabled;
    }

    public void setCDEnabled(boolean isCDEnabled) {
        this.isCDEnabled = isCDEnabled;
    }

    public int getmPopularity() {
        return mPopularity;
    }

    public void setmPopularity(int mPopularity) {
        this.mPopularity = mPopularity;
    }

    public int getmProfileView() {
        return mProfileView;
    }

    public void setmProfileView(int mProfileView) {
        this.mProfileView = mProfileView;
    }

    public String getmProfileViewsText() {
        return mProfileViewsText;
    }

    public void setmProfileViewsText(String mProfileViewsText) {
        this.mProfileViewsText = mProfileViewsText;
    }

    public boolean isLastActiveShown() {
        return isLastActiveShown;
    }

    public void setIsLastActiveShown(boolean isLastActiveShown) {
        this.isLastActiveShown = isLastActiveShown;
    }

    public boolean isShowPhotoOnMissTM() {
        return showPhotoOnMissTM;
    }

    public void setShowPhotoOnMissTM(boolean showPhotoOnMissTM) {
        this.showPhotoOnMissTM = showPhotoOnMissTM;
    }

    public boolean isAllowPhotoShareInChat() {
        return allowPhotoShareInChat;
    }

    public void setAllowPhotoShareInChat(boolean allowPhotoShareInChat) {
        this.allowPhotoShareInChat = allowPhotoShareInChat;
    }

    public int getHardAppVersion() {
        return hardAppVersion;
    }

    public void setHardAppVersion(int hardAppVersion) {
        this.hardAppVersion = hardAppVersion;
    }

    public int getSoftAppVersion() {
        return softAppVersion;
    }

    public void setSoftAppVersion(int softAppVersion) {
        this.softAppVersion = softAppVersion;
    }

    /**
     * The update messages are null until set. They pair by name with hardAppVersion and
     * softAppVersion but are stored and replaced independently of them.
     */
    private String hardUpdateText;
    public String getHardUpdateText() {
        return hardUpdateText;
    }

    public void setHardUpdateText(String hardUpdateText) {
        this.hardUpdateText = hardUpdateText;
    }

    private String softUpdateText;
    public String getSoftUpdateText() {
        return softUpdateText;
    }

    public void setSoftUpdateText(String softUpdateText) {
        this.softUpdateText = softUpdateText;
    }

    private String userEmail;
    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * Separate from the Select-specific isSparkAllowedOnSelect; the two are stored without
     * reference to each other.
     */
    private boolean isSparksEnabled;
    public boolean isSparksEnabled() {
        return isSparksEnabled;
    }

    public void setSparksEnabled(boolean sparksEnabled) {
        isSparksEnabled = sparksEnabled;
    }

    /**
     * Starts at 4 rather than 0, so a caller reading it before the setter runs gets 4.
     */
    private int mWhyNotSparksInsteadMatchesCount = 4;
    public int getmWhyNotSparksInsteadMatchesCount() {
        return mWhyNotSparksInsteadMatchesCount;
    }

    public void setmWhyNotSparksInsteadMatchesCount(int mWhyNotSparksInsteadMatchesCount) {
        this.mWhyNotSparksInsteadMatchesCount = mWhyNotSparksInsteadMatchesCount;
    }

    private boolean whyNotSparksEnabled;
    public boolean isWhyNotSparksEnabled() {
        return whyNotSparksEnabled;
    }

    public void setWhyNotSparksEnabled(boolean whyNotSparksEnabled) {
        this.whyNotSparksEnabled = whyNotSparksEnabled;
    }

    /**
     * Starts at 30. The InDays suffix is the only unit marker, and the class does no date
     * arithmetic with it.
     */
    private int showFavoritesInMatchesIntervalInDays = 30;
    public int getShowFavoritesInMatchesIntervalInDays() {
        return showFavoritesInMatchesIntervalInDays;
    }

    public void setShowFavoritesInMatchesIntervalInDays(int showFavoritesInMatchesIntervalInDays) {
        this.showFavoritesInMatchesIntervalInDays = showFavoritesInMatchesIntervalInDays;
    }

    /**
     * This position and the hides count below both start at 10 and are only stored here; nothing
     * checks them for being positive or in range.
     */
    private int showFavoritesInMatchesFemalePosition = 10;
    public int getShowFavoritesInMatchesFemalePosition() {
        return showFavoritesInMatchesFemalePosition;
    }

    public void setShowFavoritesInMatchesFemalePosition(int showFavoritesInMatchesFemalePosition) {
        this.showFavoritesInMatchesFemalePosition = showFavoritesInMatchesFemalePosition;
    }

    private int showFavoritesInMatchesFemaleHides = 10;
    public int getShowFavoritesInMatchesFemaleHides() {
        return showFavoritesInMatchesFemaleHides;
    }

    public void setShowFavoritesInMatchesFemaleHides(int showFavoritesInMatchesFemaleHides) {
        this.showFavoritesInMatchesFemaleHides = showFavoritesInMatchesFemaleHides;
    }

    /**
     * A plain counter starting at 0. The setter accepts any int, including negatives, and nothing
     * here increments or decrements it.
     */
    private int mSparksCount;
    public int getmSparksCount() {
        return mSparksCount;
    }

    public void setmSparksCount(int mSparksCount) {
        this.mSparksCount = mSparksCount;
    }

    /**
     * Null until set. Unlike mMyNitroData, its getter creates no default, so callers must handle
     * null.
     */
    private MySelectData mMySelectData;
    public MySelectData getmMySelectData() {
        return mMySelectData;
    }

    public void setmMySelectData(MySelectData mMySelectData) {
        this.mMySelectData = mMySelectData;
    }

    private boolean isSelectEnabled;
    public boolean isSelectEnabled() {
        return isSelectEnabled;
    }

    public void setSelectEnabled(boolean selectEnabled) {
        isSelectEnabled = selectEnabled;
    }

    /**
     * Three per-action Select permissions follow (likeback, spark, like). Each is its own boolean
     * that starts false, with no combined check.
     */
    private boolean isLikebackAllowedOnSelect;

    public boolean isLikebackAllowedOnSelect() {
        return isLikebackAllowedOnSelect;
    }

    public void setLikebackAllowedOnSelect(boolean likebackAllowedOnSelect) {
        isLikebackAllowedOnSelect = likebackAllowedOnSelect;
    }

    private boolean isSparkAllowedOnSelect;
    public boolean isSparkAllowedOnSelect() {
        return isSparkAllowedOnSelect;
    }

    public void setSparkAllowedOnSelect(boolean sparkAllowedOnSelect) {
        isSparkAllowedOnSelect = sparkAllowedOnSelect;
    }

    private boolean isLikeAllowedOnSelect;
    public boolean isLikeAllowedOnSelect() {
        return isLikeAllowedOnSelect;
    }

    public void setLikeAllowedOnSelect(boolean likeAllowedOnSelect) {
        isLikeAllowedOnSelect = likeAllowedOnSelect;
    }

    /**
     * The general Select nudge uses one content string, three frequencies (pref, profiles-only,
     * general) and three matching enabled flags. Each frequency starts at 0 and is never tied to
     * its enabled flag here.
     */
    private String mSelectNudgeContent;
    public String getmSelectNudgeContent() {
        return mSelectNudgeContent;
    }
    public void setmSelectNudgeContent(String mSelectNudgeContent) {
        this.mSelectNudgeContent = mSelectNudgeContent;
    }

    private int mSelectPrefNudgeFrequency;
    public int getmSelectPrefNudgeFrequency() {
        return mSelectPrefNudgeFrequency;
    }
    public void setmSelectPrefNudgeFrequency(int mSelectPrefNudgeFrequency) {
        this.mSelectPrefNudgeFrequency = mSelectPrefNudgeFrequency;
    }

    private boolean isSelectPrefNudgeEnabled;
    public boolean isSelectPrefNudgeEnabled() {
        return isSelectPrefNudgeEnabled;
    }
    public void setSelectPrefNudgeEnabled(boolean selectPrefNudgeEnabled) {
        isSelectPrefNudgeEnabled = selectPrefNudgeEnabled;
    }

    private boolean isSelectProfilesOnlyNudgeEnabled;
    public boolean isSelectProfilesOnlyNudgeEnabled() {
        return isSelectProfilesOnlyNudgeEnabled;
    }
    public void setSelectProfilesOnlyNudgeEnabled(boolean selectProfilesOnlyNudgeEnabled) {
        isSelectProfilesOnlyNudgeEnabled = selectProfilesOnlyNudgeEnabled;
    }

    private int mSelectProfilesOnlyNudgeFrequency;
    public int getmSelectProfilesOnlyNudgeFrequency() {
        return mSelectProfilesOnlyNudgeFrequency;
    }
    public void setmSelectProfilesOnlyNudgeFrequency(int mSelectProfilesOnlyNudgeFrequency) {
        this.mSelectProfilesOnlyNudgeFrequency = mSelectProfilesOnlyNudgeFrequency;
    }

    private int mSelectNudgeFrequency;
    public int getmSelectNudgeFrequency() {
        return mSelectNudgeFrequency;
    }
    public void setmSelectNudgeFrequency(int mSelectNudgeFrequency) {
        this.mSelectNudgeFrequency = mSelectNudgeFrequency;
    }

    private boolean isSelectNudgeEnabled;
    public boolean isSelectNudgeEnabled() {
        return isSelectNudgeEnabled;
    }
    public void setSelectNudgeEnabled(boolean selectNudgeEnabled) {
        isSelectNudgeEnabled = selectNudgeEnabled;
    }

    /**
     * Text that pairs by name with whyNotSparksEnabled and mWhyNotSparksInsteadMatchesCount; null
     * until set.
     */
    private String mWhyNotSparkNudgeContent;
    public String getmWhyNotSparkNudgeContent() {
        return mWhyNotSparkNudgeContent;
    }
    public void setmWhyNotSparkNudgeContent(String mWhyNotSparkNudgeContent) {
        this.mWhyNotSparkNudgeContent = mWhyNotSparkNudgeContent;
    }

    /**
     * Four live-video switches follow: stream enabled, broadcaster, broadcasting allowed and
     * viewing allowed. They are set independently, so isBroadcaster can read true while
     * isBroadcastingAllowed reads false.
     */
    private boolean isVideoStreamEnabled;
    public boolean isVideoStreamEnabled() {
        return isVideoStreamEnabled;
    }
    public void setVideoStreamEnabled(boolean videoStreamEnabled) {
        isVideoStreamEnabled = videoStreamEnabled;
    }

    private boolean isBroadcaster;
    public boolean isBroadcaster() {
        return isBroadcaster;
    }
    public void setBroadcaster(boolean broadcaster) {
        isBroadcaster = broadcaster;
    }

    private boolean isBroadcastingAllowed;
    public boolean isBroadcastingAllowed() {
        return isBroadcastingAllowed;
    }
    public void setBroadcastingAllowed(boolean broadcastingAllowed) {
        isBroadcastingAllowed = broadcastingAllowed;
    }

    private boolean isViewingAllowed;
    public boolean isViewingAllowed() {
        return isViewingAllowed;
    }
    public void setViewingAllowed(boolean viewingAllowed) {
        isViewingAllowed = viewingAllowed;
    }

    /**
     * Stored as received and returned unchanged; null until set.
     */
    private String goCoderKey;
    public String getGoCoderKey() {
        return goCoderKey;
    }
    public void setGoCoderKey(String goCoderKey) {
        this.goCoderKey = goCoderKey;
    }

    /**
     * Filled lazily: a stored null, whether the field was never set or setmMyNitroData(null) was
     * called, is replaced on the next read.
     */
    private MyNitroData mMyNitroData;
    public MyNitroData getmMyNitroData() {
        // Creates MyNitroData(0, false) and keeps it. Repeated reads return that same instance,
        // and this getter never returns null.
        if(mMyNitroData == null) {
            mMyNitroData = new MyNitroData(0, false);
        }
        return mMyNitroData;
    }
    /**
     * Null is accepted here; the next getmMyNitroData call then builds a fresh default instance
     * instead of returning null.
     */
    public void setmMyNitroData(MyNitroData mMyNitroData) {
        this.mMyNitroData = mMyNitroData;
    }

    public boolean isMpesaEnabled() {
        return isMpesaEnabled;
    }
    public void setMpesaEnabled(boolean mpesaEnabled) {
        isMpesaEnabled = mpesaEnabled;
    }

    public boolean isUpiEnabled() {
        return isUpiEnabled;
    }
    public void setUpiEnabled(boolean upiEnabled) {
        isUpiEnabled = upiEnabled;
    }

    public boolean isUpiEnabledForInstaSpark() {
        return isUpiEnabledForInstaSpark;
    }
    public void setUpiEnabledForInstaSpark(boolean upiEnabledForInstaSpark) {
        isUpiEnabledForInstaSpark = upiEnabledForInstaSpark;
    }

    public boolean isGoogleEnabledForInstaSpark() {
        return isGoogleEnabledForInstaSpark;
    }
    public void setGoogleEnabledForInstaSpark(boolean googleEnabledForInstaSpark) {
        isGoogleEnabledForInstaSpark = googleEnabledForInstaSpark;
    }

    /**
     * Four nudge groups follow, one for each pair of action (like or hide) and target (Select or
     * non-Select user). Each group has an enabled flag, a frequency, a content string and an
     * actions-done counter. All start false, 0 or null. Nothing here increments the counters or
     * compares them with the frequencies, so that logic stays with callers.
     */
    private boolean isLikeSelectUserNudgeEnabled;
    public boolean isLikeSelectUserNudgeEnabled() {
        return isLikeSelectUserNudgeEnabled;
    }
    public void setLikeSelectUserNudgeEnabled(boolean likeSelectUserNudgeEnabled) {
        isLikeSelectUserNudgeEnabled = likeSelectUserNudgeEnabled;
    }

    private boolean isHideSelectUserNudgeEnabled;
    public boolean isHideSelectUserNudgeEnabled() {
        return isHideSelectUserNudgeEnabled;
    }
    public void setHideSelectUserNudgeEnabled(boolean hideSelectUserNudgeEnabled) {
        this.isHideSelectUserNudgeEnabled = hideSelectUserNudgeEnabled;
    }

    private boolean isLikeNonSelectUserNudgeEnabled;
    public boolean isLikeNonSelectUserNudgeEnabled() {
        return isLikeNonSelectUserNudgeEnabled;
    }
    public void setLikeNonSelectUserNudgeEnabled(boolean likeNonSelectUserNudgeEnabled) {
        this.isLikeNonSelectUserNudgeEnabled = likeNonSelectUserNudgeEnabled;
    }

    private boolean isHideNonSelectUserNudgeEnabled;
    public boolean isHideNonSelectUserNudgeEnabled() {
        return isHideNonSelectUserNudgeEnabled;
    }
    public void setHideNonSelectUserNudgeEnabled(boolean hideNonSelectUserNudgeEnabled) {
        this.isHideNonSelectUserNudgeEnabled = hideNonSelectUserNudgeEnabled;
    }

    /**
     * Frequencies are stored as given; 0, the starting value, and negative numbers are both
     * accepted.
     */
    private int mLikeSelectUserNudgeFrequency;
    public int getmLikeSelectUserNudgeFrequency() {
        return mLikeSelectUserNudgeFrequency;
    }
    public void setmLikeSelectUserNudgeFrequency(int mLikeSelectUserNudgeFrequency) {
        this.mLikeSelectUserNudgeFrequency = mLikeSelectUserNudgeFrequency;
    }

    private int mHideSelectUserNudgeFrequency;
    public int getmHideSelectUserNudgeFrequency() {
        return mHideSelectUserNudgeFrequency;
    }
    public void setmHideSelectUserNudgeFrequency(int mHideSelectUserNudgeFrequency) {
        this.mHideSelectUserNudgeFrequency = mHideSelectUserNudgeFrequency;
    }

    private int mLikeNonSelectUserNudgeFrequency;
    public int getmLikeNonSelectUserNudgeFrequency() {
        return mLikeNonSelectUserNudgeFrequency;
    }
    public void setmLikeNonSelectUserNudgeFrequency(int mLikeNonSelectUserNudgeFrequency) {
        this.mLikeNonSelectUserNudgeFrequency = mLikeNonSelectUserNudgeFrequency;
    }

    private int mHideNonSelectUserNudgeFrequency;
    public int getmHideNonSelectUserNudgeFrequency() {
        return mHideNonSelectUserNudgeFrequency;
    }
    public void setmHideNonSelectUserNudgeFrequency(int mHideNonSelectUserNudgeFrequency) {
        this.mHideNonSelectUserNudgeFrequency = mHideNonSelectUserNudgeFrequency;
    }



    private String mLikeSelectUserNudgeContent;
    public String getmLikeSelectUserNudgeContent() {
        return mLikeSelectUserNudgeContent;
    }
    public void setmLikeSelectUserNudgeContent(String mLikeSelectUserNudgeContent) {
        this.mLikeSelectUserNudgeContent = mLikeSelectUserNudgeContent;
    }

    private String mHideSelectUserNudgeContent;
    public String getmHideSelectUserNudgeContent() {
        return mHideSelectUserNudgeContent;
    }
    public void setmHideSelectUserNudgeContent(String mHideSelectUserNudgeContent) {
    this.mHideSelectUserNudgeContent = mHideSelectUserNudgeContent;
}

    private String mLikeNonSelectUserNudgeContent;
    public String getmLikeNonSelectUserNudgeContent() {
        return mLikeNonSelectUserNudgeContent;
    }
    public void setmLikeNonSelectUserNudgeContent(String mLikeNonSelectUserNudgeContent) {
    this.mLikeNonSelectUserNudgeContent = mLikeNonSelectUserNudgeContent;
}

    private String mHideNonSelectUserNudgeContent;
    public String getmHideNonSelectUserNudgeContent() {
        return mHideNonSelectUserNudgeContent;
    }
    public void setmHideNonSelectUserNudgeContent(String mHideNonSelectUserNudgeContent) {
    this.mHideNonSelectUserNudgeContent = mHideNonSelectUserNudgeContent;
}

    /**
     * The actions-done setters replace the counter outright. To count one more action, a caller
     * must read the value, add one and write it back.
     */
    private int mLikeSelectUserNudgeActionsDone;
    public int getmLikeSelectUserNudgeActionsDone() {
        return mLikeSelectUserNudgeActionsDone;
    }
    public void setmLikeSelectUserNudgeActionsDone(int mLikeSelectUserNudgeActionsDone) {
    this.mLikeSelectUserNudgeActionsDone = mLikeSelectUserNudgeActionsDone;
}

    private int mHideSelectUserNudgeActionsDone;
    public int getmHideSelectUserNudgeActionsDone() {
        return mHideSelectUserNudgeActionsDone;
    }
    public void setmHideSelectUserNudgeActionsDone(int mHideSelectUserNudgeActionsDone) {
    this.mHideSelectUserNudgeActionsDone = mHideSelectUserNudgeActionsDone;
}

    private int mLikeNonSelectUserNudgeActionsDone;
    public int getmLikeNonSelectUserNudgeActionsDone() {
        return mLikeNonSelectUserNudgeActionsDone;
    }
    public void setmLikeNonSelectUserNudgeActionsDone(int mLikeNonSelectUserNudgeActionsDone) {
    this.mLikeNonSelectUserNudgeActionsDone = mLikeNonSelectUserNudgeActionsDone;
}

    private int mHideNonSelectUserNudgeActionsDone;
    public int getmHideNonSelectUserNudgeActionsDone() {
        return mHideNonSelectUserNudgeActionsDone;
    }
    public void setmHideNonSelectUserNudgeActionsDone(int mHideNonSelectUserNudgeActionsDone) {
    this.mHideNonSelectUserNudgeActionsDone = mHideNonSelectUserNudgeActionsDone;
}

    /**
     * The Select matches-end group has an enabled flag, a frequency and five text fields, all
     * false, 0 or null until set.
     */
    private boolean mSelectMatchesEndEnabled;
    public boolean ismSelectMatchesEndEnabled() {
        return mSelectMatchesEndEnabled;
    }
    public void setmSelectMatchesEndEnabled(boolean mSelectMatchesEndEnabled) {
        this.mSelectMatchesEndEnabled = mSelectMatchesEndEnabled;
    }

    private int mSelectMatchesEndFrequency;
    public int getmSelectMatchesEndFrequency() {
        return mSelectMatchesEndFrequency;
    }
    public void setmSelectMatchesEndFrequency(int mSelectMatchesEndFrequency) {
        this.mSelectMatchesEndFrequency = mSelectMatchesEndFrequency;
    }

    private String mSelectMatchesEndHeader;
    public String getmSelectMatchesEndHeader() {
        return mSelectMatchesEndHeader;
    }
    public void setmSelectMatchesEndHeader(String mSelectMatchesEndHeader) {
        this.mSelectMatchesEndHeader = mSelectMatchesEndHeader;
    }

    private String mSelectMatchesEndTitle;
    public String getmSelectMatchesEndTitle() {
        return mSelectMatchesEndTitle;
    }
    public void setmSelectMatchesEndTitle(String mSelectMatchesEndTitle) {
        this.mSelectMatchesEndTitle = mSelectMatchesEndTitle;
    }

    private String mSelectMatchesEndInfo;
    public String getmSelectMatchesEndInfo() {
        return mSelectMatchesEndInfo;
    }
    public void setmSelectMatchesEndInfo(String mSelectMatchesEndInfo) {
        this.mSelectMatchesEndInfo = mSelectMatchesEndInfo;
    }

    private String mSelectMatchesEndCta;
    public String getmSelectMatchesEndCta() {
        return mSelectMatchesEndCta;
    }
    public void setmSelectMatchesEndCta(String mSelectMatchesEndCta) {
        this.mSelectMatchesEndCta = mSelectMatchesEndCta;
    }

    /**
     * Its accessors are spelled getmSelectMatchesEndTileText and setmSelectMatchesEndTileText. It
     * holds a separate value from mSelectMatchesEndTitle.
     */
    private String mSelectMatchesEndTitleText;
    public String getmSelectMatchesEndTileText() {
        return mSelectMatchesEndTitleText;
    }
    public void setmSelectMatchesEndTileText(String mSelectMatchesEndTitleText) {
        this.mSelectMatchesEndTitleText = mSelectMatchesEndTitleText;
    }

    /**
     * Reads the flag declared near the top with the payment switches; like them, it starts false.
     */
    public boolean isSheroesEnabled() {
        return isSheroesEnabled;
    }

    public void setSheroesEnabled(boolean sheroesEnabled) {
        isSheroesEnabled = sheroesEnabled;
    }
}
