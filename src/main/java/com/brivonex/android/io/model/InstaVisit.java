/*
 * Plain holder for a visitor id, a visited id, User match details and an update time.
 */
package com.brivonex.android.io.model;

/**
 * Stores InstaVisit Object
 */
public class InstaVisit implements Model {

    public String visitorId;
    public String visitedId;
    public com.brivonex.android.v2.models.User matchDetails;

    public String updatedAt;
}
