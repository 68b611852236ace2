/*
 * Holds the data of one profile card as plain fields, each with a getter and a setter and no logic
 * of its own. Values such as age, height and incomeStart are kept as text exactly as set, so any
 * parsing or formatting happens in the code that fills or reads the object. Lists and arrays are
 * stored by reference, so a caller that changes a returned array changes what every other reader
 * of this object sees.
 */
package com.brivonex.android.app.modal;

import com.brivonex.android.app.utility.CountryUtils;
import java.util.ArrayList;

/**
 * The person on a profile card: basics, pictures and videos.
 */
public class UserModal {
    private String userId;
    private String name;
    /**
     * age is text, not a number; nothing here checks or converts it.
     */
    private String age;
    private String gender;
    private String lastActive;
    private String height;
    private String maritalStatus;
    private String haveChildren;
    private String incomeStart;
    private String city;
    private String profilePic;
    /**
     * The boolean flags read false until their setters are called.
     */
    private boolean celebStatus;
    private boolean dummySet;
    private String badgeUrl;
    private String mSparkHash;
    private boolean hasLikedBefore;
    /**
     * Country is held as the CountryUtils.COUNTRY type rather than as text, unlike city.
     */
    private CountryUtils.COUNTRY mCountry;
    private boolean selectHookProfile;
    /**
     * videoArray holds VideoModal entries, while videoUrls and thumbnailUrls are separate plain
     * String arrays. Nothing here keeps them in step, so code that sets one must also set any
     * others it relies on.
     */
    private ArrayList<VideoModal> videoArray;
    /**
     * The arrays start null, not empty, so readers must check for null before taking a length.
     */
    private String[] otherPics;
    private String[] thumbnailUrls;
    private String[] videoUrls;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLastActive() {
        return lastActive;
    }

    public void setLastActive(String lastActive) {
        this.lastActive = lastActive;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getHaveChildren() {
        return haveChildren;
    }

    public void setHaveChildren(String haveChildren) {
        this.haveChildren = haveChildren;
    }

    public String getIncomeStart() {
        return incomeStart;
    }

    public void setIncomeStart(String incomeStart) {
        this.incomeStart = incomeStart;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public boolean isCelebStatus() {
        return celebStatus;
    }

    public void setCelebStatus(boolean celebStatus) {
        this.celebStatus = celebStatus;
    }

    public boolean isDummySet() {
        return dummySet;
    }

    public void setDummySet(boolean dummySet) {
        this.dummySet = dummySet;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getmSparkHash() {
        return mSparkHash;
    }

    public void setmSparkHash(String mSparkHash) {
        this.mSparkHash = mSparkHash;
    }

    public boolean isHasLikedBefore() {
        return hasLikedBefore;
    }

    public void setHasLikedBefore(boolean hasLikedBefore) {
        this.hasLikedBefore = hasLikedBefore;
    }

    public CountryUtils.COUNTRY getmCountry() {
        return mCountry;
    }

    public void setmCountry(CountryUtils.COUNTRY mCountry) {
        this.mCountry = mCountry;
    }

    public boolean isSelectHookProfile() {
        return selectHookProfile;
    }

    public void setSelectHookProfile(boolean selectHookProfile) {
        this.selectHookProfile = selectHookProfile;
    }

    public ArrayList<VideoModal> getVideoArray() {
        return videoArray;
    }

    public void setVideoArray(ArrayList<VideoModal> videoArray) {
        this.videoArray = videoArray;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getOtherPics() {
        return otherPics;
    }

    public void setOtherPics(String[] otherPics) {
        this.otherPics = otherPics;
    }

    public String[] getThumbnailUrls() {
        return thumbnailUrls;
    }

    public void setThumbnailUrls(String[] thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }

    public String[] getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(String[] videoUrls) {
        this.videoUrls = videoUrls;
    }
}
