package com.brivonex.android.base;

import com.brivonex.android.v2.models.User;

/**
 * Profile data refreshed: the data says whether to show additional info for user.
 */
public class MyProfileCatEvent extends BaseEvent {
    private User user;

    public User getUser() {
        return user;
    }
}
