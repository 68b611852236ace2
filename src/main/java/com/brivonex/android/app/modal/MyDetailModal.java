/*
 * Holds the user's own profile details as plain mutable fields that callers fill through setters
 * and read back unchanged. No parsing or checking happens here, so every string stays null, every
 * number 0 and the flag false until its setter runs.
 */
package com.brivonex.android.app.modal;

/**
 * The user's own details sent with the matches response ("my_data").
 */
public class MyDetailModal {
    private String name;
    private String city;
    /**
     * Age is kept as text, so no numeric range is enforced; whatever string is set is returned as
     * is.
     */
    private String age;
    private String profile_pic_url;
    private String profile_pic_full_url;
    private String status;
    /**
     * The three ...Filled values are strings, not booleans; this class does not interpret them, so
     * the code that sets them and the code that reads them must agree on their values.
     */
    private String mFavoriteFilled;
    private String mInterpersonalFilled;
    private String mValuesFilled;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real count of zero.
     */
    private int conversation_count;
    /**
     * Defaults to false; its setter is named setIsFromMatch.
     */
    private boolean isFromMatch;
    private String nonMutualLikeMsg;
    /**
     * The five trust meter values are independent int percentages; no 0 to 100 range and no total
     * is enforced here, and each defaults to 0.
     */
    private int trustMeterPercentFacebook;
    private int trustMeterPercentPhotoId;
    private int trustMeterPercentLinkedin;
    private int trustMeterPercentPhoneNo;
    private int trustMeterPercentEndorsement;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public String getProfile_pic_full_url() {
        return profile_pic_full_url;
    }

    public void setProfile_pic_full_url(String profile_pic_full_url) {
        this.profile_pic_full_url = profile_pic_full_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getmFavoriteFilled() {
        return mFavoriteFilled;
    }

    public void setmFavoriteFilled(String mFavoriteFilled) {
        this.mFavoriteFilled = mFavoriteFilled;
    }

    public String getmInterpersonalFilled() {
        return mInterpersonalFilled;
    }

    public void setmInterpersonalFilled(String mInterpersonalFilled) {
        this.mInterpersonalFilled = mInterpersonalFilled;
    }

    public String getmValuesFilled() {
        return mValuesFilled;
    }

    public void setmValuesFilled(String mValuesFilled) {
        this.mValuesFilled = mValuesFilled;
    }

    public int getConversation_count() {
        return conversation_count;
    }

    public void setConversation_count(int conversation_count) {
        this.conversation_count = conversation_count;
    }

    public boolean isFromMatch() {
        return isFromMatch;
    }

    public void setIsFromMatch(boolean isFromMatch) {
        this.isFromMatch = isFromMatch;
    }

    public String getNonMutualLikeMsg() {
        return nonMutualLikeMsg;
    }

    public void setNonMutualLikeMsg(String nonMutualLikeMsg) {
        this.nonMutualLikeMsg = nonMutualLikeMsg;
    }

    public int getTrustMeterPercentFacebook() {
        return trustMeterPercentFacebook;
    }

    public void setTrustMeterPercentFacebook(int trustMeterPercentFacebook) {
        this.trustMeterPercentFacebook = trustMeterPercentFacebook;
    }

    public int getTrustMeterPercentPhotoId() {
        return trustMeterPercentPhotoId;
    }

    public void setTrustMeterPercentPhotoId(int trustMeterPercentPhotoId) {
        this.trustMeterPercentPhotoId = trustMeterPercentPhotoId;
    }

    public int getTrustMeterPercentLinkedin() {
        return trustMeterPercentLinkedin;
    }

    public void setTrustMeterPercentLinkedin(int trustMeterPercentLinkedin) {
        this.trustMeterPercentLinkedin = trustMeterPercentLinkedin;
    }

    public int getTrustMeterPercentPhoneNo() {
        return trustMeterPercentPhoneNo;
    }

    public void setTrustMeterPercentPhoneNo(int trustMeterPercentPhoneNo) {
        this.trustMeterPercentPhoneNo = trustMeterPercentPhoneNo;
    }

    public int getTrustMeterPercentEndorsement() {
        return trustMeterPercentEndorsement;
    }

    public void setTrustMeterPercentEndorsement(int trustMeterPercentEndorsement) {
        this.trustMeterPercentEndorsement = trustMeterPercentEndorsement;
    }
}
