/*
 * A mutable bean that gathers one match profile's data. It has no parsing or logic of its own:
 * whatever builds it fills the fields through setters, and readers get them back through getters.
 * Every field starts at Java's default (null, false or 0) until set. Collections and arrays are
 * stored and returned by reference, so a caller that changes a returned list or array changes this
 * object's data too. Several values (locked, canUnlock, FBMutualConCount) are held as raw strings,
 * so callers must compare or parse them themselves.
 */
package com.brivonex.android.app.modal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One profile of the matches response: the person, work/education, interests, trust, activity
 * dashboard, Select/Nitro flags and sponsored (ad campaign) data.
 */
public class ProfileNewModal {
    private String userId;
    /**
     * Kept apart from mBio; a bio can be stored while this flag is false, and nothing here ties
     * the two together.
     */
    private boolean bioVisible;
    private String mBio;
    private UserModal user;
    private String profileUrl;
    /**
     * Null until set, with no empty-list default, so readers must check for null before iterating.
     */
    private ArrayList<String> mSparkMessageSuggestions;
    private WorkModal work;
    /**
     * eventsImages and eventNames are two arrays whose lengths are never checked against each
     * other; code pairing element i of one with element i of the other must check both lengths
     * itself.
     */
    private String[] eventsImages;
    private String[] eventNames;
    private EducationModal education;
    /**
     * A count held as text, separate from the int fbMutualFriendCount below; the class never keeps
     * the two in step.
     */
    private String FBMutualConCount;
    /**
     * Stored as raw text with no parsing here, unlike the text flags in Photos, so callers decide
     * which values count as set.
     */
    private String locked;
    private String canUnlock;
    private String linkMsg;
    private MutualConnection[] mutualConnectionArr;
    private boolean photoVisibilityToast;
    private String rigidInterest;
    private String[] interest;
    /**
     * Maps a string key to its list of FavoriteDataModal. It is null until set, and a missing key
     * gives null from HashMap.get rather than an empty list.
     */
    private HashMap<String,ArrayList<FavoriteDataModal>> favoritesDataMap;
    private String[] commonInterestModal;
    private MatchesDetailModal matchesDetail;
    private ShareProfileDataModal shareProfileData;
    private TrustBuilderModal trustBuilder;
    /**
     * Independent of the activityDashBoard fields below; setting it false leaves their values in
     * place.
     */
    private boolean activityDashBoardAvailable;
    /**
     * The view count is kept as text beside a separate display-text field; the class does not
     * derive one from the other.
     */
    private String activityDashBoardProfileViews;
    private String activityDashBoardProfileViewsText;
    /**
     * An int with no range check; the setter accepts negative values or values of any size.
     */
    private int activityDashBoardPopularity;
    private String activityDashBoardPopularityTip;
    private String activityDashBoardClickAction;
    private boolean boostFlag;
    private boolean activityDashboardNitroScoreEnabled;
    /**
     * Held as a String, not a number, so any formatting in the source is kept and arithmetic needs
     * parsing first.
     */
    private String activityDashboardNitroFactor;
    private boolean activityDashboardSelectScoreEnabled;
    private String activityDashboardSelectFactor;
    private String linkLike;
    private String linkHide;
    private int fbMutualFriendCount;
    /**
     * The three mSelect fields below are not cleared or checked against this flag.
     */
    private boolean TMSelectMember;
    private String mSelectCommonString;
    private String mSelectCommonImage;
    private String mSelectQuote;
    private boolean nitroMember;
    private boolean profileHandpicked;
    /**
     * sponsoredProfile and sponsoredEventProfile are separate booleans, and nothing here stops
     * both from being true.
     */
    private boolean sponsoredProfile;
    private boolean sponsoredEventProfile;
    /**
     * leadAd, leadAdModel and leadFormDetail are set independently, so the flag can be true while
     * the model or form list is null.
     */
    private boolean leadAd;
    private LeadAdModel leadAdModel;
    private ArrayList<LeadFormDetail> leadFormDetail;
    /**
     * Event details held as one string; any structure inside it is left to readers.
     */
    private String mSponsoredEventDetails;
    private String mLandingUrl;
    /**
     * The impression and click URL lists are held by reference and are null until set.
     */
    private ArrayList<String> mImpressionsTrackingUrls;
    private ArrayList<String> mClicksTrackingUrls;
    private String click_action;
    /**
     * Independent of fbMutualFriendCount; the class does not keep the count equal to this list's
     * size.
     */
    private ArrayList<FbFriendModal> fbFriendList;
    /**
     * Defaults to false; only setIsLastTile changes it.
     */
    private boolean lastTile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isBioVisible() {
        return bioVisible;
    }

