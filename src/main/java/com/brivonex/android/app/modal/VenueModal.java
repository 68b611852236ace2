/*
 * Holds one venue or event entry as plain fields, each with a getter and a setter and no logic.
 * Text values such as distance, date and noOfFollowers are kept exactly as set, so any formatting
 * happens where the object is filled or shown.
 */
package com.brivonex.android.app.modal;

import java.util.ArrayList;

/**
 * A venue or event of the date spots categories list.
 */
public class VenueModal {
    private String id;
    private String name;
    private String banner;
    private String location;
    private String distance;
    private String date;
    /**
     * multipleLocationText sits beside location as a separate value, and setting one does not
     * change the other.
     */
    private String multipleLocationText;
    /**
     * mutualMatchMessage and mTMMessage are two separate texts, each stored and returned
     * unchanged.
     */
    private String mutualMatchMessage;
    private String mTMMessage;
    /**
     * noOfFollowers is text and is kept separately from the followers list, so it need not equal
     * followers.size(); nothing here ties the two together.
     */
    private String noOfFollowers;
    /**
     * newEvent, TMEvent and goingStatus read false until they are set.
     */
    private boolean newEvent;
    private boolean TMEvent;
    private boolean goingStatus;
    /**
     * Starts null, not empty, and is stored and returned by reference, so changes made through
     * getFollowers show in this object.
     */
    private ArrayList<FollowerModal> followers;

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

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMultipleLocationText() {
        return multipleLocationText;
    }

    public void setMultipleLocationText(String multipleLocationText) {
        this.multipleLocationText = multipleLocationText;
    }

    public String getMutualMatchMessage() {
        return mutualMatchMessage;
    }

    public void setMutualMatchMessage(String mutualMatchMessage) {
        this.mutualMatchMessage = mutualMatchMessage;
    }

    public String getmTMMessage() {
        return mTMMessage;
    }

    public void setmTMMessage(String mTMMessage) {
        this.mTMMessage = mTMMessage;
    }

    public String getNoOfFollowers() {
        return noOfFollowers;
    }

    public void setNoOfFollowers(String noOfFollowers) {
        this.noOfFollowers = noOfFollowers;
    }

    public boolean isNewEvent() {
        return newEvent;
    }

    public void setNewEvent(boolean newEvent) {
        this.newEvent = newEvent;
    }

    public boolean isTMEvent() {
        return TMEvent;
    }

    public void setTMEvent(boolean TMEvent) {
        this.TMEvent = TMEvent;
    }

    public boolean isGoingStatus() {
        return goingStatus;
    }

    public void setGoingStatus(boolean goingStatus) {
        this.goingStatus = goingStatus;
    }

    public ArrayList<FollowerModal> getFollowers() {
        return followers;
    }

    public void setFollowers(ArrayList<FollowerModal> followers) {
        this.followers = followers;
    }
}
