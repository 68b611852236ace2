/*
 * Mutable bean that describes one event for display. Every field starts at the Java default (null
 * or false) and is filled through setters, with no checks and no derived values, so a screen
 * reading it must cope with any field that was never set. The getters return the same arrays and
 * lists that were passed in, so changing a returned collection changes this object's state too.
 */
package com.brivonex.android.app.modal;

import java.util.ArrayList;

/**
 * An event (a date spot with a date): details, tickets, branches and the users following it.
 */
public class EventDetailModal {
    private String id;
    private String name;
    private String friendlyName;
    /**
     * The date is a plain string. It is never parsed here, so its format is whatever the caller
     * stored.
     */
    private String date;
    /**
     * Images and terms stay null until set. The stored array is the one the caller passed, so
     * editing it from outside changes what this object returns.
     */
    private String[] images;
    private String[] terms;
    /**
     * Defaults to false, so an event whose follow state was never set reads as not followed.
     */
    private boolean followStatus;
    /**
     * Null until set, which is not the same as an empty list. Callers that iterate it must check
     * for null first.
     */
    private ArrayList<UserInfoModal> users;
    private String description;
    private String ticketUrl;
    private String shareUrl;
    private String shareText;
    private String eventTicketText;
    /**
     * Defaults to false, so an event whose expiry was never set is treated as not expired.
     */
    private boolean eventExpired;
    private String eventTicketImage;
    /**
     * Each element is a LocationModal, which is Parcelable, so the whole list can be written into
     * a Parcel or Bundle.
     */
    private ArrayList<LocationModal> locations;
    private String multiLocationText;
    private String likeMindedText;
    private boolean TMPresents;
    private boolean selectOnly;
    /**
     * Price and price description are strings, so no numeric formatting or arithmetic happens
     * here. Their getters and setters keep the lowercase m prefix (getmPrice, setmPriceDesc,
     * getmFBUrl).
     */
    private String mPrice;
    private String mPriceDesc;
    private String mFBUrl;
    /**
     * The single location, address and phone number sit beside the locations list. Nothing in the
     * class keeps the two in step, so code that shows one branch and code that shows several may
     * read different fields.
     */
    private String location;
    private String address;
    private String phoneNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String[] getTerms() {
        return terms;
    }

    public void setTerms(String[] terms) {
        this.terms = terms;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public ArrayList<UserInfoModal> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserInfoModal> users) {
        this.users = users;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public void setTicketUrl(String ticketUrl) {
        this.ticketUrl = ticketUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getEventTicketText() {
        return eventTicketText;
    }

    public void setEventTicketText(String eventTicketText) {
        this.eventTicketText = eventTicketText;
    }

    public boolean isEventExpired() {
        return eventExpired;
    }

    public void setEventExpired(boolean eventExpired) {
        this.eventExpired = eventExpired;
    }

    public String getEventTicketImage() {
        return eventTicketImage;
    }

    public void setEventTicketImage(String eventTicketImage) {
        this.eventTicketImage = eventTicketImage;
    }

    public ArrayList<LocationModal> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<LocationModal> locations) {
        this.locations = locations;
    }

    public String getMultiLocationText() {
        return multiLocationText;
    }

    public void setMultiLocationText(String multiLocationText) {
        this.multiLocationText = multiLocationText;
    }

    public String getLikeMindedText() {
        return likeMindedText;
    }

    public void setLikeMindedText(String likeMindedText) {
        this.likeMindedText = likeMindedText;
    }

    public boolean isTMPresents() {
        return TMPresents;
    }

    public void setTMPresents(boolean TMPresents) {
        this.TMPresents = TMPresents;
    }

    public boolean isSelectOnly() {
        return selectOnly;
    }

    public void setSelectOnly(boolean selectOnly) {
        this.selectOnly = selectOnly;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getmPriceDesc() {
        return mPriceDesc;
    }

    public void setmPriceDesc(String mPriceDesc) {
        this.mPriceDesc = mPriceDesc;
    }

    public String getmFBUrl() {
        return mFBUrl;
    }

    public void setmFBUrl(String mFBUrl) {
        this.mFBUrl = mFBUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
