/*
 * Mutable bean for one date spot, used both as a list row and as the full profile; each property
 * is set through a setter and read back unchanged. getDefaultCommunicationText builds a question
 * from a string resource and the name. isMissTmRecommends turns the write-only special_code into a
 * flag. Unset strings and arrays read as null and numbers as 0, except locations, which starts as
 * an empty list, and dealType, which starts as NONE.
 */
package com.brivonex.android.app.modal;

import android.content.Context;

import com.brivonex.android.app.R;

import java.util.ArrayList;

/**
 * A date spot: the list entry (scores, distance, pricing) and the profile details (images, menu,
 * terms, branches, deal status).
 */
public class DateSpotModal {
    private String id;
    private String friendlyName;
    private String name;
    private String location;
    private String offer;
    private String recommendation;
    /**
     * Arrays are stored and returned by reference, so changing an array that was passed in or
     * handed out also changes this model.
     */
    private String[] images;
    private String[] menuImages;
    private String[] hashtags;
    private String[] terms;
    private String communicationImage;
    private String communicationText;
    /**
     * Starts empty rather than null, so callers can iterate or add without a check unless
     * setLocations is given null; getLocations hands out this live list.
     */
    private ArrayList<LocationModal> locations = new ArrayList<>();
    private String multiLocationText;
    private String phoneNo;
    private String address;
    private String dealStatus;
    /**
     * Defaults to NONE, the same value DateSpotDealType.createFromString gives for a missing or
     * unknown key.
     */
    private DateSpotDealType dealType = DateSpotDealType.NONE;
    private int pricingValue;
    private String imageProfile;
    /**
     * Set on its own and not derived from locations.size(), so the two can disagree.
     */
    private int locationCount;
    private boolean isNew;
    /**
     * Has a setter but no getter; it is only read through isMissTmRecommends.
     */
    private int special_code;
    /**
     * The distance and the three scores below are kept as text; nothing here parses or compares
     * them.
     */
    private String distance;
    private String locationScore;
    private String popularityScore;
    private String totalScore;
    private String zone_id;
    private String geo_location;
    private String rank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String[] getMenuImages() {
        return menuImages;
    }

    public void setMenuImages(String[] menuImages) {
        this.menuImages = menuImages;
    }

    public String[] getHashtags() {
        return hashtags;
    }

    public void setHashtags(String[] hashtags) {
        this.hashtags = hashtags;
    }

    public String[] getTerms() {
        return terms;
    }

    public void setTerms(String[] terms) {
        this.terms = terms;
    }

    public String getCommunicationImage() {
        return communicationImage;
    }

    public void setCommunicationImage(String communicationImage) {
        this.communicationImage = communicationImage;
    }

    public String getCommunicationText() {
        return communicationText;
    }

    public void setCommunicationText(String communicationText) {
        this.communicationText = communicationText;
    }

    /**
     * The text sent with a deal when the server gives none: "Will you go to NAME?".
     */
    public String getDefaultCommunicationText(Context context) {
        // Joins the resource text, a space, the name and "?". For the name "Blue Cafe" the result
        // ends with " Blue Cafe?", and a null name puts the text "null" in.
        return context.getString(R.string.txt_will_you_go) + " " + name + "?";
    }

    public ArrayList<LocationModal> getLocations() {
        return locations;
    }

    /**
     * Keeps the list reference instead of copying it, so the caller's list becomes the one this
     * model and getLocations share.
     */
    public void setLocations(ArrayList<LocationModal> locations) {
        this.locations = locations;
    }

    public String getMultiLocationText() {
        return multiLocationText;
    }

    public void setMultiLocationText(String multiLocationText) {
        this.multiLocationText = multiLocationText;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public DateSpotDealType getDealType() {
        return dealType;
    }

    public void setDealType(DateSpotDealType dealType) {
        this.dealType = dealType;
    }

    public int getPricingValue() {
        return pricingValue;
    }

    /**
     * Stored as given with no range check; an unset spot reads 0.
     */
    public void setPricingValue(int pricingValue) {
        this.pricingValue = pricingValue;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public int getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(int locationCount) {
        this.locationCount = locationCount;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setSpecial_code(int special_code) {
        this.special_code = special_code;
    }

    /**
     * A spot with a special code is one the app recommends.
     */
    public boolean isMissTmRecommends() {
        // Any non-zero code counts, negative ones too: 3 or -1 gives true, while the default 0
        // gives false.
        return special_code != 0;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLocationScore() {
        return locationScore;
    }

    public void setLocationScore(String locationScore) {
        this.locationScore = locationScore;
    }

    public String getPopularityScore() {
        return popularityScore;
    }

    public void setPopularityScore(String popularityScore) {
        this.popularityScore = popularityScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getGeo_location() {
        return geo_location;
    }

    public void setGeo_location(String geo_location) {
        this.geo_location = geo_location;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Rank is stored as text like the scores; nothing in this class sorts by it.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }
}
