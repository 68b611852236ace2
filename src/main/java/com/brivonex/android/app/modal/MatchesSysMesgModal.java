/*
 * Mutable bean filled through setters. Texts, links and flags are independent fields, and nothing
 * links a tile message to its link, so either can be set without the other.
 */
package com.brivonex.android.app.modal;

/**
 * System messages of the matches response (first/last tile texts and links, survey, tooltips)
 * and the photo flags sent with them.
 */
public class MatchesSysMesgModal {
    /**
     * The first and last tile each have a message and a link. All four stay null until set.
     */
    private String firstTileMsg;
    private String firstTileLink;
    private String lastTileMsg;
    private String lastTileLink;
    private String likeHideActionMsg;
    private String nonMutualLikeMsg;
    private boolean showNonAuthenticSurvey;
    /**
     * Defaults to 0 and is not checked against the survey flag above, so the flag can be true
     * while the count is still 0.
     */
    private int nonAuthenticSurveyTileCount;
    private String popularityToolTipText;
    /**
     * Unlike noPhotos and likedInThePast, which start false, this field starts true. A response
     * that never sets it therefore reads as having a valid profile picture.
     */
    private boolean validProfilePic = true;
    private boolean noPhotos;
    private boolean likedInThePast;

    public String getFirstTileMsg() {
        return firstTileMsg;
    }

    public void setFirstTileMsg(String firstTileMsg) {
        this.firstTileMsg = firstTileMsg;
    }

    public String getFirstTileLink() {
        return firstTileLink;
    }

    public void setFirstTileLink(String firstTileLink) {
        this.firstTileLink = firstTileLink;
    }

    public String getLastTileMsg() {
        return lastTileMsg;
    }

    public void setLastTileMsg(String lastTileMsg) {
        this.lastTileMsg = lastTileMsg;
    }

    public String getLastTileLink() {
        return lastTileLink;
    }

    public void setLastTileLink(String lastTileLink) {
        this.lastTileLink = lastTileLink;
    }

    public String getLikeHideActionMsg() {
        return likeHideActionMsg;
    }

    public void setLikeHideActionMsg(String likeHideActionMsg) {
        this.likeHideActionMsg = likeHideActionMsg;
    }

    public String getNonMutualLikeMsg() {
        return nonMutualLikeMsg;
    }

    public void setNonMutualLikeMsg(String nonMutualLikeMsg) {
        this.nonMutualLikeMsg = nonMutualLikeMsg;
    }

    public boolean isShowNonAuthenticSurvey() {
        return showNonAuthenticSurvey;
    }

    public void setShowNonAuthenticSurvey(boolean showNonAuthenticSurvey) {
        this.showNonAuthenticSurvey = showNonAuthenticSurvey;
    }

    public int getNonAuthenticSurveyTileCount() {
        return nonAuthenticSurveyTileCount;
    }

    public void setNonAuthenticSurveyTileCount(int nonAuthenticSurveyTileCount) {
        this.nonAuthenticSurveyTileCount = nonAuthenticSurveyTileCount;
    }

    public String getPopularityToolTipText() {
        return popularityToolTipText;
    }

    public void setPopularityToolTipText(String popularityToolTipText) {
        this.popularityToolTipText = popularityToolTipText;
    }

    public boolean isValidProfilePic() {
        return validProfilePic;
    }

    public void setValidProfilePic(boolean validProfilePic) {
        this.validProfilePic = validProfilePic;
    }

    public boolean isNoPhotos() {
        return noPhotos;
    }

    public void setNoPhotos(boolean noPhotos) {
        this.noPhotos = noPhotos;
    }

    public boolean isLikedInThePast() {
        return likedInThePast;
    }

    public void setLikedInThePast(boolean likedInThePast) {
        this.likedInThePast = likedInThePast;
    }
}