    public void setBioVisible(boolean bioVisible) {
        this.bioVisible = bioVisible;
    }

    public String getmBio() {
        return mBio;
    }

    public void setmBio(String mBio) {
        this.mBio = mBio;
    }

    public UserModal getUser() {
        return user;
    }

    /**
     * Keeps the caller's UserModal instance, so changes made to it elsewhere show up here.
     */
    public void setUser(UserModal user) {
        this.user = user;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    /**
     * Returns the stored list itself, so adding or removing suggestions through it alters this
     * profile.
     */
    public ArrayList<String> getmSparkMessageSuggestions() {
        return mSparkMessageSuggestions;
    }

    public void setmSparkMessageSuggestions(ArrayList<String> mSparkMessageSuggestions) {
        this.mSparkMessageSuggestions = mSparkMessageSuggestions;
    }

    public WorkModal getWork() {
        return work;
    }

    public void setWork(WorkModal work) {
        this.work = work;
    }

    /**
     * Returns the array itself, so writing into an element changes this object's data.
     */
    public String[] getEventsImages() {
        return eventsImages;
    }

    public void setEventsImages(String[] eventsImages) {
        this.eventsImages = eventsImages;
    }

    public String[] getEventNames() {
        return eventNames;
    }

    public void setEventNames(String[] eventNames) {
        this.eventNames = eventNames;
    }

    public EducationModal getEducation() {
        return education;
    }

    public void setEducation(EducationModal education) {
        this.education = education;
    }

    public String getFBMutualConCount() {
        return FBMutualConCount;
    }

    public void setFBMutualConCount(String FBMutualConCount) {
        this.FBMutualConCount = FBMutualConCount;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getCanUnlock() {
        return canUnlock;
    }

    public void setCanUnlock(String canUnlock) {
        this.canUnlock = canUnlock;
    }

    public String getLinkMsg() {
        return linkMsg;
    }

    public void setLinkMsg(String linkMsg) {
        this.linkMsg = linkMsg;
    }

    public MutualConnection[] getMutualConnectionArr() {
        return mutualConnectionArr;
    }

    /**
     * Keeps the caller's array, not a copy, so later changes to that array show through
     * getMutualConnectionArr.
     */
    public void setMutualConnectionArr(MutualConnection[] mutualConnectionArr) {
        this.mutualConnectionArr = mutualConnectionArr;
    }

    public boolean isPhotoVisibilityToast() {
        return photoVisibilityToast;
    }

    public void setPhotoVisibilityToast(boolean photoVisibilityToast) {
        this.photoVisibilityToast = photoVisibilityToast;
    }

    public String getRigidInterest() {
        return rigidInterest;
    }

    public void setRigidInterest(String rigidInterest) {
        this.rigidInterest = rigidInterest;
    }

    public String[] getInterest() {
        return interest;
    }

    public void setInterest(String[] interest) {
        this.interest = interest;
    }

    /**
     * Returns the live map; both the map and the lists inside it are shared with the caller.
     */
    public HashMap<String,ArrayList<FavoriteDataModal>> getFavoritesDataMap() {
        return favoritesDataMap;
    }

    public void setFavoritesDataMap(HashMap<String,ArrayList<FavoriteDataModal>> favoritesDataMap) {
        this.favoritesDataMap = favoritesDataMap;
    }

    public String[] getCommonInterestModal() {
        return commonInterestModal;
    }

    public void setCommonInterestModal(String[] commonInterestModal) {
        this.commonInterestModal = commonInterestModal;
    }

    public MatchesDetailModal getMatchesDetail() {
        return matchesDetail;
    }

    public void setMatchesDetail(MatchesDetailModal matchesDetail) {
        this.matchesDetail = matchesDetail;
    }

    public ShareProfileDataModal getShareProfileData() {
        return shareProfileData;
    }

    public void setShareProfileData(ShareProfileDataModal shareProfileData) {
        this.shareProfileData = shareProfileData;
    }

    public TrustBuilderModal getTrustBuilder() {
        return trustBuilder;
    }

    public void setTrustBuilder(TrustBuilderModal trustBuilder) {
        this.trustBuilder = trustBuilder;
    }

    public boolean isActivityDashBoardAvailable() {
        return activityDashBoardAvailable;
    }

    public void setActivityDashBoardAvailable(boolean activityDashBoardAvailable) {
        this.activityDashBoardAvailable = activityDashBoardAvailable;
    }

    public String getActivityDashBoardProfileViews() {
        return activityDashBoardProfileViews;
    }

    public void setActivityDashBoardProfileViews(String activityDashBoardProfileViews) {
        this.activityDashBoardProfileViews = activityDashBoardProfileViews;
    }

    public String getActivityDashBoardProfileViewsText() {
        return activityDashBoardProfileViewsText;
    }

    public void setActivityDashBoardProfileViewsText(String activityDashBoardProfileViewsText) {
        this.activityDashBoardProfileViewsText = activityDashBoardProfileViewsText;
    }

    /**
     * Gives 0 when never set, which cannot be told apart from a real popularity of 0.
     */
    public int getActivityDashBoardPopularity() {
        return activityDashBoardPopularity;
    }

    public void setActivityDashBoardPopularity(int activityDashBoardPopularity) {
        this.activityDashBoardPopularity = activityDashBoardPopularity;
    }

    public String getActivityDashBoardPopularityTip() {
        return activityDashBoardPopularityTip;
    }

    public void setActivityDashBoardPopularityTip(String activityDashBoardPopularityTip) {
        this.activityDashBoardPopularityTip = activityDashBoardPopularityTip;
    }

    public String getActivityDashBoardClickAction() {
        return activityDashBoardClickAction;
    }

    public void setActivityDashBoardClickAction(String activityDashBoardClickAction) {
        this.activityDashBoardClickAction = activityDashBoardClickAction;
    }

    public boolean isBoostFlag() {
        return boostFlag;
    }

    public void setBoostFlag(boolean boostFlag) {
        this.boostFlag = boostFlag;
    }

    public boolean isActivityDashboardNitroScoreEnabled() {
        return activityDashboardNitroScoreEnabled;
    }

    public void setActivityDashboardNitroScoreEnabled(boolean activityDashboardNitroScoreEnabled) {
        this.activityDashboardNitroScoreEnabled = activityDashboardNitroScoreEnabled;
    }

    public String getActivityDashboardNitroFactor() {
        return activityDashboardNitroFactor;
    }

    public void setActivityDashboardNitroFactor(String activityDashboardNitroFactor) {
        this.activityDashboardNitroFactor = activityDashboardNitroFactor;
    }

    public boolean isActivityDashboardSelectScoreEnabled() {
        return activityDashboardSelectScoreEnabled;
    }

    public void setActivityDashboardSelectScoreEnabled(boolean activityDashboardSelectScoreEnabled) {
        this.activityDashboardSelectScoreEnabled = activityDashboardSelectScoreEnabled;
    }

    public String getActivityDashboardSelectFactor() {
        return activityDashboardSelectFactor;
    }

    public void setActivityDashboardSelectFactor(String activityDashboardSelectFactor) {
        this.activityDashboardSelectFactor = activityDashboardSelectFactor;
    }

    public String getLinkLike() {
        return linkLike;
    }

    public void setLinkLike(String linkLike) {
        this.linkLike = linkLike;
    }

    public String getLinkHide() {
        return linkHide;
    }

    public void setLinkHide(String linkHide) {
        this.linkHide = linkHide;
    }

    /**
     * Gives 0 both when unset and when the count is really zero; FBMutualConCount stays null while
     * unset, so it can tell those two cases apart.
     */
    public int getFbMutualFriendCount() {
        return fbMutualFriendCount;
    }

    public void setFbMutualFriendCount(int fbMutualFriendCount) {
        this.fbMutualFriendCount = fbMutualFriendCount;
    }

    public boolean isTMSelectMember() {
        return TMSelectMember;
    }

    public void setTMSelectMember(boolean TMSelectMember) {
        this.TMSelectMember = TMSelectMember;
    }

    public String getmSelectCommonString() {
        return mSelectCommonString;
    }

    public void setmSelectCommonString(String mSelectCommonString) {
        this.mSelectCommonString = mSelectCommonString;
    }

    public String getmSelectCommonImage() {
        return mSelectCommonImage;
    }

    public void setmSelectCommonImage(String mSelectCommonImage) {
        this.mSelectCommonImage = mSelectCommonImage;
    }

    public String getmSelectQuote() {
        return mSelectQuote;
    }

    public void setmSelectQuote(String mSelectQuote) {
        this.mSelectQuote = mSelectQuote;
    }

    public boolean isNitroMember() {
        return nitroMember;
    }

    public void setNitroMember(boolean nitroMember) {
        this.nitroMember = nitroMember;
    }

    public boolean isProfileHandpicked() {
        return profileHandpicked;
    }

    public void setProfileHandpicked(boolean profileHandpicked) {
        this.profileHandpicked = profileHandpicked;
    }

    public boolean isSponsoredProfile() {
        return sponsoredProfile;
    }

    /**
     * Paired with isSponsoredProfile despite the differing name; both work on the sponsoredProfile
     * field.
     */
    public void setIsSponsoredProfile(boolean sponsoredProfile) {
        this.sponsoredProfile = sponsoredProfile;
    }

    public boolean isSponsoredEventProfile() {
        return sponsoredEventProfile;
    }

    public void setIsSponsoredEventProfile(boolean sponsoredEventProfile) {
        this.sponsoredEventProfile = sponsoredEventProfile;
    }

    public boolean isLeadAd() {
        return leadAd;
    }

    public void setLeadAd(boolean leadAd) {
        this.leadAd = leadAd;
    }

    public LeadAdModel getLeadAdModel() {
        return leadAdModel;
    }

    public void setLeadAdModel(LeadAdModel leadAdModel) {
        this.leadAdModel = leadAdModel;
    }

    public ArrayList<LeadFormDetail> getLeadFormDetail() {
        return leadFormDetail;
    }

    /**
     * Stores the list by reference; null is accepted and replaces any previous list.
     */
    public void setLeadFormDetail(ArrayList<LeadFormDetail> leadFormDetail) {
        this.leadFormDetail = leadFormDetail;
    }

    public String getmSponsoredEventDetails() {
        return mSponsoredEventDetails;
    }

    public void setmSponsoredEventDetails(String mSponsoredEventDetails) {
        this.mSponsoredEventDetails = mSponsoredEventDetails;
    }

    public String getmLandingUrl() {
        return mLandingUrl;
    }

    public void setmLandingUrl(String mLandingUrl) {
        this.mLandingUrl = mLandingUrl;
    }

    public ArrayList<String> getmImpressionsTrackingUrls() {
        return mImpressionsTrackingUrls;
    }

    public void setmImpressionsTrackingUrls(ArrayList<String> mImpressionsTrackingUrls) {
        this.mImpressionsTrackingUrls = mImpressionsTrackingUrls;
    }

    public ArrayList<String> getmClicksTrackingUrls() {
        return mClicksTrackingUrls;
    }

    public void setmClicksTrackingUrls(ArrayList<String> mClicksTrackingUrls) {
        this.mClicksTrackingUrls = mClicksTrackingUrls;
    }

    public String getClick_action() {
        return click_action;
    }

    public void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public ArrayList<FbFriendModal> getFbFriendList() {
        return fbFriendList;
    }

    public void setFbFriendList(ArrayList<FbFriendModal> fbFriendList) {
        this.fbFriendList = fbFriendList;
    }

    public boolean isLastTile() {
        return lastTile;
    }

    /**
     * Paired with isLastTile, and the only way to change lastTile.
     */
    public void setIsLastTile(boolean lastTile) {
        this.lastTile = lastTile;
    }
}
