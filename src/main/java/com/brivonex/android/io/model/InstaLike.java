/*
 * Plain holder for two user ids, a User profile, a timestamp and a sent spark status.
 */
package com.brivonex.android.io.model;

/**
 * Stores InstaLike Object
 */
public class InstaLike implements Model {

    public String user1;
    public String user2;
    public com.brivonex.android.v2.models.User profile;

    public String timestamp;

    public String sentSparkStatus;
}
